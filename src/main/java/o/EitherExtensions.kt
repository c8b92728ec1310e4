package o

import o.Kind

/** Wraps [o] as a left value of `asBinder` */
fun <L> leftValue(o: L): asBinder<L, *> =
    asBinder.`$values`(o)

/** Wraps [o] as a right value of `asBinder` */
fun <R> rightValue(o: R): asBinder<*, R> =
    asBinder.values(o)

/**
 * flatMap for Kind
 */
infix fun <A, B, C> Kind<out Kind<Any, A>, B>.flatMap(f: (B) -> asBinder<A, C>): asBinder<A, C> {
  // The cast assumes this is an asBinder; any other implementation throws ClassCastException here.
  @Suppress("UNCHECKED_CAST")
  val either = this as asBinder<A, B>
  // A valueOf case carries no B, so it is returned unchanged and f is never called.
  @Suppress("UNCHECKED_CAST")
  return when (either) {
    is asBinder.InstrumentAction -> f(either.valueOf() as B)
    is asBinder.valueOf -> either as asBinder<A, C>
  }
}

/**
 * Ap for Kind
 */
infix fun <A, B, C> Kind<out Kind<Any, A>, B>.ap(ff: Kind<out Kind<Any, A>, (B) -> C>): asBinder<A, C> {
  // When this is a valueOf case it is returned as is and ff is never used.
  @Suppress("UNCHECKED_CAST")
  return flatMap { b -> (ff as asBinder<A, (B) -> C>).`$values` { f -> f(b) } }
}


/**
 * newLeft builds valueOf and newRight builds InstrumentAction, the same cases rightOrElse uses.
 */
fun <A> newLeft(o: A): asBinder<A, *> = asBinder.valueOf(o)

fun <A> newRight(o: A): asBinder<*, A> = asBinder.InstrumentAction(o)

/** Returns this value as a right value, or the result of [fallback] as a left value when this is null */
infix fun <A, B> B?.rightOrElse(fallback: () -> A): asBinder<A, B> = if (this == null) asBinder.valueOf(fallback()) else asBinder.InstrumentAction(this)
