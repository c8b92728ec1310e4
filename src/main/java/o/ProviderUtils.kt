package o

import arrow.Kind
import arrow.core.Function0 as Provider

/** Evaluates the factory held by the [Provider] behind this transform. */
fun <A> Kind<Any?, out A>.resolve(): A = (this as Provider<A>).extract()

/** Wraps this factory in a [Provider]. */
fun <A> (() -> A).createProvider(): Provider<A> = Provider(this)
