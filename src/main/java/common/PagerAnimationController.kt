package common

import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout

/**
 * Plays and pauses a paged Lottie animation (written from its callers, ui/pagerAnimation's view
 * and RN manager): the pages sit in [pageSelector], [pageIndicator] marks the current one, and
 * each page change goes to [listener].
 */
class PagerAnimationController(
    private val animationView: LottieAnimationView,
    private val pageSelector: ViewPager?,
    private val pageIndicator: TabLayout?,
    private val listener: Listener,
    val pageCount: Int,
) {
    interface Listener {
        fun onPageSelected(index: Int)
    }

    /** When the first page starts (seconds), how long each page runs, and how many pages there are. */
    data class AnimationConfig(
        val initDelaySeconds: Float = 0f,
        val animationInterval: Float = 0f,
        val pageCount: Int = 1,
    )

    init {
        pageSelector?.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndicator?.getTabAt(position)?.select()
                    listener.onPageSelected(position)
                }
            },
        )
    }

    fun play() {
        if (animationView.progress > 0f) animationView.resumeAnimation() else animationView.playAnimation()
    }

    fun pause() = animationView.pauseAnimation()
}
