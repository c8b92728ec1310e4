/*
 * Keeps a shared lock and three static ints next to two helpers: a round function that mixes four
 * S-box lookups from CipherState, and an in-place array reversal.
 */
package app;

public class CipherHelper {
    public static final Object lock = new Object();
    public static int first;
    public static int second;
    public static int third;

    // Round function: combines four S-box lookups, one per byte of the input.
    public static int transform(int input) {
        CipherState state = CipherState.INSTANCE;
        return ((state.sBoxes[0][input >>> 24] + state.sBoxes[1][(input >>> 16) & 255]) ^ state.sBoxes[2][(input >>> 8) & 255]) + state.sBoxes[3][input & 255];
    }

    /**
     * Swaps ends toward the middle; an odd-length array keeps its centre element, and an empty
     * array is left as is.
     */
    public static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int tmp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = tmp;
        }
    }
}
