// Bridge: androidx.appcompat.app.AppCompatActivity, under the name the code uses (alias of appcompat.ActivityContext).
package f;

/**
 * The same class as appcompat.ActivityContext. base.ActivityContext, app.base.ActivityContext and
 * f.AppCompatActivity descend from it, so their screens are accepted where this type is asked for
 * (ActivityHeadersRequest's host).
 */
public class h extends appcompat.ActivityContext {
}
