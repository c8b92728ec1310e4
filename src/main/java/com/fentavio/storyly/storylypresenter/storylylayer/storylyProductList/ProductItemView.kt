/*
 * Builds a product card as a RelativeLayout. Its child views are created lazily once, then
 * attached, sized and filled on each bind call. bind scales every dimension from one size value.
 * It places an optional image with an oval border at the start, a description beside it, a button
 * at the bottom end and a column holding the title and a struck-through old price, and loads the
 * image with Glide. Because bind only ever adds children, clearViews must run before the view is
 * bound again, since adding a child that already has a parent throws.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import common.ProductItemContent
import common.ProductItemStyle
import common.ProductListConfig
import com.fentavio.storyly.storylypresenter.cart.cartTextStyles as applyStyle
import com.fentavio.storyly.storylypresenter.cart.border as createBackground
import com.fentavio.storyly.util.createBorderBackground
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * config supplies the typeface for every text and is passed to the content's title and price
 * getters.
 */
internal class ProductItemView constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int, val config : ProductListConfig) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the product image with the border view stacked on top of it. Its generated id anchors
     * the layout rules of the description and the text column.
     */
    private val imageContainer: FrameLayout by lazy {
        FrameLayout(context).also {
            it.foregroundGravity = Gravity.CENTER
            it.id = View.generateViewId()
        }
    }

    private val productImage: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Drawn over the image only to show its oval border stroke; it has no content of its own.
     */
    private val divider: View by lazy {
        View(context)
    }

    /**
     * Wraps to at most two lines and ends with an ellipsis when the text is longer.
     */
    private val descriptionText: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.id = View.generateViewId()
            it.ellipsize = TextUtils.TruncateAt.END
            it.maxLines = 2
            it.minLines = 1
            it.includeFontPadding = false
            it.setHorizontallyScrolling(false)
            it.textAlignment = TEXT_ALIGNMENT_VIEW_START
            it.applyStyle()
        }
    }

    private val textContainer: LinearLayout by lazy {
        LinearLayout(context).also {
            it.id = View.generateViewId()
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.END
            it.setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }

    /**
     * Shows the old price; the strike-through flag is combined with the existing paint flags by
     * bitwise or, so the other flags are kept.
     */
    private val priceText: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.id = View.generateViewId()
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
            it.includeFontPadding = false
            it.gravity = Gravity.END
            it.setLineSpacing(0f, 0f)
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            it.setHorizontallyScrolling(false)
        }
    }

    private val titleText: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.id = View.generateViewId()
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.END
            it.includeFontPadding = false
            it.setHorizontallyScrolling(false)
        }
    }
    /**
     * Not clickable and without a state list animator, so it gives no press feedback of its own
     * and only shows the style's button text.
     */
    private val button:AppCompatButton by lazy {
        AppCompatButton(context).also {
            it.id = View.generateViewId()
            it.isAllCaps = false
            it.isClickable = false
            it.stateListAnimator = null
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = true
            it.textAlignment = TEXT_ALIGNMENT_GRAVITY

        }
    }

    /**
     * Returns at once when productItemContent is null and leaves whatever views are already
     * attached. Every call adds children, so clearViews has to come first when the view is reused.
     */
    fun bind(size:Int, productItemContent: ProductItemContent?, productItemStyle: ProductItemStyle){
        productItemContent ?: return
        // All sizes scale from size. For size 200 this gives border 2, padding 18, description
        // height 72, title height 35, image 164, corner radius 25, image border 3, button text 33,
        // side padding 27, old price height 32 and button height 68.
        val borderStroke = (size * 0.011f).toInt()
        val padding = (size * 0.09f).toInt()
        val descriptionHeight = (size * 0.36f).toInt()
        val titleHeight = (size * 0.175f).toInt()
        val imageSize = (size * 0.82f).toInt()
        val imageCorner = size * 0.125f
        val imageBorderStroke = (imageSize * 0.02f).toInt()
        val buttonTextSize = size * 0.165f
        val textSidePadding = (size * 0.135f).toInt()
        val oldPriceHeight = (titleHeight * 0.925).toInt()
        val buttonHeight = (size * 0.34f).toInt()

        val title = productItemContent.getTitle(config)
        val price = productItemContent.getPrice(config)
        val productImageUrl = productItemContent.getImageUrls()?.firstOrNull()
        // The image branch runs only when the first URL is neither null nor empty. A null list, an
        // empty list or an empty first entry drops both the image and its container.
        val isImage = !productImageUrl.isNullOrEmpty()

        // Falls back to a white fill and a light grey stroke when the style gives no colors. The
        // corner radius is 18 percent of size, which is 36 for size 200.
        background = createBackground(
            this,
            color =productItemStyle.backgroundColor?.toInt() ?: Color.WHITE,
            radius = size * 0.18f,
            strokeColor =  productItemStyle.borderColor?.toInt() ?: Color.parseColor("#EEEEEE"),
            strokeWidth = borderStroke
        )

        if (isImage) {
            addView(imageContainer, LayoutParams(imageSize, imageSize).apply {
                marginStart = padding
                addRule(CENTER_IN_PARENT)
                addRule(ALIGN_PARENT_START)
            })
            // Image and divider get the same square size, so the border lines up with the picture.
            imageContainer.addView(productImage, LayoutParams(imageSize, imageSize))
            imageContainer.addView(divider, LayoutParams(imageSize, imageSize))
            divider.background = createBorderBackground(
                this,
                color = Color.TRANSPARENT,
                radius = imageCorner,
                strokeColor = Color.parseColor("#EEEEEE"),
                strokeWidth = imageBorderStroke,
                gradientShape = GradientDrawable.OVAL,
            )

            // Rounded corners are applied only for a positive radius, which holds whenever size is
            // positive; otherwise only CenterCrop is used.
            val glideOptions = if (imageCorner > 0) {
                RequestOptions().transform(CenterCrop(), RoundedCorners(imageCorner.toInt()))
            } else {
                RequestOptions().transform(CenterCrop())
            }

            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            Glide.with(this)
                .load(productItemContent.getImageUrls()?.firstOrNull())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(glideOptions)
                .into(productImage)
        }

        // With an image, the description starts after the image container. Without one, it sits at
        // the parent start with top padding. In both cases the shared block aligns its top with
        // the image container and sets equal start and end margins.
        val layoutParams = when {
            isImage -> {
                LayoutParams(WRAP_CONTENT, descriptionHeight).apply {
                    addRule(END_OF, imageContainer.id)
                }
            }
            else -> {
                LayoutParams(WRAP_CONTENT, descriptionHeight).apply {
                    addRule(ALIGN_PARENT_START)
                    marginStart = padding
                    topMargin = padding
                }
            }
        }.apply {
            addRule(ALIGN_TOP, imageContainer.id)
            addRule(ALIGN_PARENT_RIGHT)
            marginStart = padding
            marginEnd = padding
        }
        addView(descriptionText,layoutParams)

        // The button is added on every bind, and its visibility is set further down through
        // isGone.
        val buttonLayoutParams = LayoutParams(WRAP_CONTENT, buttonHeight).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(ALIGN_PARENT_END)
            bottomMargin = padding
            marginEnd = padding
        }

        addView(button,buttonLayoutParams)

        // Without button text, the column sits at the bottom end. With button text, it fills the
        // space between the image container and the button and matches the button's top and
        // bottom.
        val textContainerLayoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            if (productItemStyle.buttonText.isNullOrEmpty()) {
                addRule(ALIGN_PARENT_BOTTOM)
                addRule(ALIGN_PARENT_END)
                bottomMargin = textSidePadding
            } else {
                addRule(ALIGN_TOP, button.id)
                addRule(END_OF, imageContainer.id)
                addRule(START_OF, button.id)
                addRule(ALIGN_BOTTOM, button.id)
            }
            leftMargin = textSidePadding
            rightMargin = textSidePadding
        }

        addView(textContainer, textContainerLayoutParams)
        // Only an explicit true shows the title; both null and false hide it.
        if (productItemStyle.showTitle == true) {
            textContainer.addView(
                titleText,
                ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            )
        }
        // The old price needs both a stored old price and an explicit true for showOldPrice.
        if (productItemContent.hasOldPrice() && productItemStyle.showOldPrice == true) {
            textContainer.addView(
                priceText,
                ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            )
        }

        descriptionText.typeface = config.font.typeface
        descriptionText.text = productItemContent.getDescription()
        descriptionText.setTextColor(productItemStyle.textColor?.toInt() ?: Color.BLACK)
        // Each text size is 85 percent of its line height, for example 29.75 px for a title height
        // of 35.
        descriptionText.lineHeight = (titleHeight)
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titleHeight * 0.85).toFloat())
        // The description is hidden when empty. Otherwise it is shown unless showDescription is
        // explicitly false, so null counts as shown.
        descriptionText.isVisible = productItemContent.getDescription().isNotEmpty() && productItemStyle.showDescription != false



        button.isGone = productItemStyle.buttonText.isNullOrEmpty()
        button.setPadding(padding,0,padding,0)
        button.typeface = config.font.typeface
        button.text = productItemStyle.buttonText
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (buttonTextSize * 0.85).toFloat())
        button.setTextColor(Color.WHITE)
        // Button width is capped at 1.25 times size, which is 250 for size 200.
        button.maxWidth = (size * 1.25f).toInt()
        button.gravity = Gravity.CENTER
        val buttonColor = productItemStyle.buttonColor?.toInt() ?: Color.BLACK
        // Using half the height as the radius gives pill-shaped ends, 34 for a height of 68. Fill
        // and stroke share one color, with zero stroke width.
        button.background = createBackground(button,color = buttonColor,radius = (buttonHeight/2).toFloat(),strokeColor = buttonColor, strokeWidth = 0)


        titleText.typeface = config.font.typeface
        // Falls back to the price when the content has no title.
        titleText.text = title ?: price
        titleText.lineHeight = (titleHeight)
        titleText.setTextColor(productItemStyle.textColor?.toInt() ?: Color.BLACK)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titleHeight * 0.85).toFloat())

        priceText.typeface = config.font.typeface
        priceText.text = price
        priceText.lineHeight = (oldPriceHeight)
        priceText.setTextColor(productItemStyle.priceColor?.toInt() ?: Color.BLACK)
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (oldPriceHeight * 0.85).toFloat())
    }

    /**
     * Cancels any pending or finished Glide load for the image, then detaches the children of this
     * view and of both containers so the next bind can add them again.
     */
    fun clearViews() {
        // Clear Glide request for imageView
        Glide.with(this).clear(productImage)
        removeAllViews()
        textContainer.removeAllViews()
        imageContainer.removeAllViews()
    }
}
