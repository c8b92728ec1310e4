package o

/**
 * Comonad contract on Kind values: extract, coflatMap extension and duplicate nesting, exposing a
 * Functor.
 */
interface Comonad<F> : Mappable<F> {

    val fx: Functor<F>

    fun <A> extract(fa: Kind<out F, A>): A

    fun <A, B> coflatMap(fa: Kind<out F, A>, f: (Kind<out F, A>) -> B): Kind<F, B>

    fun <A> duplicate(fa: Kind<out F, A>): Kind<F, Kind<F, A>>
}
