// Stand-in for the Storyly SDK's product-list source (the SDK's core is not served): what the tree's
// storylylayer/ProductListLoadAction hands to the presenter to load. Its shape only.
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

interface ProductListDataProvider
