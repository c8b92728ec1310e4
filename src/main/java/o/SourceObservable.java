package o;

/**
 * Base for operators reading from one upstream. A null source is rejected at construction.
 */
public abstract class SourceObservable<T, R> extends FlowSource<R> {
    protected final FlowSource<T> source;

    public SourceObservable(FlowSource<T> observable) {
        this.source = NullChecks.requireNonNull(observable, "source is null");
    }
}
