package app;

/** The type app/ResultCallback names; no member of it is used. */
public interface AsyncResult<T> {
}
