/*
 * Maps characters to JSON token bytes and escape indexes to characters through CharMappings
 * tables, giving zero at or above a fixed cutoff.
 */
package o;

import kotlinx.serialization.json.internal.CharMappings;

public final class CharacterMaps {
    public static final byte toByte(char toByte) {
        return (toByte < '~' ? CharMappings.CHAR_TO_TOKEN[toByte] : (byte) 0);
    }

    public static final char toChar(int toChar) {
        return (toChar < 117 ? CharMappings.ESCAPE_2_CHAR[toChar] : '\0');
    }
}
