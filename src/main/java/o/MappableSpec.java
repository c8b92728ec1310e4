/*
 * Marker interface extending Mappable without declaring any members of its own.
 */
package o;

public interface MappableSpec extends Mappable {
}
