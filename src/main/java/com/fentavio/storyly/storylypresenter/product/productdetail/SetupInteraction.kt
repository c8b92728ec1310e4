/*
 * Starts the buy flow by disabling selection and passing the product item and localization manager
 * to the owner's change callback. It also passes a ResetHandler and a ResultUpdater, which
 * re-enable selection later.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class SetupInteraction(
    private val owner: ProductDetailView,
    private val view: BuyNowView
) : () -> Unit {
    override fun invoke() {
        owner.selectionView.setSelectionState(false)
        val resetHandler = ResetHandler(view, owner)
        val errorHandler = ResultUpdater(view, owner)
        val item = owner.productItem
        // With no productItem the callback is skipped, so selection stays disabled until something
        // else restores it.
        if (item != null) {
            owner.changeCallback()(
                item,
                owner.variantView.localizationManager,
                resetHandler,
                errorHandler
            )
        }
        // A visible panel is animated out and then set to GONE.
        if (owner.panel.visibility == View.VISIBLE) {
            owner.animatePanel(HidePanelAction(owner))
        }
    }
}
