/*
 * Stand-in for the Storyly SDK's cart item list (an outside SDK no registry serves): one row per
 * item (title, quantity, - and +); a tap asks onUpdateCart for the new quantity.
 */
package com.fentavio.storyly.storylypresenter.cart.list

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.storylypresenter.cart.CartConfig
import com.fentavio.storyly.storylypresenter.cart.CartItem

class CartListView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val config: CartConfig) :
    LinearLayout(context, attrs, defStyleAttr) {
    var onUpdateCart: ((CartItem?, Int, () -> Unit) -> Unit)? = null

    init { orientation = VERTICAL }

    fun setup(items: List<CartItem>) {
        removeAllViews()
        for (item in items) {
            val row = LinearLayout(context)
            row.addView(TextView(context).apply { text = "${item.product.title} x${item.quantity}"; typeface = config.fonts.typeface })
            for ((label, change) in listOf("-" to -1, "+" to 1)) {
                row.addView(Button(context).apply {
                    text = label
                    setOnClickListener { isEnabled = false; onUpdateCart?.invoke(item, item.quantity + change) { isEnabled = true } }
                })
            }
            addView(row)
        }
    }
}
