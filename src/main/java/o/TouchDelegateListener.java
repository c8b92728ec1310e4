package o;

import io.reactivex.disposables.Disposable;

/**
 * Callback that receives an RxJava Disposable through onTouchDelegate.
 */
public interface TouchDelegateListener {
    void onTouchDelegate(Disposable info);
}
