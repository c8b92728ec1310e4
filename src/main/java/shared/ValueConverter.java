package shared;

/** Reads an extra that may hold a number or its text as an int. */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** value as an int: a Number's int value, a numeric text parsed, else defaultValue. */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
