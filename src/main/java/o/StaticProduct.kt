/*
 * Serializable product with five optional string fields mapped to snake_case JSON keys, all
 * defaulting to null. Prices are kept as raw strings and never parsed here. `equals`, `hashCode`
 * and `toString` cover all fields, so two instances decoded from the same JSON compare equal.
 */
package o

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field may be absent from the input, because the defaults let kotlinx.serialization decode
 * objects that omit any key.
 */
@Serializable
internal class StaticProduct(
    /**
     * General title assigned to the product
     */
    @SerialName("title")
    val title: String? = null,

    /**
     * General price assigned to the product
     */
    @SerialName("price")
    val price: String? = null,

    /**
     * Discounted price assigned to the product
     */
    @SerialName("sales_price")
    val salesPrice: String? = null,

    @SerialName("url")
    val url: String? = null,

    /**
     * List of image urls
     */
    @SerialName("image_urls")
    val imageUrls: List<String>? = null
) {

    /**
     * `imageUrls` is compared with list equality, so element order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticProduct) return false

        if (title != other.title) return false
        if (price != other.price) return false
        if (salesPrice != other.salesPrice) return false
        if (url != other.url) return false
        if (imageUrls != other.imageUrls) return false

        return true
    }

    /**
     * Null fields contribute 0, following the usual 31-multiplier scheme, so the hash agrees with
     * `equals`.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (salesPrice?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StaticProduct(" +
                "title=$title, " +
                "price=$price, " +
                "salesPrice=$salesPrice, " +
                "url=$url, " +
                "imageUrls=$imageUrls" +
                ")"
    }
}
