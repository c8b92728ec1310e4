/*
 * Wraps a stored layer detail as a no-argument callback that hands it to updateLayerDetail when
 * invoked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerManager

internal class DetailUpdateAction(
    private val layerManager: LayerManager,
    private val layerDetail: LayerDetail
) : () -> Unit {
    override fun invoke() {
        // Remaining parameters keep their defaults
        layerManager.updateLayerDetail(layerDetail)
    }
}
