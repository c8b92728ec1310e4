/*
 * Pairs a source of wrapped values with a component, plus an unwrapped source.
 */
package common

interface WrapperSource<A> : Source<Wrapper<out A>>, Component<A> {
    fun getShuffleModeHandler(): Source<A>
}
