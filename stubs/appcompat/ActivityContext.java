// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (the root of the activity aliases f.h, base.ActivityContext, app.base.ActivityContext, f.AppCompatActivity).
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All the AppCompatActivity aliases descend from this one, so a screen built on any of them can be
 * handed to a listener that takes this type (DialogActionListener gets LoginActivity and
 * RegisterActivity).
 */
public class ActivityContext extends AppCompatActivity {
}
