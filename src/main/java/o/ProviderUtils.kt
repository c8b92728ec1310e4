package o

/** Evaluates the factory held by the [Provider] behind this transform. */
fun <A> Transform<Any?, out A>.resolve(): A = (this as Provider<A>).factory()

/** Wraps this factory in a [Provider]. */
fun <A> (() -> A).createProvider(): Provider<A> = Provider(this)
