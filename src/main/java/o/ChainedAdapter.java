/*
 * Builds a chain of normalized caches. Each link creates its own cache and, when a next link is
 * set, chains onto it the cache that the next link adapts recursively, so the result runs from
 * this link to the last.
 */
package o;

import com.apollographql.apollo.cache.normalized.NormalizedCache;
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChainedAdapter<T extends NormalizedCache> {
    private ChainedAdapter<? extends NormalizedCache> next;

    public abstract T createAdapter();

    public final NormalizedCache adapt(RecordFieldJsonAdapter fieldAdapter) {
        // The field adapter must be non-null; it is only handed on down the chain.
        Intrinsics.checkNotNull(fieldAdapter, "recordFieldAdapter");
        ChainedAdapter<? extends NormalizedCache> chainedAdapter = this.next;
        return chainedAdapter != null ? this.createAdapter().chain(chainedAdapter.adapt(fieldAdapter)) : this.createAdapter();
    }
}
