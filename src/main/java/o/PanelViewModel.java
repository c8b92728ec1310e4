package o;

/**
 * Written for o/PanelBinding, whose bindable variable `viewModel` has this type.
 * The binding reads no member of it, and no other file names it, so it declares none.
 */
public class PanelViewModel {
}
