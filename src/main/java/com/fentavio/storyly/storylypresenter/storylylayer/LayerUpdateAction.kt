/*
 * Holds one LogoutPendingView and, each time it is invoked as a no-argument callback, passes it to
 * updateLayerView.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerManager

internal class LayerUpdateAction(
    private val layerManager: LayerManager,
    private val logoutPendingView: LogoutPendingView
) : () -> Unit {
    override fun invoke() {
        // Remaining parameters keep their defaults
        layerManager.updateLayerView(logoutPendingView)
    }
}
