/*
 * Stand-in for the Storyly SDK's public view (an outside SDK no registry serves): given a
 * StorylyInit (the tree's o/StorylyInit), it loads the story groups from the Storyly API, here
 * the stand-in server (setting "storyly.api.url", GET story-groups?token=<storylyId>), shows
 * them in its story bar and tells its listener; a tapped group opens the story dialog (the
 * tree's StorylyShowListener / StorylyDismissListener report it shown and dismissed) with the
 * story's share sheet (copy link). openCart shows the tree's cart sheet: its quantity changes go to
 * the host's StorylyProductListener, whose answer updates the sheet; checkout is reported there too.
 * openProduct shows a product's detail panel, whose buy now goes to the listener's add to cart.
 */
package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fentavio.storyly.core.Product
import com.fentavio.storyly.core.ProductDataManager
import com.fentavio.storyly.core.ProductVariant
import com.fentavio.storyly.storylypresenter.product.productdetail.EventResult
import com.fentavio.storyly.storylypresenter.product.productdetail.ProductDetailView
import com.fentavio.storyly.storylylist.BadgeInfo
import com.fentavio.storyly.storylypresenter.cart.Cart
import com.fentavio.storyly.storylypresenter.cart.CartConfig
import com.fentavio.storyly.storylypresenter.cart.CartItem
import com.fentavio.storyly.storylypresenter.cart.CartTheme
import com.fentavio.storyly.storylypresenter.cart.ItemsResult
import com.fentavio.storyly.storylypresenter.cart.PopupResult
import com.fentavio.storyly.storylypresenter.cart.sheet.CartSheet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import android.view.ViewGroup
import com.fentavio.storyly.storylylist.StorylyGroupItem
import com.fentavio.storyly.storylylist.StorylyListRecyclerView
import com.fentavio.storyly.storylypresenter.share.ShareSheetLayout
import common.LocalizedStrings
import o.StoryGroup
import o.StorylyDismissListener
import o.StorylyInit
import o.StorylyShowListener
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

enum class StoryGroupType { Default, MomentsDefault }
enum class StoryGroupSize { Large, Small, Custom }
enum class PlayMode { Default, StoryGroup, Story }
enum class StoryGroupListOrientation { Horizontal }

/** A story of a group (the public model's member). */
class Story(val uniqueId: String, val title: String)
class MomentsUser
class StoryStyle

/** The SDK's config; the product list settings decide whether locked products are listed. */
class StorylyConfig(val productSettings: com.fentavio.storyly.core.ProductListSettings) {
    class Builder {
        private var includeLocked = false
        fun setShowLockedProducts(value: Boolean) = apply { includeLocked = value }
        fun build() = StorylyConfig(com.fentavio.storyly.core.ProductListSettings(includeLocked))
    }
}

interface StorylyListener {
    fun storylyLoaded(view: StorylyView, groups: List<StoryGroup>) {}
    fun storylyLoadFailed(view: StorylyView, message: String) {}
    fun storylyStoryShown(view: StorylyView) {}
    fun storylyStoryDismissed(view: StorylyView) {}
}

/** The host's cart: a quantity change (answer with the new cart or an error text) and checkout. */
interface StorylyProductListener {
    fun storylyUpdateCart(view: StorylyView, item: CartItem?, quantity: Int, onSuccess: (Cart) -> Unit, onFail: (String) -> Unit)
    fun storylyCheckout(view: StorylyView)
    fun storylyAddToCart(view: StorylyView, product: Product, variant: ProductVariant?, onSuccess: () -> Unit, onFail: (String) -> Unit)
}

class StorylyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val localizer = LocalizedStrings(context)
    val storyBar = StorylyListRecyclerView(context, this)
    var storylyListener: StorylyListener? = null
    var storylyProductListener: StorylyProductListener? = null
    private var cartSheet: CartSheet? = null
    val cartSheetView: View? get() = cartSheet
    var productDetailView: ProductDetailView? = null
        private set
    var storyDialog: Dialog? = null
        private set
    private var groups: List<StoryGroup> = emptyList()

    var storylyInit: StorylyInit? = null
        set(value) { field = value; refresh() }

    init {
        addView(storyBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Loads the story groups of the set StorylyInit again. */
    fun refresh() {
        val init = storylyInit ?: return
        val main = Handler(Looper.getMainLooper())
        thread(name = "storyly-load") {
            try {
                val json = JSONObject(get("story-groups?token=" + URLEncoder.encode(init.storylyId, "UTF-8")))
                val array = json.optJSONArray("groups") ?: JSONArray()
                val items = (0 until array.length()).map { item(array.getJSONObject(it)) }
                val loaded = (0 until array.length()).map { group(array.getJSONObject(it), it) }
                main.post {
                    groups = loaded
                    storyBar.groupAdapter.setItems(items)
                    storylyListener?.storylyLoaded(this, loaded)
                }
            } catch (e: Exception) {
                main.post { storylyListener?.storylyLoadFailed(this, e.message ?: e.toString()) }
            }
        }
    }

    /** Opens the story dialog at the group at index. */
    fun openStory(index: Int) {
        val dialog = Dialog(context)
        dialog.setContentView(ShareSheetLayout(context, localizer,
            (System.getProperty(ProductDataManager.API_URL) ?: "") + "share/" + (groups.getOrNull(index)?.uniqueId ?: "")))
        dialog.setOnShowListener(StorylyShowListener(this, groups, PlayMode.Default, index))
        dialog.setOnDismissListener(StorylyDismissListener(this))
        storyDialog = dialog
        dialog.show()
    }

    /** Shows the cart sheet over the view. */
    fun openCart(cart: Cart, theme: CartTheme?) {
        val sheet = CartSheet(context, CartConfig(), cart, theme) { cartSheet = null }
        sheet.onGoToCheckout = { cartSheet = null; storylyProductListener?.storylyCheckout(this) }
        sheet.loader = { item, quantity, onItems, onError ->
            storylyProductListener?.storylyUpdateCart(this, item, quantity, { onItems(ItemsResult(it.items, it)) }, { onError(PopupResult(it)) })
        }
        cartSheet = sheet
        addView(sheet, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The sheet starts hidden; the SDK opens it expanded.
        val root = sheet.getChildAt(0) as ViewGroup
        for (i in 0 until root.childCount) {
            ((root.getChildAt(i).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Shows a product's detail panel over the view. */
    fun openProduct(product: Product) {
        val detail = ProductDetailView(context, product, {}, { selection, _, onSuccess, onFail ->
            storylyProductListener?.storylyAddToCart(this, selection.product, selection.variant, { onSuccess(null) }, { onFail(EventResult(it)) })
        }, { productDetailView = null })
        productDetailView = detail
        addView(detail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** A product data manager for this view's StorylyInit (its token and product settings). */
    fun productData(listener: ProductDataManager.Listener): ProductDataManager {
        val init = storylyInit ?: throw IllegalStateException("Please set storylyInit first")
        return ProductDataManager(ProductDataManager.ProductFeedConfig(init.storylyId, init.config.productSettings), listener)
    }

    private fun item(o: JSONObject) = StorylyGroupItem(
        o.getString("id"), o.optString("title"), o.optBoolean("seen"), o.optBoolean("pinned"),
        o.optJSONObject("badge")?.let {
            BadgeInfo(it.optLongOrNull("text_color"), it.optLongOrNull("background_color"), it.optLongOrNull("expiry"),
                it.optString("text").takeIf { t -> t.isNotEmpty() }, it.optString("label").takeIf { t -> t.isNotEmpty() })
        })

    private fun group(o: JSONObject, index: Int) = StoryGroup(
        o.getString("id"), o.optString("title"), o.optString("icon"), null, null, index, o.optBoolean("seen"),
        o.optJSONArray("stories")?.let { a -> (0 until a.length()).map { Story(a.getJSONObject(it).getString("id"), a.getJSONObject(it).optString("title")) } } ?: emptyList(),
        o.optBoolean("pinned"), StoryGroupType.Default, null, null, o.optString("title"), false)

    private fun JSONObject.optLongOrNull(key: String): Long? = if (has(key)) getLong(key) else null

    companion object {
        internal fun get(path: String): String {
            val base = System.getProperty(ProductDataManager.API_URL) ?: throw IllegalStateException("no Storyly API")
            val conn = URL(base + path).openConnection() as HttpURLConnection
            if (conn.responseCode !in 200..299) throw IllegalStateException("Storyly request failed: " + conn.responseCode)
            return conn.inputStream.reader().readText()
        }

        /** The story dialog is shown: reports the story shown. */
        @JvmStatic
        fun valueOf(view: StorylyView, groups: List<*>, playMode: PlayMode, index: Int) {
            if (index in groups.indices) view.storylyListener?.storylyStoryShown(view)
        }

        /** The story dialog is dismissed. */
        @JvmStatic
        fun Instrument(view: StorylyView) {
            view.storyDialog = null
            view.storylyListener?.storylyStoryDismissed(view)
        }
    }
}
