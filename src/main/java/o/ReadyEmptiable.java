package o;

/**
 * A closed range that also reports whether it is empty and ready.
 */
public interface ReadyEmptiable<T extends Comparable<? super T>> extends kotlin.ranges.ClosedRange<T> {
    @Override
    public abstract boolean isEmpty();

    public abstract boolean isReady();

}
