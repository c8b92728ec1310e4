/*
 * Validation rule that passes only when the list is non-null and has exactly expectedSize
 * elements. Any other list reports a failure.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardViewImpl extends updateBounds<List<? extends Object>> {
    private int expectedSize;
    private String errorMessage;
    private final List<Object> items;

    public CardViewImpl(List<? extends Object> items, int expectedSize, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.errorMessage = errorMsg;
        this.items = (List<Object>) items;
        this.expectedSize = expectedSize;
    }

    @Override
    public boolean isValid() {
        // For example, a list of 2 with expectedSize 3 fails, as does a null list.
        boolean z = this.items == null || this.items.size() != this.expectedSize;
        if (z) {
            onCompatPaddingChanged.onValidationFailed();
        }
        return !z;
    }
}
