/*
 * Marker interface that declares no methods and imposes nothing on implementers.
 */
package o;

public interface EmptyListener {
}
