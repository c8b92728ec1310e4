/*
 * An RxJava Consumer that ignores the emitted value and asks the held fragment to show its resend
 * controls.
 */
package o;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

import io.reactivex.functions.Consumer;

public final class ChainRun implements Consumer {
    public final PayLaterVerifyInputFragment fragment;

    public ChainRun(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.showResendControlsNow();
    }
}
