/*
 * Exposes a static int counter and a static lock object; nothing in this class ties the two
 * together.
 */
package app;

public class SharedCounter {
    public static final Object lock = new Object();
    public static int counter;
}
