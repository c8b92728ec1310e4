package o;

/**
 * Written for its caller o/ItemBinding: the bindable model of its item row (its
 * item variable). No file reads a member of it, so it declares none.
 */
public class ItemModel {
}
