package o

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object VideoViewBindingAdapter {
    // The suspending emit reference, viewed as a plain three-argument function
    @JvmStatic
    val axisDurationFunction =
        FlowCollector<Any>::emit as Function3<FlowCollector<Any>, Any, Continuation<Unit>, Any>
}
