package common;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.upi.UpiApp;

/**
 * Forwards a chosen UPI app to the listener given at construction.
 */
public final class UpiAppSelector {

    private final UnaryFunction<UpiApp, VoidResult> clickListener;

    public UpiAppSelector(UnaryFunction<? super UpiApp, VoidResult> listener) {
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        this.clickListener = (UnaryFunction<UpiApp, VoidResult>) listener;
    }

    public final void select(UpiApp upiApp) {
        // A null app is rejected before the listener runs.
        Intrinsics.checkNotNullParameter(upiApp, "appInfo");
        this.clickListener.invoke(upiApp);
    }
}
