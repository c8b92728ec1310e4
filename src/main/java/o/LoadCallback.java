package o;

/**
 * Written for o/SnapshotViewHolder, whose shouldLoad(onLoad) takes one (over
 * its LoadResult) and, unless a subclass overrides it, only checks it is not null. No
 * file calls a member of it.
 */
public interface LoadCallback<T> {
}
