/*
 * Casts the held receiver to a string array and returns the indexed element.
 */
package o

class ArrayElementGetter(private val receiver: Any) : (Int) -> String {
    override fun invoke(p1: Int): String {
        return (receiver as Array<String>).get(p1)
    }
}
