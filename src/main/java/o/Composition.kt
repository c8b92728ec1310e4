/*
 * Contract producing a Kind nested inside F, parameterised by four type variables.
 */
package o

interface Composition<F> {

    fun <A, B, C, D> compose(): Kind<Kind<F, C>, D>
}
