/*
 * Joins error raising with error type G and binding over F.
 */
package shared

interface ErrorBindable<F, G> : ErrorRaising<F, G>, Bindable<F>
