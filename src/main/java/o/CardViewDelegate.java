/*
 * Validation rule for an integer. Only a value that is set and strictly greater than maxValue
 * passes; other values report a failure.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewDelegate extends updateBounds<Integer> {
    private String errorMessage;
    private int maxValue;
    private int value;

    public CardViewDelegate(int value, int maxValue, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.errorMessage = errorMsg;
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public boolean isValid() {
        boolean z = true;
        // Integer.MIN_VALUE acts as "no value": it reports a failure and returns false.
        if (this.value == Integer.MIN_VALUE) {
            onCompatPaddingChanged.onValidationFailed();
        } else {
            // For example, value 5 with maxValue 3 passes, while 3 with maxValue 3 fails.
            z = this.value <= this.maxValue;
            if (z) {
                onCompatPaddingChanged.onValidationFailed();
            }
        }
        return !z;
    }
}
