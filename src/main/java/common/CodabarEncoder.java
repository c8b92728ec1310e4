/*
 * Turns text into a Codabar pattern for ZXing's one-dimensional writer, as an array where true is
 * a bar cell and false a space cell. encode first makes sure the text has matching start and stop
 * guards, adding A at both ends when neither end is a guard. It then sizes the array from the
 * characters between the guards. Finally it writes each character's seven-element pattern from
 * CodabarAlphabet, with a single narrow space between characters.
 */
package common;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public final class CodabarEncoder extends OneDimensionalCodeWriter {
    private static final char[] codesA = {'A', 'B', 'C', 'D'};
    private static final char[] codesB = {'T', 'N', '*', 'E'};
    private static final char[] middleChars = {'/', ':', '+', '.'};
    private static final char guardChar = codesA[0];

    @Override
    public boolean[] encode(String text) {
        // Text of zero or one character cannot hold both guards, so it is wrapped as A…A.
        if (text.length() < 2) {
            text = guardChar + text + guardChar;
        } else {
            char firstUpper = Character.toUpperCase(text.charAt(0));
            char lastUpper = Character.toUpperCase(text.charAt(text.length() - 1));
            boolean firstIsA = CodabarAlphabet.contains(codesA, firstUpper);
            boolean lastIsA = CodabarAlphabet.contains(codesA, lastUpper);
            boolean firstIsB = CodabarAlphabet.contains(codesB, firstUpper);
            boolean lastIsB = CodabarAlphabet.contains(codesB, lastUpper);

            // A guard from one set at the start requires a guard from the same set at the end; a
            // guard at the end alone is rejected.
            if (firstIsA) {
                if (!lastIsA) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + text);
                }
            } else if (firstIsB) {
                if (!lastIsB) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + text);
                }
            } else if (lastIsA || lastIsB) {
                throw new IllegalArgumentException("Invalid start/end guards: " + text);
            } else {
                text = guardChar + text + guardChar;
            }
        }

        // 20 is the starting allowance for the two guard characters. Each inner digit, '-' or '$'
        // adds 9 cells and each middle symbol adds 10, then one separator cell is added per gap
        // between characters. Example: "A12A" gives 20+9+9+3 = 41.
        int totalBits = 20;
        for (int i = 1; i < text.length() - 1; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == '-' || c == '$') {
                totalBits += 9;
            } else if (CodabarAlphabet.contains(middleChars, text.charAt(i))) {
                totalBits += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + text.charAt(i) + '\'');
            }
        }
        totalBits += text.length() - 1;

        boolean[] result = new boolean[totalBits];
        int pos = 0;
        for (int i = 0; i < text.length(); i++) {
            char upper = Character.toUpperCase(text.charAt(i));
            int writeIndex = pos;
            if (i == 0 || i == text.length() - 1) {
                switch (upper) {
                    case '*' -> upper = 'C';
                    case 'E' -> upper = 'D';
                    case 'N' -> upper = 'B';
                    case 'T' -> upper = 'A';
                }
            }
            int code = 0;
            for (int j = 0; j < CodabarAlphabet.ALPHABET.length; j++) {
                if (upper == CodabarAlphabet.ALPHABET[j]) {
                    code = CodabarAlphabet.ENCODINGS[j];
                    break;
                }
            }
            // Bits are read from bit 6 down, and elements alternate starting with a bar. A set bit
            // writes the current colour twice (a wide element) and a clear bit writes it once. For
            // example, bits 0000011 write five single cells, then two cells for each of the last
            // two elements.
            boolean state = true;
            int consecutiveOnes = 0;
            int k = 0;
            // a set bit is a wide element and takes two cells
            while (k < 7) {
                result[writeIndex++] = state;
                boolean bit = (code >> (6 - k) & 1) != 0;
                if (!bit || consecutiveOnes == 1) {
                    state = !state;
                    consecutiveOnes = 0;
                    k++;
                } else {
                    consecutiveOnes++;
                }
            }
            // This narrow space is added after every character but the last, matching the length-1
            // gap cells counted above.
            if (i < text.length() - 1) {
                result[writeIndex++] = false;
            }
            pos = writeIndex;
        }
        return result;
    }
}
