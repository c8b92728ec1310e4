/*
 * Finds `@{p_…}` placeholders in a story's JSON text and turns each into a typed token. `parse`
 * groups the tokens by the segment right after `p_`, and `tokenOf` picks the token kind by
 * whole-name matching against one suffix pattern per kind. A name whose suffix matches no pattern
 * still creates its group, but that group stays empty. The resulting map feeds the placeholder
 * setup that `ProductFeedBuilder` later fills.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.f
import common.ImageProductField as ImageToken
import org.json.JSONObject

class ProductPlaceholderParser {
    /**
     * Group 1 is the full name and group 2 the group key; `.+?` stops at the first closing brace.
     * For example, `@{p_a_title}` gives group "a" and name "p_a_title".
     */
    val placeholderRegex = "@\\{(p_([:alnum:]+).+?)\\}".toRegex()

    val titleRegex = "p_[:alnum:]+_title".toRegex()

    val imageRegex = "p_[:alnum:]+_image_(\\d+)".toRegex()

    val ctaRegex = "p_[:alnum:]+_cta".toRegex()

    val descRegex = "p_[:alnum:]+_desc".toRegex()

    val priceRegex = "p_[:alnum:]+_price".toRegex()

    val salesPriceRegex = "p_[:alnum:]+_s_price".toRegex()

    val discountRegex = "p_[:alnum:]+_discount".toRegex()

    val ctaTextRegex = "p_[:alnum:]+_cta_text".toRegex()

    val productsRegex = "p_[:alnum:]+_products".toRegex()

    val productGroupIdRegex = "p_[:alnum:]+_pgid".toRegex()

    val productIdRegex = "p_[:alnum:]+_pid".toRegex()

    /**
     * Tokens keep their order of appearance, and a placeholder written twice yields two tokens.
     * Any exception during the scan discards everything and returns an empty map.
     */
    fun parse(story: JSONObject): Map<String, List<PlaceholderToken>> {
        return try {
            val placeholderMap = mutableMapOf<String, MutableList<PlaceholderToken>>()
            story.toString().also { json ->
                placeholderRegex.findAll(json).forEach { match ->
                    val group = match.groupValues[2]
                    if (!placeholderMap.containsKey(group)) {
                        placeholderMap[group] = mutableListOf()
                    }
                    tokenOf(match.groupValues[1])?.let {
                        placeholderMap[group]?.add(it)
                    }
                }
            }

            placeholderMap
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Every pattern must match the whole name, so `_cta` does not also match `_cta_text`. Returns
     * null for unknown suffixes.
     */
    fun tokenOf(s: String): PlaceholderToken? {
        return if (titleRegex.matches(s)) {
            PlaceholderToken(s, f.Title)
        } else if (imageRegex.matches(s)) {
            val m = imageRegex.matchEntire(s)
            if (m != null) {
                // The digits after `_image_` become the 1-based image index. A digit run too large
                // for `Int` throws, which empties the whole `parse` result.
                ImageToken(s, m.groupValues[1].toInt())
            } else null
        } else if (ctaRegex.matches(s)) {
            PlaceholderToken(s, f.CTA)
        } else if (descRegex.matches(s)) {
            PlaceholderToken(s, f.Description)
        } else if (priceRegex.matches(s)) {
            PlaceholderToken(s, f.Price)
        } else if (salesPriceRegex.matches(s)) {
            PlaceholderToken(s, f.SalesPrice)
        } else if (discountRegex.matches(s)) {
            PlaceholderToken(s, f.Discount)
        } else if (ctaTextRegex.matches(s)) {
            PlaceholderToken(s, f.CTAText)
        } else if (productsRegex.matches(s)) {
            ProductsToken(s, 1, 5)
        } else if (productIdRegex.matches(s)) {
            PlaceholderToken(s, f.ProductID)
        } else if(productGroupIdRegex.matches(s)) {
            PlaceholderToken(s, f.ProductGroupID)
        } else null
    }
}
