package o;

public final class Ascii {
    // Returns the string with ASCII upper-case letters lowered; the original instance if none are present
    public static String lowerFromFirstUpper(String name) {
        int length = name.length();
        for (int i = 0; i < length; i++) {
            if (isUpperCase(name.charAt(i))) {
                // Copying starts at the first upper-case letter, so strings without one are never
                // copied.
                char[] chars = name.toCharArray();
                while (i < length) {
                    char c = chars[i];
                    if (isUpperCase(c)) {
                        // Clearing bit 0x20 maps 'A'..'Z' to 'a'..'z', e.g. 'Q' (81) becomes 'q'
                        // (113).
                        chars[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return name;
    }

    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }
}
