/*
 * Subtype of ApplierBase that adds no members of its own.
 */
package o;

public interface GravityApplier extends ApplierBase {
}
