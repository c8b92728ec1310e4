package o;

/**
 * Written for its caller o/ExpandedFormatBinding: the bindable model its layout
 * binds (its expandedFormat variable). No file reads a member of it, so it declares none.
 */
public class ExpandedFormatModel {
}
