// Stand-in for the Storyly SDK's product list layer types (the SDK's core is not served), under the
// names the tree's storylylayer/storylyProductList/ProductItemView imports: the product a card
// shows, the card's style and the layer's config. Interfaces with the members that view reads:
// nothing in the tree creates a product list layer, so what fills them is the SDK's.
package common

import android.graphics.Typeface

/** A product as a product card shows it; title and price are formatted for the layer's config. */
interface ProductItemContent {
    fun getTitle(config: ProductListConfig): String?
    fun getPrice(config: ProductListConfig): String?
    fun getImageUrls(): List<String>?
    fun getDescription(): String
    /** The product has a price from before a discount. */
    fun hasOldPrice(): Boolean
}

/** A product card's style (colours as ARGB values, as the SDK's config holds them); null leaves the card's default. */
interface ProductItemStyle {
    val backgroundColor: Long?
    val borderColor: Long?
    val textColor: Long?
    val priceColor: Long?
    val buttonColor: Long?
    val buttonText: String?
    val showTitle: Boolean?
    val showOldPrice: Boolean?
    val showDescription: Boolean?
}

/** The product list layer's config: the font its cards write in. */
interface ProductListConfig {
    val font: Font

    interface Font {
        val typeface: Typeface?
    }
}
