package o;

/**
 * Card lengths used when the BIN service gives none: a 3-digit CVV and card numbers of 12 to 19
 * digits (the ISO/IEC 7812 range the issuers in use stay within).
 */
public final class CardLengthDefaults {
    private CardLengthDefaults() {
    }

    public static int defaultCvvLength() {
        return 3;
    }

    public static int defaultMinLength() {
        return 12;
    }

    public static int defaultMaxLength() {
        return 19;
    }
}
