/*
 * An animation end action that hides the detail panel by setting it to GONE.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class HidePanelAction(
    private val owner: ProductDetailView
) : () -> Unit {
    override fun invoke() {
        owner.panel.visibility = View.GONE
    }
}
