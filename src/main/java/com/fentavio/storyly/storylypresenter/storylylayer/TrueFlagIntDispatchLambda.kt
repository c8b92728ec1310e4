package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerEventDispatcher

/**
 * Int callback that passes each value it receives, with the flag true, to the dispatcher for the
 * option layer view.
 */
internal class TrueFlagIntDispatchLambda(val dispatcher: LayerEventDispatcher, val layerView: OptionLayerView) : (Int) -> Unit {
    override fun invoke(v: Int) { dispatcher.dispatch(layerView, v, true) }
}
