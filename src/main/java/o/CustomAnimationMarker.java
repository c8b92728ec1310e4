/*
 * Has no members; implementing it marks a type without adding behavior.
 */
package o;

public interface CustomAnimationMarker {}
