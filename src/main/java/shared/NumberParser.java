package shared;

/** Parses numbers that arrive as text (React props), falling back to a default. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The decimal long in text, or defaultValue when text is null or not a number. */
    public static long parseLongOrDefault(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
