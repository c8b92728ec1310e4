/*
 * Each call fetches the source's shuffle-mode handler again and returns its current value.
 */
package common

class WrapperSourceValueFunction internal constructor(internal val source: WrapperSource<*>) : () -> Any? {
    override fun invoke(): Any? {
        return this.source.getShuffleModeHandler().get()
    }
}
