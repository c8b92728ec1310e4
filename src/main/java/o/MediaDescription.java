/*
 * Marker interface that adds no members, so implementers owe only what BaseInterface declares.
 */
package o;

public interface MediaDescription extends BaseInterface {
}
