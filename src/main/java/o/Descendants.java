/*
 * Adds no members of its own, so any implementer is simply an Ancestors.Node.
 */
package o;

public interface Descendants
extends Ancestors.Node {
}
