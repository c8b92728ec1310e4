/*
 * Either callback may be null, and a null one is simply skipped. On failure the message and the
 * exception are logged before onFailure runs. On success the callback runs first and the log line
 * follows. A migration start is only logged and invokes neither callback.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;

// Logs the Sendbird init result and passes it on to the given callbacks.
public final class SendbirdInitCallback implements InitResultHandler {
    /**
     * The failure callback comes first in the argument order, so swapping the two arguments would
     * silently swap the outcomes.
     */
    SendbirdInitCallback(Function0<Unit> onFailure, Function0<Unit> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    final Function0<Unit> onFailure;

    final Function0<Unit> onSuccess;

    @Override
    public void onMigrationStarted() {
        SdkLogger.log("Sendbird Migration Started");
    }

    @Override
    public void onInitFailed(SendbirdException init) {
        String message = init.getMessage();
        SdkLogger.log("Sendbird Init Failed with exception: " + message);
        SdkLogger.logException(init);
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onInitSucceed() {
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        SdkLogger.log("Sendbird Init Succeed");
    }
}
