package o;

/**
 * The props-setter bound of o.GenericViewManagerDelegate's view manager; no member of it is called there.
 */
public interface ViewPropsSetter<T> {
}
