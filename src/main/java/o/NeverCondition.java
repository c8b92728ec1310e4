/*
 * A Condition that always reports false, shared through INSTANCE because the constructor is
 * private.
 */
package o;

public class NeverCondition implements Condition {

    public static final NeverCondition INSTANCE = new NeverCondition();

    private NeverCondition() {
    }

    @Override
    public boolean get() {
        return false;
    }
}
