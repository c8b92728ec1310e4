/*
 * Ignores its argument and posts a reset to the buy-now view's queue. The reset re-enables
 * selection, puts the variant view back to Default and closes the detail view with success.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

internal class ResetHandler(
    private val view: BuyNowView,
    private val owner: ProductDetailView
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        postReset()
    }

    private fun postReset() {
        view.post { resetState(owner) }
    }

    private fun resetState(owner: ProductDetailView) {
        owner.selectionView.setSelectionState(true)
        owner.variantView.state = ViewState.Default
        owner.close(CloseReason.WithSuccess)
    }
}
