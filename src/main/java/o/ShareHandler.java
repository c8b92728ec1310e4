/*
 * Base class for Facebook share result handling, where subclasses provide onSuccess. Cancel and
 * error are forwarded to an optional FacebookCallback.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public abstract class ShareHandler {
    private final FacebookCallback<?> callback;

    public abstract void onSuccess(com.facebook.internal.AppCall appCall, Bundle bundle);

    public ShareHandler(FacebookCallback<?> shareCallbackType) {
        this.callback = shareCallbackType;
    }

    public void onCancel(com.facebook.internal.AppCall appCall) {
        Intrinsics.checkNotNullParameter(appCall, "appCall");
        // With a null callback, both cancel and error are dropped without any signal.
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

    public void onError(com.facebook.internal.AppCall appCall, FacebookException facebookException) {
        Intrinsics.checkNotNullParameter(appCall, "appCall");
        Intrinsics.checkNotNullParameter(facebookException, "error");
        if (this.callback != null) {
            this.callback.onError(facebookException);
        }
    }
}
