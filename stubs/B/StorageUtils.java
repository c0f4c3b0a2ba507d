// Bridge: androidx.core.content.ContextCompat, under the name the code uses (getNoBackupDir = getNoBackupFilesDir).
package B;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** ContextCompat.getNoBackupFilesDir(context). */
    public static File getNoBackupDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
