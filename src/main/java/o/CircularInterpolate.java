/*
 * Marker interface adding no members to BaseInterpolate.
 */
package o;

public interface CircularInterpolate extends BaseInterpolate {}
