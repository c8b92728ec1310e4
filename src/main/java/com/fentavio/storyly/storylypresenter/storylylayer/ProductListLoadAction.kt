package com.fentavio.storyly.storylypresenter.storylylayer

import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListDataProvider
import common.StorylyPresenter

/**
 * Hands the product list to the presenter for loading.
 * @param presenter presenter that loads the products
 * @param productSource product list that will be loaded
 */
internal class ProductListLoadAction constructor(
    private val presenter: StorylyPresenter,
    private val productSource: ProductListDataProvider
) : () -> Unit {
    /**
     * Each call hands the same provider to the presenter again; the action holds no state of its
     * own and can be invoked repeatedly.
     */
    override fun invoke() {
        presenter.loadProducts(productSource)
    }
}
