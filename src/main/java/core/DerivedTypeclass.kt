/*
 * Declares an interface that extends BaseTypeclass over the same F, adding no abstract members.
 */
package core

interface DerivedTypeclass<F> : BaseTypeclass<F> {
    /**
     * Nested class with no members; its instances carry no state.
     */
    class Defaults
}
