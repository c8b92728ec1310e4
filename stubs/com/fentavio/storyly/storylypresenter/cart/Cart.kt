/*
 * Stand-in for the Storyly SDK's cart models and cart sheet helpers (an outside SDK no registry
 * serves): the cart and its items, the sheet's texts and config (price formatter, fonts), the
 * results the host's cart update gives back, the sheet's view binding and background helpers.
 * Only the members the tree's cart sheet files call.
 */
package com.fentavio.storyly.storylypresenter.cart

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/** The cart item is the tree's copy of the SDK's (o/CartItem: product, quantity, total and old total). */
typealias CartItem = o.CartItem

/** The cart: its items, total, total before discount (null: none) and currency. */
class Cart(val items: List<CartItem>, private val price: Float, private val salePrice: Float?, private val currency: String) {
    fun price() = price
    fun salePrice() = salePrice
    fun currency() = currency
}

/** The texts of the cart indicator's checkout button and total. */
class CartTheme(private val title: String, private val description: String) {
    fun title() = title
    fun description() = description
}

enum class CartItemUpdate { Add, Remove, Update }

class ItemsResult(val items: List<CartItem>?, val cart: Cart?)

class PopupResult(val message: String)

class CartConfig(val formatters: Formatters = Formatters(PriceFormatter()), val fonts: Fonts = Fonts(Typeface.DEFAULT, Typeface.DEFAULT)) {
    class Formatters(val current: PriceFormatter?)
    class Fonts(val primary: Typeface?, val typeface: Typeface?)
    class PriceFormatter {
        fun format(price: Float?, currency: String): String? = price?.let { String.format(Locale.US, "%.2f %s", it, currency) }
    }
}

/** The sheet's frame: a close area over a backdrop (cart indicator) and a bottom sheet. */
class CartSheetBinding(val root: CoordinatorLayout, val closeArea: FrameLayout, val backdrop: FrameLayout, val sheet: FrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater): CartSheetBinding {
            val context = inflater.context
            val root = CoordinatorLayout(context)
            val closeArea = FrameLayout(context)
            val backdrop = FrameLayout(context)
            val sheet = FrameLayout(context)
            root.addView(closeArea, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            root.addView(backdrop, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.BOTTOM })
            root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { behavior = BottomSheetBehavior<FrameLayout>() })
            return CartSheetBinding(root, closeArea, backdrop, sheet)
        }
    }
}

fun border(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int): Drawable =
    GradientDrawable().apply { setColor(color); cornerRadius = radius; setStroke(strokeWidth, strokeColor) }

fun corners(view: View, color: Int, topLeft: Float, topRight: Float, bottom: Float): Drawable =
    GradientDrawable().apply { setColor(color); cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottom, bottom, bottom, bottom) }

fun TextView.cartTextStyles() { includeFontPadding = false }

object BackgroundFactory {
    fun create(view: View, bgColor: Int, borderRadius: Int, borderColor: Int, borderWidth: Int): Drawable =
        border(view, bgColor, borderRadius.toFloat(), borderColor, borderWidth)
}

object TextStyles {
    fun applyStyle(view: TextView) { view.includeFontPadding = false }
}
