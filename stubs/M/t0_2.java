// Bridge: the optimiser's outlined calls on android.hardware.biometrics.BiometricPrompt.Builder, under the name the code uses.
package M;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

public final class t0_2 {

    private t0_2() {
    }

    /** new BiometricPrompt.Builder(context) */
    public static BiometricPrompt.Builder e(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /** setTitle(...) */
    public static BiometricPrompt.Builder c(BiometricPrompt.Builder builder) {
        return builder.setTitle("Biometric login");
    }

    /** setSubtitle(...) */
    public static BiometricPrompt.Builder r(BiometricPrompt.Builder builder) {
        return builder.setSubtitle("Log in with your fingerprint");
    }

    /** setNegativeButton("Cancel", executor, listener) */
    public static BiometricPrompt.Builder d(BiometricPrompt.Builder builder, Executor executor,
            DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton("Cancel", executor, listener);
    }
}
