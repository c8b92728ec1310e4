/*
 * Hosts a cart bottom sheet: a header with a close button and a thin separator, then a scroll area
 * holding an optional result text, a hidden empty-cart notice and the cart list, while a cart
 * indicator sits in the backdrop. The init block runs buildLayout before setupBehavior, because
 * the behavior's peek height depends on the peekHeight that buildLayout computes. The sheet starts
 * hidden. dismiss records a SheetAction, hides the sheet and fades the backdrop. When the behavior
 * reports hidden, the view removes itself from its parent and calls either onGoToCheckout or
 * onStateChanged, depending on the recorded action.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fentavio.storyly.storylypresenter.cart.Cart
import com.fentavio.storyly.storylypresenter.cart.CartConfig
import com.fentavio.storyly.storylypresenter.cart.CartSheetBinding
import com.fentavio.storyly.storylypresenter.cart.CartTheme
import com.fentavio.storyly.util.DisplaySize
import com.fentavio.storyly.storylypresenter.cart.CartItem
import com.fentavio.storyly.storylypresenter.cart.ItemsResult
import com.fentavio.storyly.storylypresenter.cart.PopupResult
import common.R
import com.fentavio.storyly.storylypresenter.cart.border
import com.fentavio.storyly.storylypresenter.cart.cartTextStyles
import com.fentavio.storyly.storylypresenter.cart.corners

/**
 * The constructor takes config, cart, theme and a callback, so this view is built only in code and
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class CartSheet(
    context: Context,
    private val config: CartConfig,
    private val cart: Cart,
    private val theme: CartTheme?,
    private val onStateChanged: () -> Unit,
) : FrameLayout(context) {

    // Sheet & Close Button
    private val closeLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.END } }
    private val closeButton by lazy { AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }
    /**
     * Shown as a full-width separator one pixel high beneath the close button, per its layout
     * params in buildLayout.
     */
    private val closeView by lazy { FrameLayout(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) } }
    internal val scrollView by lazy { NestedScrollView(context) }
    private val scrollLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
    private val sheetLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
    /**
     * Starts GONE and is revealed only by handleAction for modes other than WithGoToCheckout.
     */
    private val emptyLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; visibility = View.GONE } }
    // Empty Cart Icon
    private val emptyIcon by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.st_round_error); scaleType = ImageView.ScaleType.FIT_XY } }
    // Empty Cart Text
    private val emptyText by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            cartTextStyles()
        }
    }
    // Cart List
    internal val cartList by lazy {
        // The list reports cart updates through a LoadSheetAction bound to both this sheet and the
        // list itself.
        CartListView(context, null, 0, config).apply {
            this.onUpdateCart = LoadSheetAction(
                sheet = this@CartSheet,
                listView = this
            )
        }
    }
    // Bottom Sheet
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    // Cart View
    private val cartView by lazy {
        // Checkout taps on the indicator go through a GoToCheckoutAction bound to this sheet.
        CartIndicatorView(context, null, 0, config, theme, cart).apply {
            onGoToCheckout = GoToCheckoutAction(
                sheet = this@CartSheet
            )
        }
    }

    /**
     * Inflated without a parent; buildLayout adds its root to this view at match-parent size.
     */
    private val binding = CartSheetBinding.inflate(LayoutInflater.from(context))

    // Cart Actions
    internal var onGoToCheckout = EmptyGoToCheckoutAction
    internal var onUpdateCart = EmptyUpdateCartAction

    /**
     * Records why the sheet was dismissed, so the hidden-state callback can choose which callback
     * to run.
     */
    private var action = SheetAction.Default

    // Anim
    private var fadeAnimator: ObjectAnimator? = null

    /**
     * Height of the indicator strip in the backdrop, set to 13.7% of display height; for example,
     * 2000 px gives 274.
     */
    private var peekHeight = 0

    // What the sheet's actions (LoadSheetAction, ItemsUpdate, ResultSheetUpdate, GoToCheckoutAction)
    // call: the loading state and the update's cart go to the indicator; the host's cart update.
    internal val sheetController = CartSheetController({ cartView.state = if (it == CartSheetState.Loading) CartIndicatorState.Loading else CartIndicatorState.Default }, { cartView.updateCart(it?.cart) })
    internal var loader: ((CartItem?, Int, (ItemsResult?) -> Unit, (PopupResult) -> Unit) -> Unit)? = null
    /**
     * First access creates the text and inserts it at index 0 of scrollLayout, above the empty
     * notice and the list; reading resultView triggers this.
     */
    internal val resultText by lazy { AppCompatTextView(context).apply { cartTextStyles(); scrollLayout.addView(this, 0) } }
    internal val resultView: View get() = resultText
    /**
     * Defers the action through the view's message queue instead of running it immediately.
     */
    internal fun onReady(action: () -> Unit) { post(action) }
    /**
     * WithGoToCheckout dismisses with that action, so onGoToCheckout fires once the sheet is
     * hidden; any other mode reveals the empty notice through an animated change.
     */
    internal fun handleAction(mode: CartSheetMode) {
        if (mode == CartSheetMode.WithGoToCheckout) dismiss(SheetAction.WithGoToCheckout) else animateChange { emptyLayout.visibility = View.VISIBLE }
    }

    init {
        buildLayout()
        setupBehavior()
    }

    /**
     * Listeners are removed before end(), so ending the fade here notifies no listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.end()
        fadeAnimator?.cancel()
        binding.backdrop.clearAnimation()
    }

    private fun buildLayout() {
        // Every size scales with the display; for example, on a 1080 px wide screen
        // closeButtonSize is 71 px, sheetCorner 35.64 px and emptyTextSize 41 px.
        this.peekHeight = (DisplaySize.current().height() * 0.137).toInt()
        val sheetCorner = (DisplaySize.current().width() * 0.033).toFloat()
        val closeButtonSize = (DisplaySize.current().width() * 0.066).toInt()
        val closeButtonMarginTopAndEnd = (DisplaySize.current().width() * 0.033).toInt()
        val closeViewMarginTop = (DisplaySize.current().width() * 0.033).toInt()
        val emptyLayoutHorizontalMargin = (DisplaySize.current().width() * 0.136).toInt()
        val emptyLayoutTopMargin = (DisplaySize.current().width() * 0.033).toInt()
        val emptySeparatorPadding = (DisplaySize.current().width() * 0.0027).toInt()
        val emptySeparatoreRadius = (DisplaySize.current().width() * 0.044).toFloat()
        val emptyTextLeftAndRightMargins = (DisplaySize.current().width() * 0.027).toInt()
        val emptyTextTopAndBottomMargins = (DisplaySize.current().width() * 0.061).toInt()
        val emptyIconStartMargin = (DisplaySize.current().width() * 0.05).toInt()
        val emptyIconSize = (DisplaySize.current().width() * 0.055).toInt()
        val emptyTextSize = (DisplaySize.current().width() * 0.038).toInt()

        // Tree built here: binding.sheet holds sheetLayout, which holds closeLayout and then
        // scrollView; scrollView's scrollLayout holds emptyLayout and then cartList.
        addView(binding.root, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding.sheet.addView(sheetLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Header
        sheetLayout.addView(closeLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        closeLayout.addView(closeButton, LayoutParams(closeButtonSize, closeButtonSize).apply {
            marginEnd = closeButtonMarginTopAndEnd
            topMargin = closeButtonMarginTopAndEnd
        }) // closeButton
        closeLayout.addView(closeView, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply { gravity = Gravity.END; topMargin = closeViewMarginTop }) // closeView
        sheetLayout.addView(scrollView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        scrollView.addView(scrollLayout, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        scrollLayout.addView(emptyLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = emptyLayoutTopMargin
            leftMargin = emptyLayoutHorizontalMargin
            rightMargin = emptyLayoutHorizontalMargin
        }) // emptyLayout
        emptyLayout.addView(emptyIcon, LayoutParams(emptyIconSize, emptyIconSize).apply { marginStart = emptyIconStartMargin })
        emptyLayout.addView(emptyText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = emptyTextLeftAndRightMargins; marginEnd = emptyTextLeftAndRightMargins; topMargin = emptyTextTopAndBottomMargins; bottomMargin = emptyTextTopAndBottomMargins })
        scrollLayout.addView(cartList, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        emptyText.typeface = config.fonts.typeface
        // Size is set in raw pixels, so it follows the display-width ratio and not the user's font
        // scale.
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize.toFloat())

        emptyLayout.background = border(this, Color.parseColor("#E0E0E0"), emptySeparatoreRadius, Color.parseColor("#E0E0E0"), emptySeparatorPadding)

        binding.sheet.background = corners(this, Color.WHITE, sheetCorner, sheetCorner, 0f)

        closeButton.setImageResource(R.drawable.st_dismiss)
        // Closing by button records Default, so hiding calls onStateChanged rather than checkout.
        closeButton.setOnClickListener { dismiss(
            action = SheetAction.Default
        ) }

        // The indicator occupies exactly peekHeight at the top of the backdrop.
        binding.backdrop.addView(cartView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, peekHeight))

        // Tapping outside the sheet dismisses it the same way as the close button.
        binding.closeArea.setOnClickListener { dismiss(
            action = SheetAction.Default
        ) } // closeArea

        // The list is filled from the cart's items once, at build time.
        cartList.setup(cart.items)
        cartView.buildLayout()
    }

    private fun setupBehavior() {
        val param = BottomSheetBehavior.from(binding.sheet)
        // Peek height is 90% of display height minus the indicator strip; for example, at 2000 px
        // this is 1800 − 274 = 1526.
        param.setPeekHeight((DisplaySize.current().height() * 0.9).toInt() - peekHeight)
        param.isHideable = true
        // Hideable and initially hidden; dismiss returns it to this state to trigger removal.
        param.state = BottomSheetBehavior.STATE_HIDDEN

        param.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state acts; the safe cast makes removal a no-op when the parent
                // is not a ViewGroup.
                if (param.state == BottomSheetBehavior.STATE_HIDDEN) {
                    (parent as? ViewGroup)?.removeView(this@CartSheet)
                    // Checkout runs only when the last dismiss recorded WithGoToCheckout; every
                    // other action reports to the host instead.
                    if (action == SheetAction.WithGoToCheckout) {
                        onGoToCheckout()
                    }
                    else {
                        this@CartSheet.onStateChanged()
                    }
                }
            }

            // Slide progress is ignored; only settled states matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetBehavior = param
    }

    /**
     * Starts a 600 ms fast-out-slow-in AutoTransition rooted at closeArea and targeted at the
     * sheet, applies the change, then calls endTransitions for binding.sheet.
     */
    fun animateChange(change: () -> Unit) {
        val transition = AutoTransition().apply {
            addTarget(binding.sheet)
            interpolator = FastOutSlowInInterpolator()
            duration = 600
        }
        TransitionManager.beginDelayedTransition(binding.closeArea, transition)
        change()
        TransitionManager.endTransitions(binding.sheet)
    }

    /**
     * The action is stored before hiding, so the hidden-state callback reads the value from this
     * call.
     */
    fun dismiss(action: SheetAction) {
        this.action = action

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // Fades the backdrop alpha from 1 to 0 over 300 ms; the animator is kept so
        // onDetachedFromWindow can stop it.
        fadeAnimator = ObjectAnimator.ofFloat(binding.backdrop, "alpha", 1f, 0f).apply {
            duration = 300
        }
        fadeAnimator?.start()
    }

    companion object {
        const val ZERO = 0
    }
}
