/*
 * Stand-in for the Storyly SDK's product detail panel (an outside SDK no registry serves): the
 * product's image (the tree's ProductImageView), title,
 * variant choices and a buy-now button. A variant tap runs the tree's
 * ChangeHandler; buy now runs the tree's SetupInteraction, which hands the product to the host's
 * add-to-cart callback (changeCallback) and, on its answer, closes the panel (ResetHandler) or
 * shows the error (ResultUpdater).
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import com.fentavio.storyly.core.Product
import com.fentavio.storyly.core.ProductVariant
import com.fentavio.storyly.storylypresenter.product.imagelist.ProductImageView
import common.LocalizedStrings

enum class ViewState { Default, Loading }
enum class CloseReason { Default, WithSuccess }

/** The host's answer to an add to cart that failed: the text to show. */
class EventResult(val text: String)

class BuyNowView(context: Context) : AppCompatButton(context)

class SelectionView(context: Context) : LinearLayout(context) {
    fun setSelectionState(enabled: Boolean) {
        isEnabled = enabled
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }
}

class VariantView(context: Context, val localizationManager: LocalizedStrings) : LinearLayout(context) {
    var state: ViewState = ViewState.Default
        set(value) { field = value; alpha = if (value == ViewState.Loading) 0.5f else 1f }
}

/** The product as chosen: the product and its selected variant. */
data class ProductSelection(val product: Product, val variant: ProductVariant?)

class ProductDetailView(
    context: Context,
    product: Product,
    private val onChange: (ProductSelection?) -> Unit,
    private val onAddToCart: (ProductSelection, LocalizedStrings, (Any?) -> Unit, (EventResult) -> Unit) -> Unit,
    private val onClose: (CloseReason) -> Unit,
) : FrameLayout(context) {
    var productItem: ProductSelection? = ProductSelection(product, product.variants.firstOrNull())
        private set
    val scrollView = NestedScrollView(context)
    val titleView = TextView(context)
    val panel = TextView(context).apply { visibility = GONE }
    val selectionView = SelectionView(context)
    val variantView = VariantView(context, LocalizedStrings(context))
    val buyNow = BuyNowView(context).apply { text = "Buy now" }

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView.text = product.title
        product.imageUrls?.firstOrNull()?.let { url -> column.addView(ProductImageView(context).apply { setupView(url) }) }
        for (variant in product.variants) {
            selectionView.addView(Button(context).apply {
                text = variant.value
                setOnClickListener { ChangeHandler(this@ProductDetailView)(product.variants.firstOrNull(ChangeComparator(variant))) }
            })
        }
        variantView.addView(selectionView)
        listOf(titleView, panel, variantView, buyNow).forEach { column.addView(it) }
        scrollView.addView(column)
        addView(scrollView)
        buyNow.setOnClickListener { variantView.state = ViewState.Loading; SetupInteraction(this, buyNow)() }
    }

    fun changeListenerFn(): (ProductSelection?) -> Unit = onChange
    fun changeCallback() = onAddToCart

    fun applyChange(variant: ProductVariant?) {
        productItem = productItem?.copy(variant = variant)
    }

    fun animatePanel(change: () -> Unit) {
        panel.alpha = 0f
        change()
        panel.animate().alpha(1f).setDuration(200).start()
    }

    fun close(reason: CloseReason) {
        (parent as? android.view.ViewGroup)?.removeView(this)
        onClose(reason)
    }
}
