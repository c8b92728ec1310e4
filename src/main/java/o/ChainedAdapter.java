package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChainedAdapter<T extends Adapted> {
    private ChainedAdapter<? extends Adapted> next;

    public abstract T createAdapter();

    /**
     * Builds a fresh adapter on each call and wraps it around the next link's result, recursively.
     */
    public final Adapted adapt(FieldAdapter fieldAdapter) {
        Intrinsics.checkNotNull(fieldAdapter, "recordFieldAdapter");
        ChainedAdapter<? extends Adapted> chainedAdapter = this.next;
        return chainedAdapter != null ? this.createAdapter().chain(chainedAdapter.adapt(fieldAdapter)) : this.createAdapter();
    }
}
