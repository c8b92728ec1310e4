package o;

import java.util.List;

public final class ListUtils {
    public static final <T> T getOrNull(List<? extends T> list, Integer num) {
        isEdgeTouched.$values(list, "<this>");
        if (num == null) {
            return null;
        }
        // A null index or a failed range check yields null rather than throwing.
        if (new type(0, TextViewOnReceiveContentListener.valueOf(list)).values(num.intValue())) {
            return list.get(num.intValue());
        }
        return null;
    }
}
