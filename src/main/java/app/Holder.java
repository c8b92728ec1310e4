package app;

/** The type app/HolderRef names (the first commit does not hold it); no member of it is used. */
public interface Holder<T> {
}
