/*
 * Rounds a non-negative int up to the nearest power of two and rejects negatives and values above
 * 2^30.
 */
package o;

public final class PowerOfTwoMath {
    public static int roundToPowerOfTwo(int value) {
        if (value > 1 << 30) {
            StringBuilder sb = new StringBuilder("There is no larger power of 2 int for value:");
            sb.append(value);
            sb.append(" since it exceeds 2^31.");
            throw new IllegalArgumentException(sb.toString());
        } else if (value < 0) {
            StringBuilder sb2 = new StringBuilder("Given value:");
            sb2.append(value);
            sb2.append(". Expecting value >= 0.");
            throw new IllegalArgumentException(sb2.toString());
        } else {
            // For example, 5 gives 4, which has 29 leading zeros, so the shift is 3 and the result
            // is 8. For 0 the shift is 32, which Java reduces to 0, so the result is 1.
            return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
        }
    }
}
