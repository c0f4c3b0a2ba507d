/*
 * Runs one of many deferred steps, picked by an int kind, against a target typed only as Object.
 * Each branch casts the target to the type its kind expects, so a wrong pairing throws
 * ClassCastException when the step runs, not when it is built. Several kinds reach their screen
 * through a holder: Dispatcher.delegate, FcmPayloadHandler.target, ProfileResponseHandler.activity
 * or PermissionListener.parent.activity. Unknown kinds throw IllegalArgumentException.
 */
package tasks;

import android.content.Intent;

import app.callbacks2.PermissionListener;
import app.callbacks2.ProfileResponseHandler;
import app.dispatch2.Dispatcher;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.SplashActivity;
import com.lanribex.topup.activities.IntroductionActivity;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.auth.LoginActivity;
import com.lanribex.topup.auth.RegisterActivity;
import com.lanribex.topup.extras.SharedPreferenceManager;

import M3.FcmPayloadHandler;
import main.HeaderRevealer;

/**
 * The app's delayed step, posted on a Handler or a view. The kind picks the step and the type the
 * target must have: 2 group chat and 3 live chat scroll to the newest message; 4 to 7 close the
 * loading dialog of the screen a Dispatcher filled (installments, loan records, savings, savings
 * installments); 8 the same for the savings statement behind an FcmPayloadHandler; 17 opens the
 * home screen after sign-up; 24 returns to the sign-in screen after logout; 25 masks the balance
 * again; 27 leaves the splash screen.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                GroupActivity activity = (GroupActivity) target;
                // Guarded because size() - 1 would be -1 on an empty list; with three messages it
                // scrolls to position 2.
                if (!activity.messages.isEmpty()) {
                    activity.chatList.smoothScrollToPosition(activity.messages.size() - 1);
                }
                return;
            }
            case 3: {
                LiveChatActivity activity = (LiveChatActivity) target;
                if (!activity.messages.isEmpty()) {
                    activity.chatList.smoothScrollToPosition(activity.messages.size() - 1);
                }
                return;
            }
            // Kinds 4 to 7 only dismiss a dialog; the installments screen keeps its dialog in
            // progressDialog, the others in loading.
            case 4:
                ((InstallmentsActivity) ((Dispatcher) target).delegate).progressDialog.dismiss();
                return;
            case 5:
                ((LoanRecordsActivity) ((Dispatcher) target).delegate).loading.dismiss();
                return;
            case 6:
                ((SavingsActivity) ((Dispatcher) target).delegate).loading.dismiss();
                return;
            case 7:
                ((SavingsInstallmentActivity) ((Dispatcher) target).delegate).loading.dismiss();
                return;
            case 8:
                ((SavingsStatementActivity) ((FcmPayloadHandler) target).target).loading.dismiss();
                return;
            case 17: {
                // The sign-up answer carried a token, which is already stored: go straight home.
                RegisterActivity activity = (RegisterActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            case 24: {
                // The session is cleared; the username stays, so the sign-in screen offers it again.
                MainActivity activity = ((ProfileResponseHandler) target).activity;
                activity.startActivity(new Intent(activity, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            case 25:
                ((HeaderRevealer) target).conceal();
                return;
            case 27: {
                // A signed-in user (a session token is stored) goes home; anyone else to the
                // introduction screens.
                SplashActivity activity = ((PermissionListener) target).parent.activity;
                String token = new SharedPreferenceManager(activity).getAuthToken();
                // null and an empty string both count as signed out; any other stored token goes
                // home, even one the server no longer accepts.
                Class<?> next = token == null || token.isEmpty()
                        ? IntroductionActivity.class : MainActivity.class;
                // No clear flags here: finish alone takes the splash screen off the back stack.
                activity.startActivity(new Intent(activity, next));
                activity.finish();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown delayed task kind " + kind);
        }
    }
}
