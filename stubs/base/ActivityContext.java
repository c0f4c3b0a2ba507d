// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (alias of f.h).
package base;

public class ActivityContext extends f.h {
}
