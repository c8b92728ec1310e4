/*
 * Holds placeholder tokens and a set of non-matching product strings, with lazily computed flags
 * about the token types and equality based on both properties.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.f

/**
 * The container for the product-specific placeholders.
 */
class ProductPlaceholder(
    val fields: List<PlaceholderToken>,
    val nonMatchingProducts: Set<String>,
) {
    /**
     * True when any token has type SalesPrice; it is computed once, on first read.
     */
    val hasSalesPrice: Boolean by lazy { fields.any { it.type == f.SalesPrice } }
    /**
     * True only for exactly one token of type Products; an empty list gives false.
     */
    val hasProductsOnly: Boolean by lazy { fields.size == 1 && fields.all { it.type == f.Products } }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPlaceholder) return false

        if (fields != other.fields) return false
        if (nonMatchingProducts != other.nonMatchingProducts) return false

        return true
    }

    /**
     * Combines both properties with multiplier 31, matching equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + nonMatchingProducts.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductPlaceholder(fields=$fields, nonMatchingProducts=$nonMatchingProducts)"
    }
}
