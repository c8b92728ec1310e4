package o;

/**
 * Written for o/SnapshotViewHolder: the result type of the LoadCallback its
 * shouldLoad takes. No first-commit file reads a member of it, and none holds the type.
 */
public interface LoadResult {
}
