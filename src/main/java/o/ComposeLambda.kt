/*
 * Function object whose every call delegates to outer's compose, producing a composed Kind.
 */
package o

class ComposeLambda<F>(
        val outer: Composition<F>,
        private val fl: ((Kind<*, *>) -> Any?),
        private val fr: ((Kind<*, *>) -> Any?)
) : (Kind<Any?, Any?>) -> Kind<*, *> {
    override fun invoke(kind2: Kind<Any?, Any?>) =
            outer.compose<Any?, Any?, Any?, Any?>()
}
