package app;

/** The type app/WeightSettable names; no member of it is used. */
public interface Weight<T> {
}
