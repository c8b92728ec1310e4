/*
 * Shows one square product image loaded by Glide, centered in this layout, with a
 * rounded-rectangle drawable drawn over it. setupView sizes every view from the display width,
 * starts the load and attaches the views, and clear cancels the load and detaches them. The lazy
 * child views are reused, so clear must run before setupView is called again, because Android will
 * not add a view that already has a parent.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fentavio.storyly.util.DisplaySize
import com.fentavio.storyly.util.ShapeDrawables

internal class ProductImageView(context: Context) : RelativeLayout(context) {

    private val container by lazy {
        FrameLayout(context).apply {
            // FrameLayout has no gravity of its own, so this sets the enclosing layout's gravity
            setGravity(Gravity.CENTER)
        }
    }

    private val imageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private val backgroundView by lazy {
        View(context)
    }

    fun setupView(resource: String) {
        // The side is 43.5% of the display width and the radius is 6.5% of the side, so a 1000 px
        // wide display gives 435 px and 28 px (28.275 truncated).
        val size = (DisplaySize.current().width() * 0.435).toInt()
        val cornerRadius = (size * 0.065f).toInt()
        backgroundView.background = ShapeDrawables.roundedRect(
            this,
            0,
            cornerRadius,
            Color.parseColor("#EEEEEE"),
            (size * 0.01f).toInt(),
            1
        )
        // Glide's RoundedCorners rejects a zero radius, so it is left out when the side is below
        // 16 px (15 × 0.065 = 0.975, truncated to 0).
        val options = if (cornerRadius > 0) {
            RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            RequestOptions().transform(CenterCrop())
        }
        // The request is tied to the application context rather than to a view lifecycle, so clear
        // has to cancel it explicitly.
        Glide.with(context.applicationContext)
            .load(resource)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .into(imageView)

        addView(
            container,
            LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) }
        )
        container.addView(
            imageView,
            LayoutParams(size, size)
        )
        // This is added after the image so it draws on top of it.
        container.addView(
            backgroundView,
            LayoutParams(size, size)
        )
    }

    fun clear() {
        Glide.with(context.applicationContext).clear(imageView)
        container.removeAllViews()
        removeAllViews()
    }
}
