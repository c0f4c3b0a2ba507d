// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (alias of base.ActivityContext).
package f;

public class AppCompatActivity extends base.ActivityContext {
}
