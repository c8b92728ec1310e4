/*
 * Holds an empty ListenerBuilder configuration lambda that does nothing.
 */
package app

class ListenerDefaults {
    private val noOpConfig: ListenerBuilder.() -> Unit = {}
}
