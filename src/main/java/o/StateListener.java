package o;

/**
 * Listener with two callbacks: an event carrying two strings and an int, and an int state.
 */
public interface StateListener {
    void onEvent(String first, String second, int value);

    void onState(int state);
}
