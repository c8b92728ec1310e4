/*
 * Final subclass that adds nothing to RootBase, usable where a concrete RootBase is needed.
 */
package o;

public final class RootPlaceholder extends RootBase {
}
