package o;

/**
 * The shared state of o/AnimRes's key-stream string decoder (its loop keeps the position and next key here, under
 * lock).
 */
public class KeyStreamDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char nextKey;
}
