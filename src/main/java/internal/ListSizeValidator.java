/*
 * Checks that a template's list has at least a minimum number of entries, and logs the given
 * message when it does not.
 */
package internal;

import com.clevertap.android.sdk.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListSizeValidator extends TemplateValidator<List<? extends Object>> {
    private final List<Object> items;
    private int minimumSize;
    private String errorMessage;

    public ListSizeValidator(List<? extends Object> list, int minimumSize, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.items = (List<Object>) list;
        this.minimumSize = minimumSize;
        this.errorMessage = errorMsg;
    }

    @Override
    public boolean isValid() {
        List<Object> list = this.items;
        boolean invalid = true;
        // A null list fails like a short one; for example, with minimumSize 3 a size of 3 or more
        // passes and a size of 2 fails.
        if (list != null && list.size() >= this.minimumSize) {
            invalid = false;
        }
        if (invalid) {
            // Logs the stored message followed by a fixed suffix saying the notification will not
            // be shown.
            Logger.d("PTLog", this.errorMessage + ". Not showing notification");
        }
        return !invalid;
    }
}
