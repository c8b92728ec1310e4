/*
 * Lazy initializer for the popup's ReactionViewGroup. It converts fixed dp margins to pixels,
 * passes in the popup's haptic condition, selection listener and dismiss, and adds the view to
 * containerLayout.
 */
package o

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.dream11.reaction.views.ReactionViewGroup

internal class ReactionViewFactory(
        private val context: Context,
        private val mode: ReactionPopup
) : () -> ReactionViewGroup {
    override fun invoke(): ReactionViewGroup {
        val hapticCondition = mode.hapticCondition
        // The 12, 32 and 44 dp values go through dpToPx and are truncated to whole pixels by
        // toInt.
        val marginVertical = context.dpToPx(12f).toInt()
        val likeGoneMargin = context.dpToPx(32f).toInt()
        val likeMargin = context.dpToPx(44f).toInt()
        // Passed as the gravity of the FrameLayout layout params.
        val likeAlignment = 17

        return ReactionViewGroup(context, hapticCondition, marginVertical, likeGoneMargin, likeMargin).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    likeAlignment)
            setReactionSelectedListener(mode.reactionSelectedListener)
            // The view joins containerLayout only when the lazy value is first read, so
            // containerLayout must be initialized by then.
            mode.containerLayout.addView(this)
            setDismissListener(mode::dismiss)
        }
    }
}
