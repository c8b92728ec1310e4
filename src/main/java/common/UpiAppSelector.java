/*
 * Holds a callback and forwards each selected UpiApp to it, checking both the callback and the app
 * for null.
 */
package common;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.upi.UpiApp;

public final class UpiAppSelector {

    private final Function1<UpiApp, Unit> clickListener;

    public UpiAppSelector(Function1<? super UpiApp, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        // The unchecked cast only narrows the wildcard type, and select invokes the function only
        // with a UpiApp.
        this.clickListener = (Function1<UpiApp, Unit>) listener;
    }

    public final void select(UpiApp upiApp) {
        Intrinsics.checkNotNullParameter(upiApp, "appInfo");
        this.clickListener.invoke(upiApp);
    }
}
