/*
 * Holds fixed endpoint strings and two string decoders, and threads two shared counters through
 * every public getter. Loading the class sets the decoder keys through initKeys, runs twenty
 * decode-and-intern steps whose seeds come from Android platform getters, and then fills the byte
 * table. decodeXor and decodeKeyStream each hold their own lock object while they run, because
 * each keeps its loop index in shared static state. Each getter advances primaryCounter and
 * secondaryCounter modulo 128, and the parity of those values picks the branch taken, so a call's
 * path depends on the order of earlier calls. The counters themselves are updated without any
 * lock.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class AnimRes {
    /**
     * Together with secondaryCounter, this stays within 0..127 after any update, because every
     * write takes % 128 of a sum of non-negative values.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * The four key fields are read by both decoders on every character and are set only in
     * initKeys.
     */
    private static long xorKey;
    private static int intKey;
    private static long streamKey;
    private static char charKey;
    private static final byte[] byteTable;

    // Decodes and interns the encoded strings when the class is loaded
    static {
        // This must come first: static initializers run top to bottom, and every decode below
        // reads the four key fields.
        initKeys();

        // The right shift by 16 keeps only the high bits of the delay, so any delay below 65536
        // adds 0 and the seed is 797.
        int seed0 = ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 797);
        String decoded0 = decodeXor(seed0, new char[]{});
        // The returned reference is discarded, so the only lasting effect is placing the string in
        // the JVM string pool.
        decoded0.intern();

        long actionKeyTimeout1 = ((long) ViewConfiguration.getGlobalActionKeyTimeout());
        // Only the sign of the timeout is subtracted: a positive timeout gives 11831 and a zero
        // timeout gives 11832.
        int seed1 = ((int) (11832 - (actionKeyTimeout1 < 0 ? -1 : actionKeyTimeout1 == 0 ? 0 : 1)));
        String decoded1 = decodeXor(seed1, new char[]{});
        decoded1.intern();

        int seed2 = (46889 - (ViewConfiguration.getTouchSlop() >> 8));
        String decoded2 = decodeXor(seed2, new char[]{});
        decoded2.intern();

        float maxVolume3 = ((float) AudioTrack.getMaxVolume());
        // The sign of the maximum volume is subtracted in the same way, so a positive volume gives
        // a seed of 21467.
        String decoded3 = decodeXor((21468 - (maxVolume3 > 0.0f ? 1 : (maxVolume3 == 0.0f ? 0 : -1))), new char[]{});
        decoded3.intern();

        int charSeed4 = (57931 - TextUtils.lastIndexOf("", '0', 0, 0));
        char charKey4 = ((char) charSeed4);
        int offset4 = Gravity.getAbsoluteGravity(0, 0);
        String decoded4 = decodeKeyStream(new char[]{}, new char[]{}, offset4, charKey4, new char[]{});
        decoded4.intern();

        int metaMask5 = KeyEvent.getModifierMetaStateMask();
        int offset5 = (-1998558209 - ((byte) metaMask5));
        int charSeed5 = (61385 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        String decoded5 = decodeKeyStream(new char[]{}, new char[]{}, offset5, (char) charSeed5, new char[]{});
        decoded5.intern();

        int seed6 = (19078 - ImageFormat.getBitsPerPixel(0));
        String decoded6 = decodeXor(seed6, new char[]{});
        decoded6.intern();

        int indexOfZero7 = (TextUtils.indexOf("", '0'));
        int offset7 = (1106258702 - indexOfZero7);
        int pidBits7 = (android.os.Process.myPid() >> 22);
        int charSeed7 = (29093 - pidBits7);
        String decoded7 = decodeKeyStream(new char[]{}, new char[]{}, offset7, (char) charSeed7, new char[]{});
        decoded7.intern();

        int seed8 = (27893 - Color.alpha(0));
        String decoded8 = decodeXor(seed8, new char[]{});
        decoded8.intern();

        int scrollDelayBits9 = (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset9 = (scrollDelayBits9 - 288956939);
        int green9 = Color.green(0);
        String decoded9 = decodeKeyStream(new char[]{}, new char[]{}, offset9, (char) green9, new char[]{});
        decoded9.intern();

        int seed10 = (24733 - TextUtils.indexOf("", "", 0));
        String decoded10 = decodeXor(seed10, new char[]{});
        decoded10.intern();

        int seed11 = (57131 + View.MeasureSpec.getSize(0));
        String decoded11 = decodeXor(seed11, new char[]{});
        decoded11.intern();

        int offset12 = (View.resolveSize(0, 0));
        int fadingEdgeBits12 = (ViewConfiguration.getFadingEdgeLength() >> 16);
        String decoded12 = decodeKeyStream(new char[]{}, new char[]{}, offset12, (char) fadingEdgeBits12, new char[]{});
        decoded12.intern();

        int cacheSizeBits13 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int seed13 = (36997 - cacheSizeBits13);
        String decoded13 = decodeXor(seed13, new char[]{});
        decoded13.intern();

        int tidBits14 = (android.os.Process.myTid() >> 22);
        int seed14 = (35251 - tidBits14);
        String decoded14 = decodeXor(seed14, new char[]{});
        decoded14.intern();

        int longPressBits15 = (ViewConfiguration.getLongPressTimeout() >> 16);
        int offset15 = (601798525 + longPressBits15);
        float minVolume15 = ((float) AudioTrack.getMinVolume());
        int volumeSign15 = ((minVolume15 > 0.0f ? 1 : (minVolume15 == 0.0f ? 0 : -1)));
        int charSeed15 = ((char) volumeSign15);
        String decoded15 = decodeKeyStream(new char[]{}, new char[]{}, offset15, (char) charSeed15, new char[]{});
        decoded15.intern();

        long actionKeyTimeout16 = ((long) ViewConfiguration.getGlobalActionKeyTimeout());
        int offset16 = ((int) (601798524 + (actionKeyTimeout16 < 0 ? -1 : actionKeyTimeout16 == 0 ? 0 : 1)));
        int packedChild16 = (ExpandableListView.getPackedPositionChild(0L));
        int charSeed16 = (1 + packedChild16);
        int charValue16 = ((char) charSeed16);
        String decoded16 = decodeKeyStream(new char[]{}, new char[]{}, offset16, (char) charValue16, new char[]{});
        decoded16.intern();

        int measureMode17 = (View.MeasureSpec.getMode(0));
        int offset17 = (1106258703 - measureMode17);
        int emptyIndex17 = (TextUtils.indexOf("", "", 0));
        int charSeed17 = (29093 - emptyIndex17);
        String decoded17 = decodeKeyStream(new char[]{}, new char[]{}, offset17, (char) charSeed17, new char[]{});
        decoded17.intern();

        int scrollBarBits18 = (ViewConfiguration.getScrollBarSize() >> 8);
        int seed18 = (52121 + scrollBarBits18);
        String decoded18 = decodeXor(seed18, new char[]{});
        decoded18.intern();

        int metaMask19 = KeyEvent.getModifierMetaStateMask();
        int doubleTapBits19 = (ViewConfiguration.getDoubleTapTimeout() >> 16);
        String decoded19 = decodeKeyStream(new char[]{}, new char[]{}, ((byte) metaMask19) - 671748597, (char) doubleTapBits19, new char[]{});
        decoded19.intern();

        byteTable = new byte[]{};
        // primaryCounter is still 1 at this point, so secondaryCounter becomes 18.
        secondaryCounter = ((primaryCounter + 17) % 128);
        int parity = (((primaryCounter + 17) % 128) % 2);
    }

    /**
     * Worked trace from the starting value primaryCounter = 1: secondaryCounter becomes 58, i
     * becomes 103 and primaryCounter becomes 103. Because 103 is odd, the branch is skipped and
     * the table is returned.
     */
    public static byte[] getByteTable() {
        secondaryCounter = ((primaryCounter + 57) % 128);
        int parity = (((primaryCounter + 57) % 128) % 2);
        // The shared array itself is returned, not a copy, so a caller that writes into it changes
        // what later callers see.
        byte[] tempData = byteTable;
        int i = secondaryCounter + 45;
        primaryCounter = (i % 128);
        if (i % 2 == 0) {
            // Deliberate null dereference: this path always throws
            int length = ((Object[]) null).length;
            return tempData;
        }
        return tempData;
    }

    // XORs each char with its index times the seed and with the long key
    private static String decodeXor(int seed, char[] encoded) {
        String result;
        // The key and index are static fields of XorDecoderState, so the lock stops concurrent
        // callers from overwriting each other's loop state.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = seed;
            char[] decoded = new char[encoded.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < encoded.length) {
                decoded[XorDecoderState.index] = (char) ((char) ((XorDecoderState.index * XorDecoderState.key) ^ ((int) encoded[XorDecoderState.index])) ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes with a key stream generated from the two key arrays
    private static String decodeKeyStream(char[] encoded, char[] multiplierKeys, int offset, char firstKey, char[] carryKeys) {
        String result;
        synchronized (KeyStreamDecoderState.lock) {
            // Cloning keeps the caller's arrays unchanged, since the loop rewrites slots of both
            // arrays on every character.
            multiplierKeys = (char[]) multiplierKeys.clone();
            carryKeys = (char[]) carryKeys.clone();
            multiplierKeys[0] = (char) (multiplierKeys[0] ^ firstKey);
            carryKeys[2] = (char) (carryKeys[2] + offset);
            int length = encoded.length;
            char[] decoded = new char[length];
            KeyStreamDecoderState.index = 0;
            while (KeyStreamDecoderState.index < length) {
                // For index 0 this reads carry slot 2 and writes slot 3. For index 1 it reads slot
                // 3 and writes slot 0, so each step feeds the next one.
                int carryIndex = ((KeyStreamDecoderState.index + 2) % 4);
                int targetIndex = ((KeyStreamDecoderState.index + 3) % 4);
                // The remainder modulo 65535 becomes the next key-stream value. It is computed
                // before the carry slot is overwritten, because both lines read the same carry
                // slot.
                KeyStreamDecoderState.nextKey = (char) (((multiplierKeys[KeyStreamDecoderState.index % 4] * 32718) + carryKeys[carryIndex]) % 65535);
                // The quotient of the same kind of product becomes the carry that a later step
                // will read.
                carryKeys[targetIndex] = (char) (((multiplierKeys[targetIndex] * 32718) + carryKeys[carryIndex]) / 65535);
                multiplierKeys[targetIndex] = KeyStreamDecoderState.nextKey;

                int position = KeyStreamDecoderState.index;
                int withEncoded = (((int) multiplierKeys[targetIndex]) ^ ((int) encoded[KeyStreamDecoderState.index]));
                // The stream value is XORed in turn with the encoded char, streamKey, intKey and
                // charKey. The final char cast keeps only the low 16 bits.
                int withStreamKey = (((int) streamKey) ^ withEncoded);
                int keyPart = intKey;
                int withIntKey = (withStreamKey ^ keyPart);
                int charKeyPart = ((int) charKey);
                int withCharKey = (withIntKey ^ charKeyPart);
                char decodedChar = (char) withCharKey;
                decoded[position] = decodedChar;
                KeyStreamDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static String getBaseUrl() {
        // The counter updates here do not affect the return value, which is a constant.
        int i = secondaryCounter + 75;
        primaryCounter = (i % 128);
        int parity = i % 2;
        int next = primaryCounter + 25;
        secondaryCounter = (next % 128);
        int nextParity = next % 2;
        return "https://api.sportsapp.example";
    }

    public static String getKeyStreamString() {
        // primaryCounter is computed from secondaryCounter, the reverse of the order used in
        // getByteTable.
        primaryCounter = ((secondaryCounter + 61) % 128);
        int parity = (((secondaryCounter + 61) % 128) % 2);
        String decoded = decodeKeyStream(new char[]{}, new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) - 671748598, (char) Gravity.getAbsoluteGravity(0, 0), new char[]{}).intern();
        int i = primaryCounter + 69;
        secondaryCounter = (i % 128);
        int i2 = i % 2;
        return decoded;
    }

    public static String getXorString() {
        int i = secondaryCounter + 35;
        primaryCounter = (i % 128);
        int i2 = i % 2;
        String decoded = decodeXor(24733 - TextUtils.indexOf("", "", 0), new char[]{}).intern();
        int i3 = secondaryCounter + 121;
        primaryCounter = (i3 % 128);
        int i4 = i3 % 2;
        return decoded;
    }

    static void initKeys() {
        // Decoding depends on these values, so initKeys has to run before any call to decodeXor or
        // decodeKeyStream.
        xorKey = 130058579968459228L;
        intKey = -1188064431;
        streamKey = 0;
        charKey = 0;
    }

    public static String getGraphqlUrl() {
        secondaryCounter = ((primaryCounter + 65) % 128);
        // An odd secondaryCounter selects 74, which does not equal 29, so the branch runs. An even
        // value selects 29 and skips it.
        if ((secondaryCounter % 2 != 0 ? (char) 74 : (char) 29) != 29) {
            // Deliberate null dereference: this path always throws
            int length = ((Object[]) null).length;
        }
        int i = secondaryCounter + 21;
        primaryCounter = (i % 128);
        int parity = i % 2;
        return "https://www.sportsapp.example/graphql";
    }

    public static String dispatchRecord() {
        secondaryCounter = ((primaryCounter + 99) % 128);
        int parity = (((primaryCounter + 99) % 128) % 2);
        int i = secondaryCounter + 51;
        primaryCounter = (i % 128);
        if ((i % 2 == 0 ? (char) 22 : 'I') == 'I') {
            return "wss://realtime.sportsapp.example/subscription/graphql";
        }
        // Call on a null receiver: this path always throws
        ((AnimRes) null).superHashCode();
        return "wss://realtime.sportsapp.example/subscription/graphql";
    }

    public static String getVariantString() {
        int i = secondaryCounter + 111;
        primaryCounter = (i % 128);
        String decoded;
        int parity = i % 2;
        // lastIndexOf on an empty string finds nothing and returns -1.
        int evenSeed = (TextUtils.lastIndexOf("", 'I'));
        // Java masks an int shift count to its low five bits, so >>> -1 shifts by 31, and 10986
        // >>> 31 is 0.
        evenSeed = (10986 >>> evenSeed);
        if (parity != 0) {
            int oddSeed = (TextUtils.lastIndexOf("", '0'));
            // Subtracting the -1 returned for an empty string gives an odd-path seed of 21467.
            oddSeed = (21466 - oddSeed);
            decoded = decodeXor(oddSeed, new char[]{});
        } else {
            decoded = decodeXor(evenSeed, new char[]{});
        }
        decoded = decoded.intern();
        int i2 = primaryCounter + 79;
        secondaryCounter = (i2 % 128);
        // An odd i2 selects 28, which does not equal 'J', so the branch runs. An even i2 selects
        // 'J' and skips it.
        if ((i2 % 2 != 0 ? (char) 28 : 'J') != 'J') {
            // Deliberate division by zero: this path always throws
            int i3 = 23 / 0;
            return decoded;
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
