package o;

/**
 * Written for o/addOnRebindCallback, which extends it. No file calls or
 * overrides a member of it, so it is a plain interface with none.
 */
public interface setSelectedItemPosition<S> {
}
