package o;

/**
 * Written for the first commit's o/AppRootDiffCallback: decides whether an old and a new
 * {@link Item} show the same content (areContentsTheSame).
 */
public interface ItemContentComparator extends ItemComparator {
    boolean areContentsTheSame(Item oldItem, Item newItem);
}
