// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (alias of base.ActivityContext).
package app.base;

public class ActivityContext extends base.ActivityContext {
}
