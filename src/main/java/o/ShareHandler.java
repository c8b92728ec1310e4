package o;

import android.os.Bundle;

import com.facebook.FacebookException;

public abstract class ShareHandler {
    /**
     * The callback may be null, in which case cancel and error notifications are silently dropped.
     */
    private final ShareCallbackType<?> callback;

    public abstract void onSuccess(com.facebook.internal.AppCall appCall, Bundle bundle);

    public ShareHandler(ShareCallbackType<?> shareCallbackType) {
        this.callback = shareCallbackType;
    }

    public void onCancel(com.facebook.internal.AppCall appCall) {
        // appCall must be non-null even when no callback is registered.
        Preconditions.checkNotNullParameter(appCall, "appCall");
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

    public void onError(com.facebook.internal.AppCall appCall, FacebookException facebookException) {
        Preconditions.checkNotNullParameter(appCall, "appCall");
        Preconditions.checkNotNullParameter(facebookException, "error");
        if (this.callback != null) {
            this.callback.onError(facebookException);
        }
    }
}
