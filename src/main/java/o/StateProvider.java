package o;

/** The type o/StateHolder names; no member of it is used. */
public interface StateProvider {
}
