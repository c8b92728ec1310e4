/*
 * Open token that pairs a placeholder name with an `f` type value, which `applyToken` switches on.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.f

open class PlaceholderToken(open val placeholder: String, val type: f)
