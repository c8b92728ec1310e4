package o;

/**
 * Adds nothing to BaseInsetsSource and only gives that contract this type name.
 */
public interface InsetsSource extends BaseInsetsSource {}
