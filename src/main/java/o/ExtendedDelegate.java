/*
 * Marker interface that adds no members to those inherited from BaseDelegate.
 */
package o;

public interface ExtendedDelegate extends BaseDelegate {
}
