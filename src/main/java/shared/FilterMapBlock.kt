/*
 * Maps a value through f and turns the optional result into a container: Absent becomes v.empty(),
 * and Present is wrapped with v.wrap.
 */
package shared

import app.Absent
import app.OptionalValue as Maybe
import app.Present
import kotlin.jvm.internal.Lambda

class FilterMapBlock<F, A, B>(
    private val v: FilterBindable<F>,
    private val f: (A) -> Maybe<B>
) : Lambda<Container<F, B>>(1), (A) -> Container<F, B> {

    override fun invoke(p1: A): Container<F, B> {
        return when (val sl = f(p1)) {
            is Absent -> v.empty()
            is Present -> v.wrap(sl.value)
        }
    }
}
