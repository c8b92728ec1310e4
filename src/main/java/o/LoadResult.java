package o;

/**
 * Written for o/SnapshotViewHolder: the result type of the LoadCallback its
 * shouldLoad takes. No file reads a member of it.
 */
public interface LoadResult {
}
