package common

import app.LottiePagerAnimator
import com.app.dream11.ui.databinding.RxObservableField

/**
 * A paged Lottie animation's state (written from its callers: ui/pagerAnimation's view and RN
 * manager, the chat list's empty state): the background image, the animation file, its pages and
 * frames ([animation], which the view hands to app.LottiePagerAnimator as [pageCount]), whether it
 * plays now, and who hears page changes.
 */
class PagerAnimationVM(
    val backgroundRes: Int,
    val pageListener: PageListener?,
    val lottieFileName: String,
    val animation: LottiePagerAnimator.PagerAnimationData,
) {
    interface PageListener {
        fun onPageSelected(page: Int)
    }

    val isActive = RxObservableField(false)

    val pageCount: LottiePagerAnimator.PagerAnimationData
        get() = animation
}
