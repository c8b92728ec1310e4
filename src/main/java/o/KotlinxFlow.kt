// kotlinx.coroutines' Flow under another name; o/SwitchCompatBindingAdapter.kt (its distinct/
// distinctBy are Flow.distinctUntilChanged's) names Flow itself.
package o

typealias KotlinxFlow<T> = kotlinx.coroutines.flow.Flow<T>
