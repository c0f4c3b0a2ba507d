// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (alias of appcompat.ActivityContext).
package f;

/** The same class as appcompat.ActivityContext. */
public class h extends appcompat.ActivityContext {
}
