package o

import arrow.core.Eval
import arrow.core.ForListK
import arrow.core.ListK
import arrow.core.extensions.ListKFoldable as FoldableInstance
import kotlin.collections.List

// Every member falls back to the interface's default implementations.
private val foldableInstance = object: FoldableInstance {}

fun instance(): FoldableInstance = foldableInstance

fun <A, B> List<A>.foldLeftList(b: B, f: (B, A) -> B): B =
  instance().run { (ListK(this@foldLeftList) as Kind<ForListK, A>).foldLeft(b, f) }

/**
 * Wraps the list in ListK so the shared instance's default folds apply; the result is cast
 * back to Eval<B>.
 */
fun <A, B> List<A>.foldRightList(b: Eval<B>, f: (A, Eval<B>) -> Eval<B>): Eval<B> =
  instance().run { (ListK(this@foldRightList) as Kind<ForListK, A>).foldRight(b, f) } as Eval<B>
