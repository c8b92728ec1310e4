/*
 * Callable object that asks the dispatcher to dispatch for the option layer view with the flag set
 * to false.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerEventDispatcher

internal class FalseFlagDispatchLambda(val dispatcher: LayerEventDispatcher, val layerView: OptionLayerView) : () -> Unit {
    override fun invoke() { dispatcher.dispatch(layerView, flag = false) }
}
