/*
 * Dexter listener for the splash screen's permission request. A rationale prompt is answered by
 * continuing the request with no explanation shown. Once the check finishes, whatever was granted
 * or denied, DelayedTask 27 is posted on the current thread's Looper to run 3.5 seconds later.
 */
package app.callbacks2;

import android.os.Handler;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import tasks.DelayedTask;

public final class PermissionListener implements MultiplePermissionsListener {

    public final SplashResponseHandler parent;

    public PermissionListener(SplashResponseHandler splashResponseHandler) {
        this.parent = splashResponseHandler;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        new Handler().postDelayed(new DelayedTask(27, this), 3500);
    }
}
