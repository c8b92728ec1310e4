/*
 * Listener with two separate callbacks that each take one string.
 */
package o;

public interface DualStringListener {
    void onFirst(String str);

    void onSecond(String str);
}
