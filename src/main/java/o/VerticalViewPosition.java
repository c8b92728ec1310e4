/*
 * Marker interface adding no members to ViewPositionBase.
 */
package o;

public interface VerticalViewPosition extends ViewPositionBase {}
