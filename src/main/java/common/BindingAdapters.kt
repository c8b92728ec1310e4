/*
 * Data-binding adapters that turn layout attributes into view behaviour: visibility, images and
 * GIFs, text styling, tags, listeners, animations and recycler setup. The binding runtime calls an
 * adapter again whenever a bound expression changes. Several adapters therefore keep per-view
 * state so that a rebind replaces a listener instead of adding another. Two weakly keyed maps hold
 * the layout and scroll listeners, and a view tag holds the attach-state listener. Most adapters
 * wrap their work in try/catch and either fall back to a default colour, font or background or
 * just log, so a bad resource id does not stop binding.
 */
package common

import android.animation.Animator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.NewEvents
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView

import com.facebook.drawee.drawable.ScalingUtils
import common.TextLocalizer.localize
import common.TrackableView as PerformanceView
import o.AnimationListener as AnimationEndCallback
import o.ImageLoadingUtils.DrawableLoadCallback as DrawableCallback
import o.ImageLoadingUtils.fetchDrawable as loadDrawable
import o.ImageLoadingUtils.loadImageWithPlaceholderRes as loadImageWithPlaceholder
import o.ImageLoadingUtils.loadTickInto

/**
 * Toggles the shimmer effect of the layout
 */
@BindingAdapter("shimmerEffectVisibility")
fun ShimmerFrameLayout.setShimmerEffectVisibility(visibility: Boolean) {
    if (visibility) {
        this.startShimmer()
    } else {
        this.stopShimmer()
    }
}

/**
 * Hides or unhides a view
 */
@BindingAdapter("invisibility")
fun setInvisibility(view: View, visibility: Boolean?) {
    // Only true shows the view. False and null both make it INVISIBLE, so it keeps its space in
    // the layout, unlike bindVisibility below, which uses GONE.
    when (visibility) {
        true -> view.visibility = View.VISIBLE
        else -> view.visibility = View.INVISIBLE
    }

}

@BindingAdapter("drawable")
fun setDrawableResource(view: ImageView, drawableRes: Int) {
    // Any exception from setImageResource is printed and not rethrown.
    try {
        view.setImageResource(drawableRes)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

@BindingAdapter("performanceDescription")
fun setPerformanceDescription(view: View, message: String?) {
    // Only views that implement the imported PerformanceView alias are touched; other views ignore
    // the attribute. In automator builds the message becomes the content description, otherwise it
    // goes to setPerformanceDescriptionLabel. A null message changes nothing in either case.
    if (view is PerformanceView) {
        if (BuildFlags.isAutomatorBuild)
            message?.let { view.contentDescription = it }
        else message?.let { view.setPerformanceDescriptionLabel(it) }
    }
}

@BindingAdapter("srcResource")
fun setSrcResource(view: ImageView?, imageId: Int) {
    try {
        // Loading is skipped when the context is no longer valid or when the id is 0 or negative,
        // since 0 is never a valid resource id. Glide then loads the resource into the view.
        if (view != null && view.context.isContextValid() && imageId > 0)
            Glide.with(view.context).load(imageId).into(view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("textColorResource")
fun TextView.setTextColorResource(colorRes: Int) {
    try {
        // getColor throws for an id that is not a colour resource, and the text then falls back to
        // black.
        this.setTextColor(resources.getColor(colorRes))
    } catch (e: Exception) {
        this.setTextColor(Color.BLACK)
    }
}

@BindingAdapter("textFontResource")
fun TextView.setTextFontResource(fontRes: Int) {
    try {
        // An id that is not a font resource makes getFont throw, and the app's normal-weight font
        // is used instead.
        this.typeface = ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        this.typeface = ResourcesCompat.getFont(context, R.font.d11_font_normal__400)
    }
}

@BindingAdapter("bgTintColor")
fun View.setBgTintColor(colorRes: Int) {
    try {
        // A view without a background is left untouched, on both the normal and the fallback path.
        background?.setTint(resources.getColor(colorRes))
    } catch (e: Exception) {
        background?.setTint(Color.WHITE)
    }
}

/** The layout listener each view got from [setEventTag], so a rebind replaces it. */
private val eventTagLayoutListeners = java.util.WeakHashMap<View, java.lang.ref.WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

@BindingAdapter("eventTag", "eventTagListener", requireAll = false)
fun setEventTag(view: View, eventTag: String?, listener: TagListener?) {
    // A null tag returns before the old listener is removed, so a listener from an earlier bind
    // stays registered.
    eventTag ?: return
    // The map keys views weakly and holds listeners through weak references, so the lookup yields
    // null once the listener has been collected, and there is then nothing to remove.
    eventTagLayoutListeners.remove(view)?.get()?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    // A global layout listener replaces the one from the previous bind and runs on each
    // layout pass. The null checks below keep the tag writes and onTagSet to the first pass where
    // the view is visible.
    view.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.visibility == View.VISIBLE) {
                    // The plain tag is written only when no tag is already present, so any earlier
                    // tag is kept.
                    if (view.tag == null) {
                        view.tag = eventTag

                    }
                    // The keyed tag records that the listener has already reported for this view,
                    // so later layout passes skip the callback. With no listener the keyed tag is
                    // never written, and the check is repeated on each pass.
                    if (view.getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) == null) {
                        listener?.run {
                            view.setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, eventTag)
                            // onTagSet receives view.tag, which is eventTag unless the view
                            // already carried a tag before this bind.
                            onTagSet(view.tag as String)
                        }
                    }
                }
            }
        }.also { eventTagLayoutListeners[view] = java.lang.ref.WeakReference(it) })
}

/** Tags a view as eventTag does and reports the tag as an event through the handler (GroupLeaderboardBindingImpl). */
@BindingAdapter("taggedViewEvent", "taggedViewEventHandler")
fun setTaggedViewEvent(view: View, eventTag: String?, handler: ((NewEvents) -> Unit)?) =
    setEventTag(view, eventTag, object : TagListener {
        // Each report wraps the tag in a new NewEvents for the handler; a null handler drops it.
        override fun onTagSet(tag: String) {
            handler?.invoke(NewEvents(tag))
        }
    })

@BindingAdapter("backgroundResource")
fun setBackgroundResourceWithAnimation(view: View, backgroundRes: Int) {
    // AnimationDrawable backgrounds, such as frame animations, start playing as soon as they are
    // bound. Any failure clears the background by setting resource 0.
    try {
        view.setBackgroundResource(backgroundRes)
        if (view.background is AnimationDrawable) {
            (view.background as AnimationDrawable).start()
        }
    } catch (e: Exception) {
        view.setBackgroundResource(0)
    }
}

@BindingAdapter("drawableLeft")
fun TextView?.setDrawableLeft(drawableResId: Int?) {
    // The elvis branch runs both when the id is null and when getDrawable returns null, because
    // the inner let then yields null. In either case all four compound drawables are cleared.
    this?.let { view ->
        drawableResId?.let {
            (ContextCompat.getDrawable(view.context, drawableResId))?.let {
                view.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
        } ?: kotlin.run {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}

/**
 * With requireAll = false a layout may set any subset of these attributes. A missing Boolean
 * arrives as false and a missing Int as 0, and loadAnimation with id 0 throws into the catch
 * below.
 */
@BindingAdapter(value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"], requireAll = false)
fun setAnimationFile(view: View?, animId: Int, shouldBeCleared: Boolean, listener: AnimationEndCallback?, animStartOffset: Long?) {
    view?.let { uiView ->
        if (shouldBeCleared)
            uiView.clearAnimation()
        else {
            try {
                val animation = AnimationUtils.loadAnimation(uiView.context, animId)
                // startOffset delays the animation by that many milliseconds; for example, 300
                // starts it 0.3 s after startAnimation.
                animStartOffset?.let { animation.startOffset = it }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {

                    }

                    // Only the end event reaches the callback; start and repeat are ignored.
                    override fun onAnimationEnd(animation: Animation) {
                        listener?.onAnimationEnd()
                    }

                    override fun onAnimationStart(animation: Animation) {

                    }
                })
                uiView.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter("gifMedia", "mediaScaleType", "gifMediaListener", requireAll = false)
fun GifView?.setGifMedia(gifId: String?, scaleType: ScalingUtils.ScaleType?, gifMediaListener: IGifMediaListener?) {
    this?.let { gifView ->
        try {
            // The tinted rounded drawable serves both as the placeholder and as the drawable
            // passed to setMediaWithId. It is removed from the placeholder slot once the pingback
            // reports a successful load.
            val drawable = ContextCompat.getDrawable(gifView.context, R.drawable.rounder_corner_edge_top)
            drawable?.let { drawable?.setTint(ContextCompat.getColor(gifView.context, R.color.apx_shimmer_color)) }
            gifView.let {
                it.recycle()
                it.setBackgroundVisible(false)
                it.hierarchy.setPlaceholderImage(drawable)
                // The corner radius is 8 dp converted to pixels for the current display.
                it.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(gifView.context.dpToPx(8f).toFloat()))
                // A null id is passed on as an empty string, both to setMediaWithId and to the
                // listener, which also receives the throwable from the completion callback.
                it.setMediaWithId(gifId ?: "", RenditionType.downsizedSmall, drawable) { _, throwable ->
                    gifMediaListener?.onMediaResponse(gifId ?: "", throwable)
                }
                it.setOnPingbackGifLoadSuccess {
                    it.hierarchy.setPlaceholderImage(null)
                }
                // The scale type changes only when one is given; otherwise the view keeps its
                // current one.
                scaleType?.let {
                    gifView.scaleType = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("giphyCallback")
fun GiphyGridView?.setGiphyCallback(giphyCallback: GPHGridCallback?) {
    this?.callback = giphyCallback
}


@BindingAdapter("gifPlay")
fun GifView?.setGifPlay(gifPlay: Boolean) {
    this?.let {
        // True plays the GIF and false pauses it; a null view does nothing.
        gifPlay.let { play ->
            if (play)
                it.play()
            else it.pause()
        }
    }
}

@BindingAdapter(value = ["imagePath", "placeholderRes"], requireAll = true)
fun setImagePath(view: ImageView?, imagePath: String?, placeHolderid: Int) {
    // Both attributes are required. A null path or view, or a context that is no longer valid,
    // leaves the ImageView untouched; otherwise the path and placeholder go to the loading helper.
    try {
        imagePath?.let {
            view?.let {
                if (it.context.isContextValid())
                    loadImageWithPlaceholder(it.context, imagePath, it, placeHolderid)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * requireAll is not given, so it defaults to true, and data binding picks this adapter only when
 * all three attributes are set.
 */
@BindingAdapter(value = ["showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize"])
fun setOfficialTickForCelebrity(view: TextView?, userType: UserType?, tickUrl: String?, tickSize: Float?) {
    view?.let {
        try {
            // Clearing any Glide request tied to this view first stops an earlier bind's load from
            // landing after the new one.
            Glide.with(it.context).clear(it)
            if (userType != null && !tickUrl.isNullOrBlank()) {
                // tickSize is truncated to an Int, so 14.7f becomes 14, and null becomes 0. A
                // loaded tick goes in the end slot of the compound drawables, while a failed load
                // clears all four.
                loadDrawable(it.context, tickUrl, tickSize?.toInt() ?: 0, object : DrawableCallback<Drawable> {
                    override fun onDrawableLoadSuccess(drawable: Drawable) {
                        setEndDrawable(drawable)
                    }

                    private fun setEndDrawable(drawable: Drawable) {
                        it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }

                    override fun onDrawableLoadFailed() {
                        it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                })
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTick"], requireAll = true)
fun setOfficialTickByUserType(view: ImageView, userType: UserType?, tickUrl: String?) {
    try {
        // Any non-null user type with a non-blank URL shows the tick. Anything else hides the view
        // with GONE, so it takes no space.
        if (userType != null && !tickUrl.isNullOrBlank()) {
            view.visibility = View.VISIBLE
            loadTickInto(tickUrl, view)
        } else {
            view.visibility = View.GONE
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("setVerificationStatus")
fun setVerificationStatus(view: TextView, status: String) {
    // Only the exact value INREVIEW is rewritten with a space; any other status is shown
    // unchanged.
    view.text = (if (status == "INREVIEW") "IN REVIEW" else status)
}

@BindingAdapter("onClick")
fun View.setOnClick(action: (() -> Unit)?) {
    // A listener is installed even when action is null, which makes the view clickable, but the
    // click then does nothing.
    setOnClickListener { action?.invoke() }
}

@BindingAdapter("android:visibility")
fun bindVisibility(view: View, visibility: Boolean?) {
    // For a Boolean value this replaces the framework's visibility attribute: only true shows the
    // view, while false and null both give GONE.
    view.visibility = if (visibility == true) View.VISIBLE else View.GONE
}

/** A disabled popup-menu row (app/PopupMenuItemBindingImpl) is greyed out and not enabled; null is enabled. */
@BindingAdapter("disabled")
fun setDisabled(view: View, disabled: Boolean?) {
    view.isEnabled = disabled != true
    view.alpha = if (disabled == true) 0.4f else 1f
}

@BindingAdapter("rank")
fun setRankIcon(view: ImageView, rankStatus: RankChange?) {
    view.let {
        // Null, and any value other than INC or DEC, fall through to the no-change icon.
        when (rankStatus) {
            RankChange.INC -> it.setImageResource(R.drawable.ic_rank_up)
            RankChange.DEC -> it.setImageResource(R.drawable.ic_rank_down)
            else -> it.setImageResource(R.drawable.ic_rank_no_change)
        }
    }
}

@BindingAdapter(value = ["calculated_height"], requireAll = false)
fun setCalculatedHeight(view: View, height: Int) {
    // Values of -1 or less leave the current height. This also skips MATCH_PARENT (-1) and
    // WRAP_CONTENT (-2), while 0 is applied and collapses the view. Assigning layoutParams back
    // requests a new layout.
    if (height > -1) {
        view.layoutParams = view.layoutParams.apply {
            this.height = height
        }
    }
}

@BindingAdapter(value = ["calculated_width"], requireAll = false)
fun setCalculatedWidth(view: View, width: Int) {
    // Unlike the height adapter, every width is applied, including -1 and -2. The view must
    // already have layout params, or the apply on null throws.
    view.layoutParams = view.layoutParams.apply {
        this.width = width
    }
}


@BindingAdapter(value = ["refreshing"], requireAll = false)
fun setRefreshing(view: SwipeRefreshLayout?, isRefreshing: Boolean) {
    view?.let {
        // A null layout is ignored; otherwise the spinner is shown or hidden to match the flag.
        it.isRefreshing = isRefreshing
    }
}

@BindingAdapter(value = ["LocaleText"], requireAll = false)
fun setLocaleText(view: TextView, localeText: String?) {
    localeText?.let {
        // A null value leaves the previous text. Otherwise the string goes through localize with
        // the view's context.
        view.text = localize(view.context, it)
    }
}

@BindingAdapter(value = ["onRefresh"], requireAll = false)
fun CustomSwipeToRefresh?.setOnRefresh(action: (() -> Unit)?) {
    // This replaces any earlier refresh listener; a null action still installs a listener that
    // does nothing.
    this?.setOnRefreshListener {
        action?.invoke()
    }
}

@BindingAdapter(value = ["tag", "tagId"], requireAll = true)
fun setTagWithId(view: View, tag: Any?, tagId: Int?) {
    // A null tag or id skips the write, so a null value never clears a keyed tag set earlier.
    if (tag != null && tagId != null) {
        view.setTag(tagId, tag)
    }
}

@BindingAdapter(requireAll = false, value = ["onViewAttachedToWindowListener", "shouldComponentBeVisible"])
fun View.setAttachStateListener(
    onAttachedToWindow: ((Boolean) -> Unit)?,
    shouldComponentBeVisible: Boolean?
) {
    // When shouldComponentBeVisible is true, attach and detach are reported only while the view is
    // VISIBLE. Otherwise every attach reports true and every detach reports false.
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (shouldComponentBeVisible == true) {
                if (visibility == View.VISIBLE)
                    onAttachedToWindow?.invoke(true)
            } else onAttachedToWindow?.invoke(true)
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (shouldComponentBeVisible == true) {
                if (visibility == View.VISIBLE)
                    onAttachedToWindow?.invoke(false)
            } else onAttachedToWindow?.invoke(false)
        }
    }
    // Drop the listener bound by an earlier call before adding the new one
    (getTag(R.id.apx_view_tag) as? View.OnAttachStateChangeListener)?.let {
        removeOnAttachStateChangeListener(it)
    }
    addOnAttachStateChangeListener(attachListener)
    // The listener is stored under apx_view_tag so the next bind can find and remove it. Any other
    // code that writes that id on the same view shares the slot.
    setTag(R.id.apx_view_tag, attachListener)
}

@BindingAdapter(
    value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"],
    requireAll = false
)
fun View.animateBackgroundColor(
    colorFrom: Int,
    colorTo: Int,
    animationDuration: Long,
    isAnimationNeeded: Boolean,
    animationListener: Animator.AnimatorListener?,
    isHighLight: Boolean,
    hightlightDrawableRes: Int?
) {
    try {
        // isAnimationNeeded takes priority over the highlight. The animator sets the
        // backgroundColor property through setBackgroundColor, and ArgbEvaluator blends each
        // channel separately, so red to blue passes through purple rather than through the raw
        // ints in between.
        if (isAnimationNeeded) {
            val colorAnimation = android.animation.ObjectAnimator.ofInt(
                this,
                "backgroundColor",
                colorFrom, colorTo
            )
            colorAnimation.duration = animationDuration // milliseconds
            colorAnimation.setEvaluator(android.animation.ArgbEvaluator())
            if (animationListener != null)
                colorAnimation.addListener(animationListener)
            colorAnimation.start()
        } else if (isHighLight && hightlightDrawableRes != null)
            // Without animation, the highlight drawable is used only when isHighLight is true and
            // a resource is given; otherwise colorTo is set at once.
            setBackgroundResource(hightlightDrawableRes)
        else setBackgroundColor(colorTo)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("snapBehaviour")
fun RecyclerView.setSnapBehaviour(snapBehavior: Int) {
    try {
        val snapHelper: SnapHelper? = when (snapBehavior) {
            // 1 selects pager-style snapping
            1 -> PagerSnapHelper()
            else -> null
        }
        // Any other value leaves snapping as it is. attachToRecyclerView throws
        // IllegalStateException when the recycler already has an OnFlingListener, for example on a
        // second bind with 1, and the catch logs it.
        snapHelper?.attachToRecyclerView(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/** The scroll listener each recycler got from [setOnScrolled], so a rebind replaces it. */
private val scrollCallbackListeners = java.util.WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

/**
 * Written for o/PanelMenuBinding, which hands its model's scroll callback
 * (dx, dy) to the panel's recycler: the callback hears each scroll of the list. A rebind with
 * another callback replaces the earlier listener; null removes it.
 */
@BindingAdapter("onScrolled")
fun RecyclerView.setOnScrolled(callback: ((Int, Int) -> Unit)?) {
    // Removal happens before the null check, so each call first takes off the listener stored for
    // this recycler.
    scrollCallbackListeners.remove(this)?.let { removeOnScrollListener(it) }
    callback ?: return
    val listener = object : RecyclerView.OnScrollListener() {
        // dx and dy are the pixel amounts scrolled since the last callback; a positive dy means
        // scrolling toward later items.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback(dx, dy)
        }
    }
    scrollCallbackListeners[this] = listener
    addOnScrollListener(listener)
}

@BindingAdapter("spacingItemDecoration")
fun RecyclerView.setSpacingItemDecoration(values: ((Int?, Int?) -> IntQuad)?) {
    // The decoration is added only when the recycler has none, so rebinding does not stack
    // offsets. A recycler that already has any other decoration gets none from this adapter.
    if (itemDecorationCount > 0) return
    values?.let { m ->
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // For each child the function receives the adapter position (-1 when the item has
                // none) and the item count. It returns four offsets, applied as left, top, right
                // and bottom; for example, (0, 8, 0, 8) gives 8 px above and below.
                with(view.layoutParams as RecyclerView.LayoutParams) {
                    m.invoke(viewAdapterPosition, parent.adapter?.itemCount).run {
                        outRect.set(
                            first, second, third, fourth
                        )
                    }
                }
            }
        })
    }
}

@BindingAdapter("onFocusChange")
fun EditText.setOnFocusChange(listener: View.OnFocusChangeListener) {
    // This replaces any focus listener set earlier on the field.
    onFocusChangeListener = listener
}

@BindingAdapter("chatMessageViewTouchListener")
fun View?.setChatMessageViewTouchListener(messageViewTouchListener: IMessageViewTouchListener?) {
    this?.let { view ->
        view.setOnTouchListener(object : View.OnTouchListener {

            // A single detector per bound view keeps gesture state across events. It has to see
            // every event, DOWN included, to tell a single tap from a double tap or a long press.
            private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    view.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    messageViewTouchListener?.onMessageLongPressed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    view.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    messageViewTouchListener?.onMessageDoubleTapped(e)
                    return true
                }

                // This fires only after the double-tap timeout passes without a second tap, so a
                // double tap never also reports a single click.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    messageViewTouchListener?.onMessageSingleClicked(e)
                    return true
                }
            })

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The view shows as pressed only on DOWN; any later event, such as MOVE or UP,
                // clears it.
                v?.isPressed = event.action == MotionEvent.ACTION_DOWN
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch, so the view's own click and long-click
                // listeners never run, and all handling goes through the message listener.
                return true
            }
        })
    }
}

@BindingAdapter("specialPlayerListInChatCard")
fun setSpecialPlayerListInChatCard(view: LinearLayout, playerMap: LinkedHashMap<Int, PreviewPlayerInfo?>?) {
    // Old rows are removed first, so a null map leaves the layout empty.
    view.removeAllViews()
    playerMap ?: return
    // Rows follow the LinkedHashMap's insertion order. Keys are ignored and null players are
    // skipped.
    for ((_, player) in playerMap) {
        player?.let {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(view.context), R.layout.component_chat_player_preview, view, false
            )
            // The flag is written on the caller's own player object before binding, so it stays
            // changed after this call.
            it.shouldShowSubtitle = false
            binding.setVariable(53, it)
            // Inflating with the LinearLayout as parent but not attached gives the root
            // LinearLayout.LayoutParams, which is what makes the cast below valid. The margin of 8
            // is in pixels.
            val root = binding.root
            (root.layoutParams as LinearLayout.LayoutParams).marginStart = 8
            view.addView(root)
        }
    }
}
