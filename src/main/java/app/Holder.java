package app;

/** The type app/HolderRef names; no member of it is used. */
public interface Holder<T> {
}
