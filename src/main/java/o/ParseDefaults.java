/*
 * Marker interface that extends BaseDefaults and adds no members.
 */
package o;

public interface ParseDefaults extends BaseDefaults {
}
