package o;

public interface ContentLoadingProgressBar$$ExternalSyntheticLambda2 {
    /**
     * Single-argument predicate that returns true when the value passes.
     */
    boolean test(Object value);
}
