/*
 * Packs many small deferred actions into one Runnable. The type chosen at construction picks the
 * action, target is the object acted on, and argument is its input; run() casts both back. Most
 * screen cases close a loading dialog and open a "Success" dialog with the given message. Other
 * cases complete futures or tasks with a computed value or its exception, register providers,
 * apply thread settings before running work, forward player or intent events, or end a scheduled
 * job.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import app.Scope;
import app.providers.DelegatingProvider;
import app.providers.LazySetProvider;
import concurrent.ResolvableFuture;
import concurrent.ThreadConfig;
import app.dispatch2.Dispatcher;
import futures.Futures;
import inject.Provider;
import app.topup.callbacks.BeneficiaryResponseListener;
import messaging.IntentReceiver;
import messaging.TokenProvider;
import tasks.Completer;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferActivity;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;
import com.lanribex.topup.activities.utility.UtilityBillActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import player.YouTubePlayerBridge;

import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs on target and argument.
    public final int type;
    /**
     * Its runtime class has to match the cast in the chosen case, or run() throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * For the screen cases this is a message String; for the others it is a provider, runnable,
     * dispatcher, completer or event value.
     */
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Cases 0, 1, 2, 4, 5 and 12 to 15 share one order: close the loading dialog, show
                // the response dialog, fill it with title and message, then attach its close
                // listener.
                BankAddMoneyActivity bankAddMoneyActivity = (BankAddMoneyActivity) this.target;
                bankAddMoneyActivity.loading.dismiss();
                bankAddMoneyActivity.errorDialog.show();
                bankAddMoneyActivity.errorDialog.showMessage("Success", (String) this.argument);
                bankAddMoneyActivity.errorDialog.bindCloseListener();
                return;
            case 1:
                MfsAddMoneyActivity mfsAddMoneyActivity = (MfsAddMoneyActivity) this.target;
                mfsAddMoneyActivity.loadingDialog.dismiss();
                mfsAddMoneyActivity.responseMessage.show();
                mfsAddMoneyActivity.responseMessage.showMessage("Success", (String) this.argument);
                mfsAddMoneyActivity.responseMessage.bindCloseListener();
                return;
            case 2:
                // Here the target is the response listener, and the screen is reached through that
                // listener's activity field.
                BeneficiaryActivity beneficiaryActivity = ((BeneficiaryResponseListener) this.target).activity;
                beneficiaryActivity.loadingDialog.dismiss();
                beneficiaryActivity.responseMessage.show();
                beneficiaryActivity.responseMessage.showMessage("Success", (String) this.argument);
                beneficiaryActivity.responseMessage.bindCloseListener();
                return;
            case 3:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 4:
                CurrencyExchangeActivity currencyExchangeActivity = (CurrencyExchangeActivity) this.target;
                currencyExchangeActivity.loading.dismiss();
                currencyExchangeActivity.responseMsg.show();
                currencyExchangeActivity.responseMsg.showMessage("Success", (String) this.argument);
                currencyExchangeActivity.responseMsg.bindCloseListener();
                return;
            case 5:
                FundTransferActivity fundTransferActivity = (FundTransferActivity) this.target;
                fundTransferActivity.loadingDialog.dismiss();
                fundTransferActivity.responseMessage.show();
                fundTransferActivity.responseMessage.showMessage("Success", (String) this.argument);
                fundTransferActivity.responseMessage.bindCloseListener();
                return;
            case 6:
                Provider executor = (Provider) this.argument;
                DelegatingProvider delegatingProvider = (DelegatingProvider) this.target;
                // If the delegate is still the shared default holder, no provider has been set
                // yet; a second call finds it replaced and throws.
                if (delegatingProvider.delegate == DelegatingProvider.defaultHolder) {
                    CaseListener handler;
                    // Taking the entries and installing the delegate under one lock means another
                    // thread never sees one change without the other.
                    synchronized (delegatingProvider) {
                        handler = delegatingProvider.entries;
                        delegatingProvider.entries = null;
                        delegatingProvider.delegate = executor;
                    }
                    // getClass() only dereferences the entries that were taken, and throws
                    // NullPointerException if they were null.
                    handler.getClass();
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 7:
                Provider provider = (Provider) this.argument;
                LazySetProvider lazySetProvider = (LazySetProvider) this.target;
                synchronized (lazySetProvider) {
                    // A null values set means the set is not built yet, so the provider is queued;
                    // once the set is built, the provider is resolved at once and its value added.
                    if (lazySetProvider.values == null) {
                        lazySetProvider.providers.add(provider);
                    } else {
                        lazySetProvider.values.add(provider.get());
                    }
                }
                return;
            case 8:
                GroupActivity groupActivity = (GroupActivity) this.target;
                // Cases 8 and 11 only show the message as a short toast on the given screen.
                Toast.makeText(groupActivity, (String) this.argument, Toast.LENGTH_SHORT).show();
                return;
            case 9:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                // The priority and the StrictMode policy apply to the thread executing this, and
                // the wrapped runnable then runs on that same thread; a null policy leaves the
                // current one in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 10:
                Callable callable = (Callable) this.target;
                Dispatcher dispatcher = (Dispatcher) this.argument;
                try {
                    Object call = callable.call();
                    ResolvableFuture future = (ResolvableFuture) dispatcher.delegate;
                    // A null result is replaced by the sentinel because null in the future's value
                    // slot is what the compare-and-set below treats as not yet completed.
                    if (call == null) {
                        call = Futures.NULL_SENTINEL;
                    }
                    // The value is stored only while the slot is still empty, so a future that is
                    // already done keeps its state, and complete() runs only when this call set
                    // the value.
                    if (Futures.UPDATER.compareAndSetValue(future, null, call)) {
                        Futures.complete(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the callable fails the future through the dispatcher
                    // instead of escaping run().
                    dispatcher.setException(e);
                    return;
                }
            case 11:
                LiveChatActivity liveChatActivity = (LiveChatActivity) this.target;
                Toast.makeText(liveChatActivity, (String) this.argument, Toast.LENGTH_SHORT).show();
                return;
            case 12:
                ProceedMBankingActivity proceedMBankingActivity = (ProceedMBankingActivity) this.target;
                proceedMBankingActivity.loading.dismiss();
                proceedMBankingActivity.responseMsg.show();
                proceedMBankingActivity.responseMsg.showMessage("Success", (String) this.argument);
                proceedMBankingActivity.responseMsg.bindCloseListener();
                return;
            case 13:
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) this.target;
                utilityBillActivity.loading.dismiss();
                utilityBillActivity.responseMessage.show();
                utilityBillActivity.responseMessage.showMessage("Success", (String) this.argument);
                utilityBillActivity.responseMessage.bindCloseListener();
                return;
            case 14:
                ProceedToBankWithdrawActivity proceedToBankWithdrawActivity = (ProceedToBankWithdrawActivity) this.target;
                proceedToBankWithdrawActivity.loadingDialog.dismiss();
                proceedToBankWithdrawActivity.responseMessage.show();
                proceedToBankWithdrawActivity.responseMessage.showMessage("Success", (String) this.argument);
                proceedToBankWithdrawActivity.responseMessage.bindCloseListener();
                return;
            case 15:
                ProceedToMfsWithdrawActivity proceedToMfsWithdrawActivity = (ProceedToMfsWithdrawActivity) this.target;
                proceedToMfsWithdrawActivity.loadingDialog.dismiss();
                proceedToMfsWithdrawActivity.responseMessage.show();
                proceedToMfsWithdrawActivity.responseMessage.showMessage("Success", (String) this.argument);
                proceedToMfsWithdrawActivity.responseMessage.bindCloseListener();
                return;
            case 16:
                // Cases 16 to 20 each forward one player event value to the bridge's static sender
                // for that event kind.
                YouTubePlayerBridge.sendPlaybackQualityChange((YouTubePlayerBridge) this.target, (PlayerConstants.PlaybackQuality) this.argument);
                return;
            case 17:
                YouTubePlayerBridge.sendPlaybackRateChange((YouTubePlayerBridge) this.target, (PlayerConstants.PlaybackRate) this.argument);
                return;
            case 18:
                YouTubePlayerBridge.sendVideoId((YouTubePlayerBridge) this.target, (String) this.argument);
                return;
            case 19:
                YouTubePlayerBridge.sendError((YouTubePlayerBridge) this.target, (PlayerConstants.PlayerError) this.argument);
                return;
            case 20:
                YouTubePlayerBridge.sendStateChange((YouTubePlayerBridge) this.target, (PlayerConstants.PlayerState) this.argument);
                return;
            case 21:
                ((IntentReceiver) this.target).handleIntent((Intent) this.argument);
                return;
            case 22:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Completer completer = (Completer) this.argument;
                try {
                    // The token, or any exception thrown while getting it, goes to the completer's
                    // task; case 23 does the same with the token provider.
                    completer.complete(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    completer.task.setException(e);
                    return;
                }
            case 23:
                TokenProvider tokenProvider = (TokenProvider) this.target;
                Completer completer2 = (Completer) this.argument;
                try {
                    completer2.complete(tokenProvider.fetchToken());
                    return;
                } catch (Exception e) {
                    completer2.task.setException(e);
                    return;
                }
            case 24:
                ComponentActivity activityContext = (ComponentActivity) this.target;
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) this.argument;
                // The observer is built from the given dispatcher and the activity, then
                // registered on the activity's lifecycle.
                androidx.activity.h observer = new androidx.activity.h(backDispatcher, activityContext);
                activityContext.getLifecycle().addObserver(observer);
                return;
            case 25:
                Runnable runnable = (Runnable) this.argument;
                Scope scope = (Scope) this.target;
                try {
                    runnable.run();
                    return;
                } finally {
                    // The finally block makes the scope move on to its next item even when the
                    // runnable throws.
                    scope.scheduleNext();
                }
            default:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
        }
    }
}
