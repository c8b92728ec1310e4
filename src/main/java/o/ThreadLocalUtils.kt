/*
 * Builds a thread-bound supplier and empty insertion-ordered set and map factories.
 */
package o

fun <T> threadLocalProvider(value : T):  () -> T {
    // Only the calling thread sees value.
    return ThreadLocal<T>()
        .apply { set(value) }
        .let { local -> { local.get() } }
}

fun <T> linkedSet(): Set<T> = LinkedHashSet()
fun <T, R> linkedMap(): MutableMap<T, R> = LinkedHashMap()
