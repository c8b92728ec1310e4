package o;

import java.util.ArrayList;
import java.util.List;

/** Copies a list into the list form event payloads carry. */
public final class ListConverter {
    private ListConverter() {
    }

    public static ArrayList<Object> convert(List<?> list) {
        return new ArrayList<>(list);
    }
}
