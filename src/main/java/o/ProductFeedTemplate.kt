/*
 * Pairs a story JSON with its product placeholders and gives value equality over both.
 */
package o

import org.json.JSONObject

class ProductFeedTemplate(val placeholders: List<ProductPlaceholder>, var storyJson: JSONObject) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFeedTemplate) return false
        if (placeholders != other.placeholders) return false
        // `org.json` `JSONObject` does not override `equals`, so this matches only when both
        // templates hold the same `storyJson` instance.
        if (storyJson != other.storyJson) return false
        return true
    }

    override fun hashCode(): Int {
        var result = placeholders.hashCode()
        // Because `storyJson` is a `var`, reassigning it changes the hash of a template already
        // stored in a hashed collection.
        result = 31 * result + storyJson.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductFeedTemplate(placeholders=$placeholders, storyJSON=$storyJson)"
    }
}
