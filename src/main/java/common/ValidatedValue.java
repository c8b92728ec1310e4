package common;

/** A value that knows whether it is valid, as common/IterableChecks reads it. */
public interface ValidatedValue<T> {
    boolean isValid();
}
