package o;

/**
 * Process-wide mutable static fields with two separate monitors, lock and LOCK. Code synchronizing
 * on one of them does not exclude code that holds the other.
 */
public class SharedState {
    public static final Object lock = new Object();
    public static int state;
    public static int offset;
    public static int index;
    public static int count;
    public static int mode;
    public static char keyChar;
    public static char seedChar;

    public static int counter = 0;
    public static final Object LOCK = new Object();
}
