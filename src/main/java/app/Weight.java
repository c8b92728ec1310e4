package app;

/** The type app/WeightSettable names (the first commit does not hold it); no member of it is used. */
public interface Weight<T> {
}
