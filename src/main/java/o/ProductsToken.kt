package o

import com.fentavio.storyly.data.managers.product.feed.f

/**
 * A product list placeholder ("p_<group>_products"): o/ProductFeedBuilder fills it with up to
 * count products, or with fewer when the products run out and at least minCount were found.
 */
class ProductsToken(override val placeholder: String, val minCount: Int, val count: Int) : PlaceholderToken(placeholder, f.Products)
