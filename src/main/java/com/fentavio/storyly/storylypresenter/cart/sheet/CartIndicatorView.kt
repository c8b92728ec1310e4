/*
 * A RelativeLayout that shows a cart summary: a description line and a price row on the left, and
 * a black pill-shaped checkout button with a title and arrow icon on the right. Each child view is
 * built by its get* accessor on first read and cached in a nullable backing field, so every later
 * read returns the same instance. buildLayout attaches and sizes these views from the display
 * height, and updateCart later rewrites the price texts. Setting state swaps the arrow for a
 * spinning load icon and disables the button until the state returns to Default.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.R
import kotlin.properties.Delegates
import com.fentavio.storyly.storylypresenter.cart.BackgroundFactory
import com.fentavio.storyly.storylypresenter.cart.CartConfig
import com.fentavio.storyly.storylypresenter.cart.CartTheme as CartItem
import com.fentavio.storyly.storylypresenter.cart.Cart as CartState
import com.fentavio.storyly.util.DisplaySize
import com.fentavio.storyly.storylypresenter.cart.TextStyles

internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val config: CartConfig,
    private val item: CartItem?,
    private var cart: CartState
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The observable delegate calls applyState after every assignment, even one that repeats the
     * current value; the initial Default value does not trigger it.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, newValue ->
        applyState(newValue)
    }

    /**
     * Built in init by initLoadingAnimator; it spins the arrow icon while the state is not
     * Default.
     */
    private var loadingAnimator: AnimatorSet? = null

    /**
     * Called from the checkout button's click listener; it does nothing until a caller replaces
     * it.
     */
    internal var onGoToCheckout: () -> Unit = {}

    private var textColumn: LinearLayout? = null
    /**
     * The accessors below all follow the same pattern: return the cached view, or build one, store
     * it and return it.
     */
    private val getTextColumn: LinearLayout
        get() = textColumn ?: LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
        }.also { textColumn = it }

    private var originalPriceText: AppCompatTextView? = null
    private val getOriginalPriceText: AppCompatTextView
        get() = originalPriceText ?: AppCompatTextView(context).apply {
            // The formatter may be absent, which leaves the text null and hides this view on the
            // next line.
            val formattedSalePrice = config.formatters.current?.format(cart.salePrice(), cart.currency())
            id = generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = formattedSalePrice
            // With price 100 and sale price 80, this shows the formatted 80 struck through;
            // buildLayout later sets this visibility again by its own rule.
            visibility = if (cart.price() == cart.salePrice() || formattedSalePrice == null) View.GONE else View.VISIBLE
            setLineSpacing(0f, 0f)
            // The or keeps the existing paint flags and adds strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }.also { originalPriceText = it }

    private var rowLayout: LinearLayout? = null
    private val getRowLayout: LinearLayout
        get() = rowLayout ?: LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            // Children are centred vertically in the row
            gravity = Gravity.CENTER_VERTICAL
        }.also { rowLayout = it }

    private var priceText: AppCompatTextView? = null
    private val getPriceText: AppCompatTextView
        get() = priceText ?: AppCompatTextView(context).apply {
            id = generateViewId()
            setSingleLine(true)
            setTextColor(Color.BLACK)
            text = config.formatters.current?.format(cart.price(), cart.currency())
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }.also { priceText = it }

    private var descriptionText: AppCompatTextView? = null
    private val getDescriptionText: AppCompatTextView
        get() = descriptionText ?: AppCompatTextView(context).apply {
            id = generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            // When item is null the description is left empty.
            text = item?.description()
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }.also { descriptionText = it }

    private var checkoutButton: LinearLayout? = null
    private val getCheckoutButton: LinearLayout
        get() = checkoutButton ?: LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // The click only reaches onGoToCheckout while applyState keeps the button clickable.
            setOnClickListener {
                onCheckoutClick(it)
            }
        }.also { checkoutButton = it }

    private var productTitle: AppCompatTextView? = null
    private val getProductTitle: AppCompatTextView
        get() = productTitle ?: AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            includeFontPadding = false
            text = item?.title()
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = TEXT_ALIGNMENT_GRAVITY
        }.also {
            // The shared text style is applied after the properties above and before caching.
            TextStyles.applyStyle(it)
            productTitle = it
        }

    private var arrowIconView: AppCompatImageView? = null
    private val getArrowIcon: AppCompatImageView
        get() = arrowIconView ?: AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            // SRC_IN tints the drawable white while keeping its shape; the filter stays in place
            // when applyState swaps the image.
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }.also { arrowIconView = it }

    init {
        // This reads getArrowIcon, so the icon view exists before buildLayout adds it.
        initLoadingAnimator()
        id = generateViewId()
        setBackgroundColor(Color.WHITE)
    }

    private fun onCheckoutClick(view: View) {
        onGoToCheckout.invoke()
    }

    private fun applyState(state: CartIndicatorState) {
        // Any state other than Default is treated as loading.
        val isEnabled = state == CartIndicatorState.Default
        val iconResId = if (isEnabled)
            R.drawable.st_right_arrow_icon
        else
            R.drawable.st_load_icon

        getCheckoutButton.apply {
            isClickable = isEnabled
            this.isEnabled = isEnabled
        }

        getArrowIcon.setImageResource(iconResId)
        if (!isEnabled) {
            loadingAnimator?.start()
        } else {
            stopLoadingAnimation()
        }
    }

    fun initLoadingAnimator() {
        loadingAnimator = AnimatorSet().apply {
            // With a single target value, the start rotation is read from the icon each time the
            // animator starts.
            play(ObjectAnimator.ofFloat(getArrowIcon, "rotation", 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            })
            // The set's duration applies to its child, giving one full turn per second.
            duration = 1000L
        }
    }

    fun buildLayout() {
        // All sizes scale from this value; with a 2000 px display height it is 274, giving padding
        // 37, button height 127, icon 49 and middle padding 12. It is not set as this view's own
        // height here.
        val containerHeight = (DisplaySize.current().height() * .137).toFloat()
        val containerPadding = (containerHeight * .136).toInt()
        val productNameTextSize = (containerHeight * .1).toFloat()
        val buttonHeight = (containerHeight * .465).toInt()
        val iconSize = (containerHeight * .181).toInt()
        val descriptionTextSize = (containerHeight * .159).toFloat()
        val actionPadding = (containerHeight * .091).toInt()
        val middlePadding = (containerHeight * .045).toInt()
        val priceTextSize = (containerHeight * .136).toFloat()
        val currentPriceTextSize = (containerHeight * .181).toFloat()
        val priceMarginEnd = containerHeight * .09

        //Checkout Button Layout
        addView(
            getCheckoutButton,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                buttonHeight
            ).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_END)
                // A right margin, not an end margin, spaces the button from the parent's edge.
                rightMargin = containerPadding
            }
        )

        //Text Column Layout
        addView(
            getTextColumn,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Anchoring the column between the parent's start and the button keeps its text
                // from running under the button.
                addRule(START_OF, getCheckoutButton.id)
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
            }
        )

        //Description Text Layout
        getTextColumn.addView(
            getDescriptionText,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The column's children carry only margins that matter here: the start inset from
                // the parent and the gap above the price row.
                marginStart = containerPadding
                bottomMargin = middlePadding
            }
        )

        //Row Layout
        getTextColumn.addView(
            getRowLayout,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        //Price Text Layout
        getRowLayout.addView(
            getPriceText,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
                marginStart = containerPadding
                // This end margin is the gap between the price and the struck-through price.
                marginEnd = priceMarginEnd.toInt()
            }
        )

        //Original Price Text Layout
        getRowLayout.addView(
            getOriginalPriceText,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
            }
        )
        //Product Title Layout
        getCheckoutButton.addView(
            getProductTitle, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The start margin equals the icon's end margin, so the title and icon sit
                // balanced inside the pill.
                marginStart = iconSize
                marginEnd = actionPadding
            }
        )
        //Checkout Icon Layout
        getCheckoutButton.addView(
            getArrowIcon, LinearLayout.LayoutParams(
                iconSize,
                iconSize
            ).apply {
                // The background created below uses half the button height as its radius, so the
                // ends are fully round.
                marginEnd = iconSize
            }
        )

        //Style Checkout Button Layout
        getCheckoutButton.background = BackgroundFactory.create(
            view = this,
            bgColor = Color.BLACK,
            borderRadius = buttonHeight / 2,
            borderColor = Color.BLACK,
            borderWidth = 0
        )

        //Configure Product Title Text Properties
        getProductTitle.apply {
            typeface = config.fonts.primary
            // At a 2000 px display height the title is about 43.6 px, the description 37.3 px and
            // the price 49.6 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize)
        }
        //Configure Description Text Properties
        getDescriptionText.apply {
            typeface = config.fonts.primary
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        }
        //Configure Price Text Properties
        getPriceText.apply {
            typeface = config.fonts.primary
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentPriceTextSize)
        }
        //Configure Original Price Text Properties
        getOriginalPriceText.apply {
            typeface = config.fonts.primary
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
            // This replaces the constructor-time rule: a null, zero or equal sale price makes the
            // view INVISIBLE, so it still holds its space in the row.
            visibility = if (cart.salePrice() != null && cart.salePrice() != 0f && cart.salePrice() != cart.price()) View.VISIBLE else View.INVISIBLE
        }
        //Configure CartIndicatorView shadow
        elevation = productNameTextSize
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here keeps the infinitely repeating animator from running after the view leaves
        // the window.
        stopLoadingAnimation()
    }

    fun stopLoadingAnimation() {
        // Listeners are removed first so that end and cancel fire no callbacks; end jumps the
        // rotation to its final value before cancel.
        loadingAnimator?.childAnimations?.forEach {
            it.removeAllListeners()
        }
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.end()
        loadingAnimator?.cancel()
        getArrowIcon.clearAnimation()
    }

    fun updateCart(updatedCart: CartState?) {
        // A null cart is ignored and the current one is kept.
        updatedCart ?: return
        cart = updatedCart
        getPriceText.text = config.formatters.current?.format(cart.price(), cart.currency())
        getOriginalPriceText.apply {
            text = config.formatters.current?.format(cart.salePrice(), cart.currency())
            // Only inequality with the price is checked here, so price 50 with sale price 50 hides
            // the view, while a null or zero sale price shows it.
            visibility = if (cart.salePrice() != cart.price()) View.VISIBLE else View.GONE
        }
    }
}
