package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import shared.LayerManager

internal class LogoutPendingNotifier(
    private val layerManager: LayerManager
) : () -> Unit {
    override fun invoke() {
        // Refreshes every layer view currently attached to the container
        layerManager.layerContainer.children.forEach {
            // Other child types are skipped; only LogoutPendingView children get refresh().
            if (it is LogoutPendingView) {
                it.refresh()
            }
        }
    }
}
