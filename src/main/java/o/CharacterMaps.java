package o;

/**
 * Input past the table bound maps to zero instead of indexing.
 */
public final class CharacterMaps {
    public static final byte toByte(char toByte) {
        return (toByte < '~' ? CharacterTables.byteValues[toByte] : (byte) 0);
    }

    /**
     * Negative input is not guarded and indexes the table directly.
     */
    public static final char toChar(int toChar) {
        return (toChar < 117 ? CharacterTables.charValues[toChar] : '\0');
    }
}
