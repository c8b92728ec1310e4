package common;

/** A value that knows whether it is valid, as common/IterableChecks reads it (the first commit does not hold it). */
public interface ValidatedValue<T> {
    boolean isValid();
}
