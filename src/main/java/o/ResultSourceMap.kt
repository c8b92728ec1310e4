/*
 * Casts distance(p1) to KindValue and maps it through source, turning each Boolean into
 * Present(p1) when true and Absent otherwise.
 */
package o

import app.Absent
import app.Present

class ResultSourceMap(
    private val source: FunctorOps,
    private val outer: ResultSource<*>,
    private val result: KindValue,
    private val distance: (Any?) -> Any?,
) : (Any?) -> KindValue {
    override fun invoke(p1: Any?): KindValue =
        source.map(distance(p1) as KindValue) { matches: Boolean ->
            if (matches) Present(p1) else Absent
        }
}
