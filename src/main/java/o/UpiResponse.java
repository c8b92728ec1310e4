/*
 * Value holder for a list of D11PaymentManager.UPIApp entries, whose equality, hash and text form
 * all depend on that list alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.react.D11PaymentManager;

import java.util.List;

public final class UpiResponse {
    public final List<D11PaymentManager.UPIApp> getApps() {
        return this.apps;
    }

    private List<D11PaymentManager.UPIApp> apps;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpiResponse)) {
            return false;
        }
        UpiResponse equNo = (UpiResponse) obj;
        // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals, so
        // both order and elements count.
        if (!Intrinsics.areEqual(this.apps, equNo.apps)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.apps.hashCode();
    }

    /**
     * Prints as UpiResponse(apps=[...]), or as apps=null when the list is unset.
     */
    public final String toString() {
        List<D11PaymentManager.UPIApp> list = this.apps;
        StringBuilder sb = new StringBuilder();
        sb.append("UpiResponse(apps=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }
}
