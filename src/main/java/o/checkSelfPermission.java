/*
 * Package-private abstract generic subclass that adds no members to its parent.
 */
package o;

abstract class checkSelfPermission<V> extends IUnusedAppRestrictionsBackportCallback$Stub<V> {
}
