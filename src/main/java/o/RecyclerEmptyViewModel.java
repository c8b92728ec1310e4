package o;

/**
 * Written for o/RecyclerEmptyBinding (a recycler with an empty-state text),
 * whose bindable variable `viewModel` has this type. No file reads a member of it, so it declares none.
 */
public class RecyclerEmptyViewModel {
}
