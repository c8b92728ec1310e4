/*
 * Wraps a layer event so that invoking it hands the event to the view's onLayerEvent handler.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerEvent

internal class DispatchEventLambda(val layerView: OptionLayerView, val event: LayerEvent) : () -> Unit {
    override fun invoke() { layerView.onLayerEvent.invoke(event) }
}
