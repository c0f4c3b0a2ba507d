// Bridge: androidx.core.content.ContextCompat, under the name the code uses (check = checkSelfPermission).
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionStatus extends ContextCompat {

    protected PermissionStatus() {
    }

    /** checkSelfPermission(context, permission): 0 = PERMISSION_GRANTED. */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
