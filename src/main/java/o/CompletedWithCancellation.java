/*
 * Pairs a completed result with the callback for a cancellation that arrives later, and gives
 * value-based equals, hashCode and toString over both fields.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object obj, Function1<? super Throwable, Unit> onCancellation) {
        this.result = obj;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation other = (CompletedWithCancellation) obj;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        // The callbacks must also be equal, so two instances with equal results but different
        // callback objects are not equal.
        if (!Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        // A null result counts as 0. Example: a result hash of 5 and a callback hash of 7 give 5 *
        // 31 + 7 = 162.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletedWithCancellation(result=");
        sb.append(this.result);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(')');
        return sb.toString();
    }
}
