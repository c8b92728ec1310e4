package o;

/**
 * Written for the first commit's o/AppCompatDelegate, the base binding whose bindable field
 * {@code removeItem} holds it. No caller names a member of it, so it holds none.
 */
public interface RemoveItemViewModel {
}
