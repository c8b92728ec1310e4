/*
 * Draws one text layer of a story and can animate it as a whole box or as separate line, word,
 * letter or rolling-counter pieces. bind stores the layer data and loads its font. layoutFrame
 * then sizes the text and the view as percentages of the safe frame and applies decoration and
 * background style. startLayerAnimation either animates the whole view or has buildLines split the
 * laid-out text into small views that animateLines runs in turn. The fields storylyLayer,
 * fontSize, lineHeight, edgeMargin, viewWidth and viewHeight are set by bind and layoutFrame and
 * read by the later steps, so the calls must come in that order.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.styling.TextBackgroundType
import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.data.AnimatedBy
import com.fentavio.storyly.data.AnimationDirection
import com.fentavio.storyly.util.font.FontTextView
import com.fentavio.storyly.util.ui.RollingCounterView

import kotlin.math.ceil
import kotlin.math.floor

import o.FontInfo
import o.LayerListener
import o.LayerSetup
import o.SafeFrame
import o.StorylyConfig
import o.StorylyGroup
import o.StorylyLayerItem
import o.TextLayerData
import o.buildSpannable
import o.createBackground
import o.resetTextDefaults
import o.trimLine

@SuppressLint("AppCompatCustomView")
internal class StorylyLayerView internal constructor(context: Context, private val config: StorylyConfig, private val storyGroup: StorylyGroup?) :
    BaseStorylyLayer(context) {

    private var viewWidth: Int = 0

    /**
     * Flat list of the split pieces in reading order, across all lines; it stays null until
     * buildLines runs and is reset to null by clearLayer.
     */
    override var animatableTextViews: MutableList<View>? = null

    /**
     * Set only by bind when the item carries text data; layoutFrame and applyStyle read it, so
     * they require a prior bind with text data.
     */
    private lateinit var storylyLayer: TextLayerData

    private var fontSize = 0f
    private var lineHeight = 0

    /**
     * An eighth of the font size, used as the RETRO offset between the text and its shadow block.
     */
    private var edgeMargin: Int = 0
    private var viewHeight: Int = 0

    /**
     * Indexed by the layer's alignment, in the same order as textAlignments, so alignment must be
     * 0, 1 or 2 or the lookup throws.
     */
    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT
    )

    /**
     * Indexed by the layer's verticalAlignment, which must likewise be 0, 1 or 2.
     */
    private var verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM
    )

    /**
     * Text alignment values for textView, picked by the same alignment index as
     * horizontalGravities.
     */
    private val textAlignments = listOf(1, 4, 6)

    /**
     * Holds the source text view, the RETRO shadow view and, during split animation, the generated
     * line container.
     */
    private val container by lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }

    /**
     * Padding, shadow and background are cleared here so the style applied in layoutFrame alone
     * sets how the text looks.
     */
    private val textView by lazy {
        FontTextView(context, null).apply {
            setTextIsSelectable(false)
            resetTextDefaults()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            }
            isClickable = false
            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    private val backgroundView by lazy {
        View(context).apply {
            isClickable = false
        }
    }

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Registers this view with the layer setup helper through a new listener.
        LayerSetup.attach(this, LayerListener())
    }

    // Splits the laid out text into one view per line, word or letter so they can be animated one by one.
    fun buildLines(j: StorylyLayerView) {
        val context = j.context
        val view = j.textView
        val record = j.storylyLayerItem
        val f = j.fontSize
        val i1 = j.lineHeight

        val list: List<List<String>>

        j.animatableTextViews = ArrayList()

        val textData = record.data as? TextLayerData

        // Only counter animations or non-box modes are split; box mode yields an empty list, so no
        // pieces are built.
        list = if (record.animation?.type == "counter" || record.animation?.animatedBy != AnimatedBy.Box ) {
            if (view.text.isNullOrEmpty()) {
                emptyList()
            } else {
                try {
                    val list = mutableListOf<List<String>>()
                    // Reads the text view's own layout, so it must already be laid out;
                    // startLayerAnimation keeps it INVISIBLE rather than GONE so that layout and
                    // size remain.
                    for (i in 0 until view.lineCount) {
                        val start = view.layout.getLineStart(i)
                        val end = view.layout.getLineEnd(i)
                        var item: CharSequence = view.text.subSequence(start, end).trimLine()

                        // Repeats the ellipsis the source view shows when maxLines cuts the text,
                        // so the pieces match what was on screen.
                        if (view.layout.getEllipsisCount(i) > 0) {
                            item = item.subSequence(0, view.layout.getEllipsisStart(i)).toString() + "..."
                        }

                        val line = when (record.animation?.animatedBy) {
                            AnimatedBy.Line -> listOf(item.toString())
                            // The lookbehind splits after each whitespace and keeps it with the
                            // word before, so "Hi there" becomes "Hi " and "there" and spacing
                            // survives.
                            AnimatedBy.Word -> item
                                .split("(?<=\\s)".toRegex())
                            else -> item.map { it.toString() }
                        }

                        list.add(line)
                    }
                    list
                } catch (t: Exception) {
                    // Any failure reading the layout leaves the list empty, so no pieces are shown
                    // or animated.
                    emptyList()
                }
            }
        } else {
            emptyList()
        }

        // Same index order as horizontalGravities: 1 centers each line, 2 pushes it to the end,
        // and anything else starts it.
        val gravity = when (textData?.alignment) {
            1 -> Gravity.CENTER
            2 -> Gravity.END
            else -> Gravity.START
        }
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, 0)
        }
        for (line in list) {
            val lineContainer = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setGravity(gravity)
                setPadding(0, 0, 0, 0)
            }

            // index counts pieces within this line only and sets how long a counter piece rolls.
            line.forEachIndexed { index, letter ->
                val item = letter.buildSpannable(textData)

                val textView = if (record.animation?.type == "counter") RollingCounterView(context).apply {
                    val rollText = item.toString()
                    val direction = record.animation?.direction
                    isDigits = TextUtils.isDigitsOnly(rollText)
                    val rollLetters: List<String> = if (isDigits) {
                        // A digit-only piece rolls through index*3+8 random digits; for the third
                        // piece (index 2) that is 14 random lines plus the real text, 15 in all.
                        MutableList(index * 3 + 8) { (0..9).random().toString() }.apply {
                            // Ascending puts the real value last and any other direction puts it
                            // first, which is the line each counter animation stops on.
                            if (direction == AnimationDirection.Ascending) add(rollText) else add(0, rollText)
                        }
                    } else {
                        // Non-digit counter pieces just show their own text as a single line.
                        listOf(rollText)
                    }
                    this.textView.text = TextUtils.join("\n", rollLetters).buildSpannable(textData)
                } else AppCompatTextView(context).apply {
                    text = item
                    // Pieces start fully transparent and only become visible through their
                    // animation.
                    alpha = 0f
                    maxLines = 1
                }

                // For counters the styled view is the inner text view; the outer counter view is
                // what goes into the layout and the list.
                val textView2 = if (record.animation?.type == "counter") (textView as? RollingCounterView)?.textView else textView as? AppCompatTextView

                if (textView2 != null) {
                    textView2.resetTextDefaults()
                    textView2.setTextIsSelectable(false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView2.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                    }
                    // Each piece copies typeface, size, line height and alignment from the
                    // measured source view so the pieces line up with the original line.
                    textView2.setTextColor(textData?.textColor?.color ?: Color.WHITE)
                    textView2.isClickable = false
                    textView2.typeface = view.typeface
                    textView2.setLineHeight(i1)
                    textView2.includeFontPadding = false
                    textView2.textAlignment = view.textAlignment
                    textView2.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        f
                    )
                    textView2.setBackgroundColor(Color.TRANSPARENT)
                    textView2.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
                    textView2.setPadding(0, 0, 0, 0)
                }

                j.animatableTextViews?.add(textView)
                // Each piece is as tall as one line of the source view.
                val lineParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    view.lineHeight
                )
                lineContainer.addView(textView, lineParams)
            }
            val containerParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.addView(lineContainer, containerParams)
        }

        // Takes the source view's height and its bottom-right gravity so the pieces cover the same
        // area.
        val layerLayoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            j.textView.height
        ).apply { gravity = Gravity.BOTTOM or Gravity.RIGHT  }

        j.container.addView(container, layerLayoutParams)

        // Keeps the lines at least as wide as the source text so centered or end-aligned lines sit
        // where they did before.
        container.minimumWidth = j.textView.width

        // Box-mode styling here adds the RETRO shadow block only when none is attached yet; the
        // cast in applyStyle holds because the container was just added with FrameLayout params.
        j.applyStyle(container, true)

        // Per-piece stagger: 50 ms between letters, 200 ms between words or lines.
        val delay = if (j.storylyLayerItem.animation?.animatedBy == AnimatedBy.Letter) 50L else 200L

        // Posted to a later main-thread pass, after the new pieces have been added to the
        // hierarchy.
        container.post {
            animateLines(j.animatableTextViews, j.storylyLayerItem, delay, j)
        }
    }

    /**
     * Counter pieces roll on their own at once; every other piece gets a delay of its flat index
     * times delay, so with 200 ms the fourth piece (index 3) starts at 600 ms.
     */
    fun animateLines(animatableTextViews: MutableList<View>?, storylyLayerItem: StorylyLayerItem, delay: Long, j: StorylyLayerView) {
        animatableTextViews?.forEachIndexed { index, view ->
            if (storylyLayerItem.animation?.type == "counter") {
                val rollingCounterView = (view as? RollingCounterView) ?: return@forEachIndexed
                val direction = storylyLayerItem.animation?.direction
                // Digit counters roll for 1500 ms and other text for 600 ms.
                val duration = if (rollingCounterView.isDigits) {
                    1500L
                } else {
                    600L
                }
                // Measuring with unspecified specs fills in lineCount before the strip height is
                // computed.
                rollingCounterView.textView.measure(0, 0)
                val containerHeight = rollingCounterView.textView.lineHeight * rollingCounterView.textView.lineCount
                // Ascending with a 40 px line and 15 lines (strip 600 px) moves from 40 to -560,
                // ending with the last line, the real value, at the top; otherwise it moves from
                // -600 to 0, ending on the first line, which also holds the real value.
                val fro = if (direction == AnimationDirection.Ascending) rollingCounterView.textView.lineHeight.toFloat() else (-containerHeight.toFloat())
                val tr = if (direction == AnimationDirection.Ascending) rollingCounterView.textView.lineHeight.toFloat() - containerHeight else 0F

                // The inner text view is attached only here, at the full strip height, so the
                // whole strip can slide.
                rollingCounterView.addView(rollingCounterView.textView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, containerHeight))
                AnimatorSet().apply {
                    playTogether(
                        listOf(
                            RollingCounterView.createAnimator(rollingCounterView.textView, "translationY", listOf(fro, tr), duration, DecelerateInterpolator()),
                            RollingCounterView.createAnimator(rollingCounterView.textView, "alpha", listOf(0f, rollingCounterView.textView.alpha), duration / 2, DecelerateInterpolator())
                        )
                    )
                @SuppressLint("RestrictedApi")
                    start()
                }
                return@forEachIndexed
            }

            j.delayAnimation(view, index * delay)
        }
    }

    /**
     * Stops animations on every piece, and on a counter's inner text view as well, before dropping
     * all children and the list.
     */
    override fun clearLayer() {
        this.animatableTextViews?.forEach {
            if (storylyLayerItem.animation?.type == "counter") {
                (it as? RollingCounterView)?.textView?.clearAnimation()
            }
            it.clearAnimation()
        }
        this.removeAllViews()
        this.animatableTextViews = null
    }

    override fun bind(storylyLayerItem: StorylyLayerItem) {
        // Items without text data are ignored, and every other field stays as it was.
        storylyLayer = storylyLayerItem.data as? TextLayerData ?: return

        this.storylyLayerItem = storylyLayerItem
        this.textView.text = storylyLayer.text

        rotation = storylyLayerItem.rotation
        // MomentsDefault groups use a typeface from the config's font provider, or the default
        // typeface, and report loading at once.
        if (this.storyGroup?.groupType == StoryGroupType.MomentsDefault) {
            textView.typeface = storylyLayer.fontFamily?.let {
                config.fontManager.provider().typeface(it)
            } ?: Typeface.DEFAULT
            onLayerLoad()
        } else {
            // Any layer font whose family is not "Inter" is kept; otherwise the config's default
            // family is used when set, else the layer's own font info, and an empty FontInfo when
            // that is null too.
            val fontInfo = storylyLayer.fontInfo?.takeIf {
                it.family != "Inter"
            } ?: if (config.defaultFont.fontFamily != null) {
                FontInfo(config.defaultFont.fontFamily)
            } else {
                storylyLayer.fontInfo
            }
            // Load completion is reported only from the callback, once the font has been applied.
            textView.setFontInfo(fontInfo ?: FontInfo()) {
                onLayerLoad()
            }
        }
    }

    override fun startLayerAnimation() {
        // A missing animatedBy counts as Box; box mode without a counter animates this whole view
        // with no piece delay.
        if ((storylyLayerItem.animation?.animatedBy ?: AnimatedBy.Box) == AnimatedBy.Box &&
            storylyLayerItem.animation?.type != "counter"
        ) {
            delayAnimation(this, null)
            return
        }
        // INVISIBLE hides the original while keeping its laid-out size for buildLines.
        textView.visibility = View.INVISIBLE
        Handler(Looper.getMainLooper()).post {
            buildLines(this)
        }
    }

    override fun layoutFrame(safeFrame: SafeFrame) {
        val frameWidth = safeFrame.width
        val frameHeight = safeFrame.height

        // All sizes derive from the frame height: with 800 px, a 5% font gives 40 px, a 6% line
        // height gives 48 px, and the edge margin becomes 5 px.
        this.fontSize = floor((storylyLayer.fontSizePercent / 100f) * frameHeight)
        this.lineHeight = ((frameHeight.toFloat() * (storylyLayer.lineHeightPercent / 100.0f)).toInt())
        this.edgeMargin = (fontSize / 8).toInt()

        // ceil rounds width and height up, so a fractional result never loses a pixel.
        this.viewHeight = ceil(frameHeight * (this.storylyLayerItem.heightPercent.toFloat() / 100f)).toInt()
        this.viewWidth = ceil(frameWidth * (this.storylyLayerItem.widthPercent.toFloat() / 100f)).toInt()
        val rootLayoutParams = FrameLayout.LayoutParams(viewWidth, viewHeight)

        (container.parent as? ViewGroup)?.removeView(container)
        // Detaching the container and the text view first lets layoutFrame run again without
        // adding a view that already has a parent.
        this.addView(
            container,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Alignment picks the horizontal gravity and verticalAlignment the vertical one,
                // both from three-entry lists.
                gravity = horizontalGravities[storylyLayer.alignment] or verticalGravities[storylyLayer.verticalAlignment]
            }
        )

        (textView.parent as? ViewGroup)?.removeView(textView)
        container.addView(
            textView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM or Gravity.RIGHT }
        )

        // Position comes from the item's percentages offset by the safe frame's top-left corner.
        applyPosition(
            rootLayoutParams,
            storylyLayerItem.position.x,
            storylyLayerItem.position.y,
            safeFrame.left,
            safeFrame.top
        )
        layoutParams = rootLayoutParams

        textView.setTextColor(storylyLayer.textColor.color)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, fontSize
        )
        textView.setLineHeight(lineHeight)
        textView.textAlignment = textAlignments[storylyLayer.alignment]
        textView.includeFontPadding = false

        val ss = SpannableString(storylyLayer.text)

        // Apply underline for text decoration if needed
        if (storylyLayer.textDecoration == TextDecoration.UNDERLINE || storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            // Both spans cover the whole text; the combined decoration value gets both lines.
            ss.setSpan(UnderlineSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Apply strikethrough for text decoration if needed
        if (storylyLayer.textDecoration == TextDecoration.STRIKE_THROUGH || storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            ss.setSpan(StrikethroughSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = ss

        // A maxLines value cuts the text and ends it with an ellipsis, which buildLines repeats
        // for split text.
        storylyLayer.maxLines?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        // The RETRO shadow block is attached to the text view only in box mode; split modes get it
        // on their line container.
        val animateTextAsABackgroundBox = (this.storylyLayerItem.animation?.animatedBy ?: AnimatedBy.Box) == AnimatedBy.Box

        this.applyStyle(textView, animateTextAsABackgroundBox)
    }

    /**
     * Padding and background follow the layer's background type; unknown types leave the view
     * untouched.
     */
    fun applyStyle(viewToStyle: View, animateTextAsABackgroundBox: Boolean) {

        when (storylyLayer.backgroundType) {
            TextBackgroundType.SHARP -> applySharpStyle(viewToStyle)
            TextBackgroundType.SOFT -> applySoftStyle(viewToStyle)
            TextBackgroundType.ROUND -> applyRoundStyle(viewToStyle)
            TextBackgroundType.RETRO -> {
                // RETRO pads a third of the font size on all sides and shifts the view right and
                // down by edgeMargin.
                val padding = (fontSize / 3).toInt()
                val params = viewToStyle.layoutParams as FrameLayout.LayoutParams
                params.leftMargin = edgeMargin
                params.topMargin = edgeMargin
                viewToStyle.layoutParams = params
                viewToStyle.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
                // The shadow view uses the text color, while the styled view takes the background
                // color.
                backgroundView.setBackgroundColor(storylyLayer.textColor.color)
                viewToStyle.setBackgroundColor(storylyLayer.background.color)

                if (animateTextAsABackgroundBox) {
                    if (backgroundView.parent == null) {
                        // Measuring within the layer size gives the shadow its width and height,
                        // taken from the text view's measured size.
                        viewToStyle.measure(
                            View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.AT_MOST)
                        )
                        // The shadow sits top-left with no margin, so it shows along the bottom
                        // and right of the shifted text; bringToFront keeps the text above it.
                        container.addView(backgroundView, FrameLayout.LayoutParams(textView.measuredWidth, textView.measuredHeight).apply {
                            gravity = Gravity.TOP or Gravity.LEFT
                        })
                        viewToStyle.bringToFront()
                    }
                }
            }
            else -> {
                // N/A type.
            }
        }
    }

    /**
     * Flat colored box: with a 40 px font, 13 px top and bottom padding and 20 px at the sides.
     */
    private fun applySharpStyle(viewToStyle: View) {
        val padding = (fontSize / 3).toInt()
        val hPadding = (fontSize / 2).toInt()

        viewToStyle.setPadding(
            hPadding,
            padding,
            hPadding,
            padding
        )
        viewToStyle.setBackgroundColor(storylyLayer.background.color)
    }

    /**
     * Radius is half the line height, 24 px for a 48 px line, which rounds a single line's ends
     * fully.
     */
    private fun applyRoundStyle(viewToStyle: View) {
        val padding = (fontSize / 3).toInt()
        val hPadding = (fontSize / 2).toInt()
        val radius = (lineHeight / 2).toFloat()

        createBackground(
            backgroundColor = storylyLayer.background.color, radius = radius
        ).let {
            viewToStyle.setPadding(
                hPadding,
                padding,
                hPadding,
                padding
            )
            viewToStyle.background = it
        }
    }

    /**
     * Same padding as the other styles, with a smaller radius of a third of the line height, 16 px
     * for a 48 px line.
     */
    private fun applySoftStyle(viewToStyle: View) {
        val padding = (fontSize / 3).toInt()
        val hPadding = (fontSize / 2).toInt()
        val radius = (lineHeight / 3).toFloat()

        createBackground(
            backgroundColor = storylyLayer.background.color, radius = radius
        ).let {
            viewToStyle.setPadding(
                hPadding,
                padding,
                hPadding,
                padding
            )
            viewToStyle.background = it
        }
    }
}
