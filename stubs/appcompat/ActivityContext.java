// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (the root of the activity aliases; f.h extends it).
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All the AppCompatActivity aliases descend from this one, so a screen built on any of them can be
 * handed to a listener that takes this type.
 */
public class ActivityContext extends AppCompatActivity {
}
