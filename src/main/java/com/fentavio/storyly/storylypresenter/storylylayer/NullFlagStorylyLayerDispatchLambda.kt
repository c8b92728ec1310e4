/*
 * Callable object that dispatches for a Storyly layer view through the dispatcher, passing no
 * other arguments.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerEventDispatcher

internal class NullFlagStorylyLayerDispatchLambda(val dispatcher: LayerEventDispatcher, val layerView: StorylyLayerView) : () -> Unit {
    override fun invoke() { dispatcher.dispatch(layerView) }
}
