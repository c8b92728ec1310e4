/*
 * Static holder that exposes the current TransitionSpec, starting from DefaultTransitions.DEFAULT.
 */
package o;

public class TransitionHolder {
    private static TransitionSpec current = DefaultTransitions.DEFAULT;

    public static TransitionSpec getCurrent() {
        return current;
    }

}
