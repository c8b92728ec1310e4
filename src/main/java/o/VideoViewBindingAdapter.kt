package o

import kotlin.coroutines.Continuation as AbsSavedState
import kotlinx.coroutines.flow.FlowCollector as setOnSeekBarChangeListener

object VideoViewBindingAdapter {
    // The suspending emit reference, viewed as a plain three-argument function
    @JvmStatic
    val axisDurationFunction =
        setOnSeekBarChangeListener<Any>::emit as Function3<setOnSeekBarChangeListener<Any>, Any, AbsSavedState<Unit>, Any>
}
