package o;

/**
 * Written for the first commit's o/PanelMenuBindingBase (the abstract panel-menu binding, from
 * o/PanelMenuBinding.2), whose bindable variable `model` has this type. Its implementation
 * o/PanelMenuBinding (still listed) reads the model's title, items and visibility fields; no built
 * file reads a member, so it declares none yet.
 */
public class PanelMenuViewModel {
}
