package o;

/**
 * Written for o/LocationListenerConfig: the extras it builds from a non-zero
 * extras value. It holds the value it is given, which intValue gives back (getExtrasValue).
 */
public final class SimpleExtras implements ConfigExtras {
    private final int value;

    public SimpleExtras(int value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        return this.value;
    }
}
