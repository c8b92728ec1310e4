/*
 * Subtype of Mappable that declares no members of its own.
 */
package o;

public interface MappableResult extends Mappable {

}
