// Bridge: androidx.core.app.ActivityCompat, under the name the code uses (requestPermissions is ActivityCompat's own, inherited).
package core;

import androidx.core.app.ActivityCompat;

public class PermissionRequester extends ActivityCompat {

    protected PermissionRequester() {
    }
}
