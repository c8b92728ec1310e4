// Written for o/SwitchCompatBindingAdapter.kt: the name it gives kotlinx.coroutines'
// Flow (its distinct/distinctBy are Flow.distinctUntilChanged's).
package o

typealias `SeekBarBindingAdapter$1`<T> = kotlinx.coroutines.flow.Flow<T>
