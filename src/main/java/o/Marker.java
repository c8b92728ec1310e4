/*
 * Declares no members; implementing it gives only what BoundsDefault defines.
 */
package o;

public interface Marker extends BoundsDefault {}
