/*
 * Adapts the SDK's link-creation callback to an emitter: success emits the link and completes, and
 * failure emits an exception carrying the message. Both paths do nothing once the subscriber has
 * disposed.
 */
package o;

import com.appsflyer.CreateOneLinkHttpTask;

class InviteLinkResponseListener implements CreateOneLinkHttpTask.ResponseListener {
    final io.reactivex.ObservableEmitter<String> emitter;

    InviteLinkResponseListener(io.reactivex.ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String str) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onNext(str);
            this.emitter.onComplete();
        }
    }

    @Override
    public void onResponseError(String str) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(new Exception(str));
            this.emitter.onComplete();
        }
    }
}
