package o;

/**
 * Written for o/RemoveItemBinding, the base binding whose bindable field
 * {@code removeItem} holds it. No caller names a member of it, so it holds none.
 */
public interface RemoveItemViewModel {
}
