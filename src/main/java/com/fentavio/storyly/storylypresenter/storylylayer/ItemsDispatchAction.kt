/*
 * Callback that hands each layer in a given list to dispatchLayer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerManager

internal class ItemsDispatchAction(
    private val layerManager: LayerManager
) : (List<BaseStorylyLayer>) -> Unit {
    override fun invoke(items: List<BaseStorylyLayer>) {
        // In list order; an empty list dispatches nothing.
        items.forEach { item ->
            layerManager.dispatchLayer(item)
        }
    }
}
