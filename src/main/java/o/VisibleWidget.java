/*
 * Takes one argument, which must be non-null, otherwise the constructor throws; it keeps no state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleWidget {

    public VisibleWidget(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
    }
}
