/*
 * Immutable holder pairing a value or an error with a kind; the constructor takes them in the
 * order error, value, kind.
 */
package o;

public final class Outcome {
    public final Object kind;
    public final Throwable error;
    public final Object value;

    public Outcome(Throwable error, Object value, Object kind) {
        this.error = error;
        this.value = value;
        this.kind = kind;
    }
}
