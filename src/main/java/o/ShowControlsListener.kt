/*
 * Listener for the show animations that, at their start, makes the controls background and center
 * controls visible, and the progress view too when it is a DefaultTimeBar, so they can fade in.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.media3.ui.DefaultTimeBar

class ShowControlsListener internal constructor(
    private val controlsBackground: View,
    private val behaviors: ControlsVisibility,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        controlsBackground.visibility = View.VISIBLE
        behaviors.centerControls?.let { it.visibility = View.VISIBLE }
        val progressView = behaviors.progressView
        if (progressView is DefaultTimeBar) {
            progressView.visibility = View.VISIBLE
        }
    }
}
