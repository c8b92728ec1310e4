package o;

/**
 * Written for o/checkSelfPermission, which extends it. No file calls a member of
 * it, so it declares none.
 */
abstract class IUnusedAppRestrictionsBackportCallback$Stub<V> {
}
