package app;

/** The type app/ResultCallback names (the first commit does not hold it); no member of it is used. */
public interface AsyncResult<T> {
}
