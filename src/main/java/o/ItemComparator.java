package o;

/**
 * Written for o/AppRootDiffCallback, which is given one and uses it as an
 * {@link ItemContentComparator}.
 */
public interface ItemComparator {
}
