package o

import arrow.Kind
import arrow.core.Function0

/** Evaluates the factory held by the [Function0] behind this transform. */
fun <A> Kind<Any?, out A>.resolve(): A = (this as Function0<A>).extract()

/** Wraps this factory in a [Function0]. */
fun <A> (() -> A).createProvider(): Function0<A> = Function0(this)
