/*
 * Rewrites, in place, the stories of each automated shoppable story group in a JSON array, using
 * that group's products from the product config. The group's name is the key into the config's
 * product feed. Existing stories that yield placeholder groups become templates. StoryGroupAdapter
 * fills those templates from the products, pass after pass, while passes keep consuming products.
 * An exception inside one group is swallowed and processing moves on to the next group.
 */
package core

import com.fentavio.storyly.StoryGroupType
import o.`EmojiCompat$Config`
import o.TextViewOnReceiveContentListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the stories of automated shoppable story groups from the products of the product config.
 */
class AutomatedShoppableProcessor {
    @JvmField
    val parser: Lazy<ProductPlaceholderParser> = lazy { ProductPlaceholderParser() }

    fun process(
        productConfig: ProductConfig,
        storyGroupsJson: JSONArray
    ): JSONArray {
        // With a null or empty feed, nothing is parsed and the input array comes back untouched.
        if (productConfig.productFeed().isNullOrEmpty()) {
            return storyGroupsJson
        }
        val storyGroupAdapter = StoryGroupAdapter(productConfig)
        storyGroupsJson.objectIterator().forEach { storyGroupJsonObject ->
            try {
                if (storyGroupJsonObject["type"] != StoryGroupType.AUTOMATED_SHOPPABLE.customName) {
                    return@forEach
                }
                // A group whose name has no products, or only an empty list, gets its stories
                // replaced by the storiesBuilder output and is not templated.
                val products = productConfig.productFeed()?.get(
                    storyGroupJsonObject.getString("name")
                )?.takeIf { it.isNotEmpty() } ?: run {
                    val storiesBuilder = `EmojiCompat$Config`()
                    storyGroupJsonObject.put(
                        "stories", storiesBuilder.valueOf()
                    )
                    return@forEach
                }
                val parsedProducts =
                    TextViewOnReceiveContentListener.`ag$a`(products.map { product -> product.copy() })
                val storiesJsonArray = storyGroupJsonObject["stories"] as JSONArray
                val cachedStories = ArrayList<JSONObject>()
                storiesJsonArray.objectIterator().forEach { storyJsonObject -> cachedStories.add(storyJsonObject) }
                val mappedCachedStories =
                    TextViewOnReceiveContentListener.Instrument(cachedStories).mapNotNull { storyJsonObject ->
                        val placeholderGroups = TextViewOnReceiveContentListener.getInitSettings(
                            parser.value.parse(storyJsonObject).values
                        )
                        // Stories with no placeholder groups are dropped here, so they are absent
                        // from the regenerated stories.
                        if (placeholderGroups.isEmpty()) {
                            null
                        } else {
                            ProductFeedTemplate(
                                placeholderGroups.map { placeholders ->
                                    ProductPlaceholderState(placeholders, LinkedHashSet())
                                },
                                storyJsonObject
                            )
                        }
                    }
                val updatedStateJsonArray = JSONArray()
                // The loop relies on generateStories removing used products from parsedProducts.
                // It stops once a pass removes none, or no products remain. For example, with 10
                // products and 4 used per pass, the count goes 10, 6, 2, 0 over three passes.
                var productCount = parsedProducts.size
                storyGroupAdapter.generateStories(mappedCachedStories, parsedProducts)
                    .forEach { element -> updatedStateJsonArray.put(element) }
                // Generate again as long as the previous pass still used up products.
                while (productCount != parsedProducts.size && parsedProducts.isNotEmpty()) {
                    productCount = parsedProducts.size
                    storyGroupAdapter.generateStories(
                        TextViewOnReceiveContentListener.Instrument(mappedCachedStories), parsedProducts
                    ).forEach { element -> updatedStateJsonArray.put(element) }
                }
                // Only now are the original stories replaced, so an exception thrown earlier
                // leaves them in place.
                storyGroupJsonObject.put("stories", updatedStateJsonArray)
            } catch (e: Exception) {
            }
        }
        // The same array object is returned, with its group objects modified.
        return storyGroupsJson
    }
}
