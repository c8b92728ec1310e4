/*
 * Fills story templates with products and returns one JSON story per template it can fully fill.
 * `build` walks the templates in order. Each single-value placeholder takes the first product in
 * `productList` for which every token of that placeholder can be replaced in the story text.
 * Products placeholders marked `consumeOnMatch` are set aside and handed to `applyListTokens`,
 * which writes arrays of product id objects in their place. A story is emitted only when every
 * placeholder is filled. Its products are then removed from the shared, mutated `productList`, and
 * building stops early once that list is empty.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.f
import org.json.JSONObject
import kotlin.math.ceil

class ProductFeedBuilder(val productConfig: ProductConfig) {
    /**
     * `productList` is shrunk in place as stories are emitted, so the caller sees only the
     * products left unused.
     */
    fun build(
        storyTemplateList: List<ProductFeedTemplate>,
        productList: MutableList<ProductEntry>
    ): List<JSONObject> {
        val output = mutableListOf<JSONObject>()

        // The `po` label lets a template that cannot be fully filled be dropped without running
        // the list step.
        po@ for (feedTemplate in storyTemplateList) {
            // Holds the product ids taken by placeholders of this story, so one product fills at
            // most one placeholder per story.
            val usedProducts = mutableSetOf<String>()
            var storyJson = feedTemplate.storyJson.toString()
            // Products tokens deferred to `applyListTokens`; because this is a set, a token
            // deferred on every scanned product is kept once.
            val skippedProducts: MutableSet<ProductsToken> = mutableSetOf()

            for (placeholder in feedTemplate.placeholders) {
                // Each placeholder rescans the whole list from the start, so products earlier in
                // the list are preferred.
                val iterator = productList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()

                    // The id is recorded on the placeholder before trying and removed only on
                    // success at the later step. A product that fails therefore stays in
                    // `usedProductKeys`, and any later scan of this same placeholder object skips
                    // it.
                    if (usedProducts.contains(item.productId) ||
                        placeholder.usedProductKeys.contains(item.productId)
                    ) {
                        continue
                    }
                    placeholder.usedProductKeys.add(item.productId)
                    // Tokens are applied one after another to the same string, so a filled story
                    // holds every token's value. A null from any token abandons this product and
                    // leaves the story unchanged.
                    var s: String? = storyJson
                    for (token in placeholder.tokens) {
                        s = applyToken(token, item, s ?: "", placeholder, skippedProducts)
                        if (s == null) {
                            break
                        }
                    }
                    if (s == null) {
                        continue
                    }
                    placeholder.usedProductKeys.remove(item.productId)
                    storyJson = s
                    usedProducts.add(item.productId)
                    break
                }
            }

            // A deferred placeholder never adds a product, so it is subtracted. For example, with
            // 3 placeholders and 1 deferred, exactly 2 products must have been used.
            if (feedTemplate.placeholders.size - skippedProducts.size != usedProducts.size) {
                continue@po
            }

            // A true result means no products remain, so later templates are not tried.
            if (applyListTokens(skippedProducts.toList(), productList, usedProducts, storyJson, output)) {
                return output
            }
        }

        return output
    }

    /**
     * Fills the list placeholders and appends the story when all of them are allocated.
     * Returns true when no products are left afterwards.
     */
    private fun applyListTokens(
        tokens: List<ProductsToken>,
        productList: MutableList<ProductEntry>,
        usedProducts: MutableSet<String>,
        storyJson: String,
        output: MutableList<JSONObject>
    ): Boolean {
        // Working copy, so a story that fails the list step leaves nothing behind.
        var storyJson1 = storyJson
        // Each list token starts as unplaced; the story is kept only if all of them become true.
        val placeholderUsed = tokens.associateWith { _ -> false }.toMutableMap()

        tokens.forEach { token ->
            val listItem = mutableListOf<String>()
            val assignedIds = mutableSetOf<String>()

            // Eligible products are unused ones with at least one image, taken in list order. If
            // the list is empty this never runs, the token stays false and the story is dropped.
            productList.forEachIndexed { index, product ->
                if (!usedProducts.contains(product.productId) &&
                    !product.imageUrls.isNullOrEmpty()
                ) {
                    listItem.add(productJson(product))
                    assignedIds.add(product.productId)
                    // Replacing the quoted form `"@{name}"` swaps the whole JSON string value for
                    // an array. `usedProducts` is updated at once, so the next list token cannot
                    // take the same products.
                    if (assignedIds.size == token.count) {
                        storyJson1 = storyJson1.replace(
                            "\"@{" + token.placeholder + "}\"",
                            "[${listItem.joinToString(",")}]"
                        )
                        placeholderUsed[token] = true
                        usedProducts.addAll(assignedIds)
                        // This return targets the outer `tokens.forEach` lambda, so it stops the
                        // product scan and moves on to the next token.
                        return@forEach
                    }
                }
                // At the end of the list a partial fill is still accepted if it reaches
                // `minCount`. For example, with count 5, minCount 1 and 3 eligible products, the
                // placeholder gets a 3-item array; with 0 it stays unfilled.
                if (index == productList.size - 1) {
                    if (token.minCount <= assignedIds.size) {
                        storyJson1 = storyJson1.replace(
                            "\"@{" + token.placeholder + "}\"",
                            "[${listItem.joinToString(",")}]"
                        )
                        placeholderUsed[token] = true
                        usedProducts.addAll(assignedIds)
                        return@forEach
                    } else {
                        return@forEach
                    }
                }
            }
        }

        // Append jsonString if every list feed is allocated
        if (!placeholderUsed.values.any { it == false }) {
            // With no list tokens at all, no value is false, so the story is appended directly.
            output.add(JSONObject(storyJson1))
            // Cleanup used products
            productList.removeAll {
                usedProducts.contains(it.productId)
            }
            if (productList.isEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the story text with this token's placeholder replaced, or null when this product
     * lacks the needed data. A null makes `build` try the next product.
     */
    private fun applyToken(
        token: PlaceholderToken,
        product: ProductEntry,
        jsonString: String,
        spec: PlaceholderSpec,
        skippedProducts: MutableSet<ProductsToken>
    ): String? {
        // This unquoted form is replaced inside existing JSON string values, and every occurrence
        // is replaced case-sensitively.
        val pToken = "@{" + token.placeholder + "}"
        return when (token.type) {
            f.Title -> {
                // Escaping keeps quotes or backslashes in the title from ending the surrounding
                // JSON string early.
                jsonString.replace(pToken, escapeJson(product.title), false)
            }
            f.Image -> {
                val imageToken = token as? ImageToken ?: return null
                // The image index is 1-based: `_image_1` reads `imageUrls[0]`, and a missing list
                // or an out-of-range index yields null.
                val imageUrl = product.imageUrls?.getOrNull(imageToken.index - 1)
                    ?: return null
                jsonString.replace(pToken, imageUrl, false)
            }
            f.CTA -> {
                jsonString.replace(pToken, product.ctaUrl, false)
            }
            f.Description -> {
                val description = product.description ?: return null
                jsonString.replace(pToken, escapeJson(description), false)
            }
            f.Price -> {
                // With `useAlternatePrice`, only the original price is formatted. Otherwise
                // `price` is formatted first, falling back to `originalPrice` when that gives
                // null. A null formatter yields null either way.
                val price = if (spec.useAlternatePrice.value) {
                    productConfig.formatter()?.format(product.originalPrice, product.currency)
                } else {
                    productConfig.formatter()?.format(product.price, product.currency)
                        ?: productConfig.formatter()?.format(product.originalPrice, product.currency)
                } ?: return null
                jsonString.replace(pToken, price, false)
            }
            f.SalesPrice -> {
                val price = (product.price ?: return null)
                val formatted = productConfig.formatter()
                    ?.format(price, product.currency) ?: return null
                jsonString.replace(pToken, formatted, false)
            }
            f.Discount -> {
                // The discount is shown only when the sale price is below the original, and the
                // percentage is rounded up. For example, original 80 and price 59 give 21/80 =
                // 26.25, then 27, then "27%".
                val price = product.price ?: return null
                if (price >= product.originalPrice) {
                    return null
                }
                val discount = ceil(100 * ((product.originalPrice - price) / product.originalPrice)).toInt()
                jsonString.replace(pToken, "$discount%", false)
            }
            f.CTAText -> {
                val text = product.ctaText ?: return null
                jsonString.replace(pToken, text, false)
            }
            f.ProductID -> {
                jsonString.replace(pToken, product.productId, false)
            }
            f.ProductGroupID -> {
                jsonString.replace(pToken, product.productGroupId, false)
            }
            f.Products -> {
                val productsToken = token as? ProductsToken ?: return null
                // The product is unmarked so the placeholder keeps scanning. Returning null means
                // it is never filled here, and its token is instead filled later by
                // `applyListTokens`.
                if (spec.consumeOnMatch.value) {
                    skippedProducts.add(productsToken)
                    spec.usedProductKeys.remove(product.productId)
                    return null
                }

                // Without `consumeOnMatch`, the placeholder becomes a one-element array holding
                // this product.
                jsonString.replace(
                    "\"@{" + productsToken.placeholder + "}\"",
                    "[${productJson(product)}]"
                )
            }
        }
    }

    /**
     * `JSONObject.quote` returns a quoted, escaped literal. Dropping its outer quotes gives text
     * that can sit inside an existing string; for example, `a"b` becomes `a\"b`.
     */
    private fun escapeJson(value: String): String {
        val quoted = JSONObject.quote(value)
        return quoted.substring(1, quoted.length - 1)
    }

    companion object {
        /**
         * Builds `{"product_group_id":"…","product_id":"…"}`, the item format used in every
         * products array.
         */
        fun productJson(product: ProductEntry): String {
            return "{\"${"product_group_id"}\":\"" +
                    "${product.productGroupId}" +
                    "\",\"${"product_id"}\":\"" +
                    "${product.productId}\"}"
        }
    }
}
