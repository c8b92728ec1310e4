package o;

/**
 * The shared state of o/AnimRes's XOR string decoder (its loop keeps the seed and position here, under lock).
 */
public class XorDecoderState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
