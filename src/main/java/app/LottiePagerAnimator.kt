package app

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import common.ErrorLogger
import common.ViewUtils
import kotlin.math.roundToLong

/**
 * Drives [lottieView] with a [androidx.viewpager.widget.ViewPager] scroll and auto-scrolls the pager.
 *
 * Each page rests after a gap. Between two pages lie `moveFrames`, which follow the drag offset,
 * and `animFrames`, which are added while the animation is already ahead of the drag.
 *
 * All values are expressed as *full-animation fractions* (0→1 over the whole JSON).
 */
class LottiePagerAnimator(
    val lottieView: LottieAnimationView,
    val viewPager: ViewPager,
    val backgroundImage: ImageView?,
    val pageSelectListener: PagerAnimationListener,
    val pagerAnimationData: PagerAnimationData,
) {

    // ── Pre-computed fractions ────────────────────────────────────────────────

    /** Frames of the gap before each page; it is never set, so it stays 0. */
    private var gap: Float = 0f

    /**
     * pageCount must be at least 2: with one page totalWidth is 0 and every fraction below divides
     * by zero. Example used below: moveFrames 30, animFrames 10 and 3 pages give totalWidth 80,
     * moveFraction 0.375, animRatio 0.125, and rests at 0, 0.5 and 1.0.
     */
    private val pageCount: Int = pagerAnimationData.pageCount

    /** Frames of the whole animation: one gap per page plus move and anim frames between pages. */
    private val totalWidth: Float =
        pageCount * gap + (pageCount - 1) * (pagerAnimationData.moveFrames + pagerAnimationData.animFrames)

    /** Gap as a fraction of the whole animation. */
    private val gapFraction: Float = gap / totalWidth

    /** Move frames as a fraction of the whole animation. */
    val moveFraction: Float = pagerAnimationData.moveFrames / totalWidth

    /** Anim frames as a fraction of the whole animation. */
    val animRatio: Float = pagerAnimationData.animFrames / totalWidth

    val autoPlayDuration: Long = pagerAnimationData.autoPlayDuration

    /** Milliseconds per animation frame. */
    private val msPerFrame: Float = autoPlayDuration / (pagerAnimationData.animFrames + gap)

    /** Distance the background image slides out while leaving the first page. */
    val pageWidthPx: Float = ViewUtils.getScreenWidth().toFloat()

    /** Base delay before the pager auto-scrolls. */
    val autoScrollDelay: Long = pagerAnimationData.autoScrollDelay

    /** Duration of a forward fake-drag slide. */
    private val slideDuration = 500L

    /**
     * Stops at the last page; there is no wrap to the first.
     */
    val advanceRunnable = Runnable {
        if (viewPager.currentItem < pageCount - 1) animateSlide(true)
    }

    /** Slides on from the first page, unless the pager has already left it. */
    private val autoPlayRunnable = Runnable {
        if (viewPager.currentItem == 0) animateSlide(true)
    }

    // ── Animation state ───────────────────────────────────────────────────────

    private var progressAnimator: ValueAnimator? = null
    private var autoScrollAnimator: ValueAnimator? = null

    // ── Listeners ─────────────────────────────────────────────────────────────

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                val target = startFractionOf(viewPager.currentItem)
                // Once settled, animate from the shown progress to the rest fraction of the
                // current page.
                animateTo(lottieView.progress, target)
            } else {
                // While dragging or settling, the idle animation is cancelled so only the drag
                // sets progress.
                progressAnimator?.cancel()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            var isScrollingPast = false
            var dragProgress = 0f

            // An offset of 0 means the pager rests on a page; progress is then left to the idle
            // animation.
            if (positionOffset > 0) {
                // The move frames follow the drag offset; the anim frames are added
                // while the animation is already ahead of the drag.
                dragProgress = startFractionOf(position) + (moveFraction * positionOffset)
                // Example: position 1 and offset 0.4 give 0.5 + 0.375 × 0.4 = 0.65. If the view
                // already shows more, 0.4 × 0.125 = 0.05 is added, giving 0.7.
                if (lottieView.progress > dragProgress) {
                    dragProgress += positionOffset * animRatio
                    isScrollingPast = true
                }
                lottieView.setProgress(dragProgress)
            }

            // Fade and slide the background image out while leaving the first page
            backgroundImage?.run {
                when {
                    // Past the first page the image stays hidden
                    position > 0 -> {
                        alpha = 0f
                        translationX = -1f * pageWidthPx
                    }
                    else -> {
                        // When running ahead, the image follows the animation's progress through
                        // the move frames, capped at 1. Otherwise it follows the drag offset.
                        val blurProgress = if (isScrollingPast) {
                            if (dragProgress > moveFraction) 1f
                            else dragProgress / moveFraction
                        } else positionOffset
                        alpha = 1 - blurProgress
                        translationX = -blurProgress * pageWidthPx
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            pageSelectListener.onPageSelected(position)
            // Drop any queued advance so only one is pending. The next one waits the base delay
            // plus autoPlayDuration, 5750 ms by default.
            viewPager.removeCallbacks(advanceRunnable)
            if (pagerAnimationData.shouldAnimAutoScroll) viewPager.postDelayed(
                advanceRunnable,
                autoScrollDelay + autoPlayDuration
            )
        }
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        lottieView.setImageAssetsFolder("images")
        viewPager.adapter = LayoutPagerAdapter(viewPager.context, pageCount)
    }

    // ── Fraction calculation ──────────────────────────────────────────────────

    /**
     * Full-animation fraction at which page [index] rests.
     *
     * → rest of page i = (i+1 gaps) + i(moveFrames + animFrames)
     *
     * For index = 0 this equals [gapFraction]; it grows by one gap and one moveFrames + animFrames block per step.
     */
    fun startFractionOf(index: Int): Float =
        index * (moveFraction + animRatio) + (index + 1) * gapFraction

    // ── Animation helpers ─────────────────────────────────────────────────────

    fun animateTo(from: Float, to: Float) {
        // Never starts below the progress already shown. The duration still uses the given from.
        val safeFrom = if (from < lottieView.progress) lottieView.progress else from
        // Cancel first so two animators never set progress at once.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(safeFrom, to)
            .setDuration(durationFor(from, to))
            .apply { addUpdateListener(progressListener()) }
            .also { it.start() }
    }

    /** Scales proportionally to the distance; [autoPlayDuration] ms pass per [PagerAnimationData.animFrames] frames. */
    private fun durationFor(from: Float, to: Float): Long {
        val span = if (from > to) from - to else to - from
        // With the example's 80 frames and 750 ms per 10 anim frames (75 ms per frame), moving
        // from 0.5 to 1.0 takes 0.5 × 80 × 75 = 3000 ms.
        return (span * totalWidth * msPerFrame).roundToLong()
    }

    /** Applies the animated value as the Lottie progress. */
    private fun progressListener() = ValueAnimator.AnimatorUpdateListener { anim ->
        lottieView.setProgress(anim.animatedValue as Float)
    }

    /**
     * Scrolls the pager by its width with a fake drag.
     * [forward] drags towards the next page; a backward slide also lasts [autoPlayDuration] longer.
     */
    private fun animateSlide(forward: Boolean) {
        autoScrollAnimator?.cancel()

        // One page width less the padding on the leading side.
        val distance = viewPager.width - if (forward) viewPager.paddingLeft else viewPager.paddingRight

        // The update listener turns each value into the step since the last one, because
        // fakeDragBy takes increments.
        autoScrollAnimator = ValueAnimator.ofInt(0, distance).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // endFakeDrag throws when no fake drag is running, hence the check.
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger(this@LottiePagerAnimator).report(e)
                        }
                    }
                }

                // A cancelled slide also ends the drag so the pager settles on a page.
                override fun onAnimationCancel(animation: Animator) {
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger(this@LottiePagerAnimator).report(e)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            interpolator = AccelerateInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                // Each slide gets a fresh listener, so the step base restarts at 0.
                var lastValue = 0
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val value = animation.animatedValue as Int
                    val delta = (value - lastValue).toFloat()
                    lastValue = value
                    try {
                        // A negative offset drags the content left, toward the next page.
                        viewPager.fakeDragBy(delta * (if (forward) -1 else 1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            duration = slideDuration + (if (forward) 0L else autoPlayDuration)
        }

        // The drag must begin before the first update calls fakeDragBy.
        viewPager.beginFakeDrag()
        autoScrollAnimator?.start()
    }

    /** Scrolls on from the first page after half the auto-scroll delay. */
    private fun scheduleAutoPlay() {
        // Skips the slide if the pager has already left the first page.
        viewPager.postDelayed(autoPlayRunnable, autoScrollDelay / 2)
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /** Attaches listeners, shows the first page, and starts the intro animation. */
    fun start() {
        // With gap 0 the target is 0, so this sets progress to 0 in a 0 ms animation.
        animateTo(0f, gapFraction)
        viewPager.addOnPageChangeListener(pageChangeListener)
        // setCurrentItem does not report a page that is already current, so page 0 is announced
        // here. The listener is attached first so a change from another page is reported by
        // setCurrentItem.
        if (viewPager.currentItem == 0) pageSelectListener.onPageSelected(0)
        viewPager.setCurrentItem(0, false)
        backgroundImage?.alpha = 1f
        // The first advance comes after half the delay; later ones are queued from onPageSelected.
        if (pagerAnimationData.shouldAnimAutoScroll) {
            scheduleAutoPlay()
        }
    }

    /** Cancels animations and removes listeners. */
    fun release() {
        viewPager.removeCallbacks(advanceRunnable)
        viewPager.removeCallbacks(autoPlayRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        // Listeners go before the cancel, so cancelling neither drags further nor ends a running
        // fake drag.
        autoScrollAnimator?.removeAllListeners()
        autoScrollAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        autoScrollAnimator?.cancel()
        autoScrollAnimator = null
    }

    /** Notifies the caller when the visible pager changes. */
    fun interface PagerAnimationListener {
        fun onPageSelected(position: Int)
    }

    /**
     * [PagerAdapter] inflating one layout per pager.
     */
    class LayoutPagerAdapter(
        private val context: Context,
        private val count: Int,
    ) : PagerAdapter() {
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            // Not attached by the inflater. The adapter adds it itself and returns it as the page
            // key, matched by identity in isViewFromObject.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_pager, collection, false)
            collection.addView(view)
            return view
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount() = count

        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }

    /**
     * @param moveFrames        Frames between two pages that follow the drag offset.
     * @param animFrames        Frames between two pages added while the animation runs ahead of the drag.
     * @param pageCount         Number of pagers this animation contains.
     * @param autoScrollDelay   Base delay in milliseconds before the automated fake-drag scroll.
     * @param autoPlayDuration  Milliseconds in which [animFrames] frames play.
     * @param shouldAnimAutoScroll Whether the pager scrolls on by itself.
     */
    data class PagerAnimationData(
        val moveFrames: Float,
        val animFrames: Float,
        val pageCount: Int,
        val autoScrollDelay: Long = 5000L,
        val autoPlayDuration: Long = 750L,
        val shouldAnimAutoScroll: Boolean = true,
    )
}
