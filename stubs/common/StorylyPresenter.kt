// Stand-in for the Storyly SDK's story presenter (the SDK's core is not served), under the name
// the tree's storylylayer callbacks import (ProductListLoadAction, SignupDataEnableAction): it
// loads a product list layer's products, and runs the sign-up action with the sign-up data flag
// set. An interface: nothing in the tree creates a presenter.
package common

import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListDataProvider

interface StorylyPresenter {
    var signupData: Boolean

    fun loadProducts(source: ProductListDataProvider)

    fun signupAction(): () -> Unit
}
