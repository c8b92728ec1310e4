package o;

/**
 * Written for o/AppRootDiffCallback: decides whether an old and a new
 * {@link Item} show the same content (areContentsTheSame).
 */
public interface ItemContentComparator extends ItemComparator {
    boolean areContentsTheSame(Item oldItem, Item newItem);
}
