package o;

public interface ContentLoadingProgressBar$$ExternalSyntheticLambda0 {
    /**
     * Two-argument predicate that returns true when the pair passes.
     */
    boolean test(Object first, Object second);
}
