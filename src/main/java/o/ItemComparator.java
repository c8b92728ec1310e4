package o;

/**
 * Written for the first commit's o/AppRootDiffCallback, which is given one and uses it as an
 * {@link ItemContentComparator}.
 */
public interface ItemComparator {
}
