/*
 * Validates a byte-array address before wrapping it. parse returns null for an empty array, for
 * bytes that MailTo.values rejects, or for bytes that isRejected flags. The overload that takes a
 * source first converts it with MailTo.Instrument and returns null when that yields null.
 */
package o;

public class ParsedAddress extends tagDatagramSocket implements getHierarchyListener {
    public static ParsedAddress parse(byte[] bytes) {
        // A null array throws at bytes.length, because only emptiness is checked.
        if (bytes.length == 0 || !MailTo.values(bytes) || isRejected(bytes)) {
            return null;
        }
        return new ParsedAddress(bytes);
    }

    public static ParsedAddress parse(setNextClusterForwardId source) {
        byte[] bytes = MailTo.Instrument(source);
        if (bytes == null) {
            return null;
        }
        return parse(bytes);
    }

    static boolean isRejected(byte[] bytes) {
        // Rejects when either the superclass check tagDatagramSocket.valueOf or the reserved-byte
        // scan matches.
        return tagDatagramSocket.valueOf(bytes) || containsReserved(bytes);
    }

    // '#' and '+' are not allowed.
    private static boolean containsReserved(byte[] bytes) {
        for (byte b : bytes) {
            if (b == 35 || b == 43) {
                return true;
            }
        }
        return false;
    }

    private ParsedAddress(byte[] bytes) {
        super(bytes);
    }
}
