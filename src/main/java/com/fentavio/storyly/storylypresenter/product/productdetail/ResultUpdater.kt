/*
 * Posts each result to the buy-now view's queue. The posted update re-enables selection, scrolls
 * to the top, resets the variant state and shows result.text as the title.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class ResultUpdater(
    private val view: BuyNowView,
    private val owner: ProductDetailView
) : (EventResult) -> Unit {
    fun onResult(result: EventResult) {
        view.post { applyResult(owner, result) }
    }

    override fun invoke(result: EventResult) {
        onResult(result)
    }

    private fun applyResult(owner: ProductDetailView, result: EventResult) {
        owner.selectionView.setSelectionState(true)
        owner.scrollView.fullScroll(View.FOCUS_UP)
        owner.variantView.state = ViewState.Default
        owner.titleView.text = result.text
        // The panel is animated in only when it is hidden, so repeated results do not replay the
        // animation.
        if (owner.panel.visibility != View.VISIBLE) {
            owner.animatePanel {
                owner.panel.visibility = View.VISIBLE
            }
        }
    }
}
