/*
 * Drives a two-stage auto-hide of the player controls and the animations that bring them back,
 * using a small integer state machine. updateHideTimer posts delayed runnables on the controls
 * view. The first stage fades the background and center controls out while sliding the progress
 * and bottom bar partly down. A runnable two seconds later slides them fully down and marks the
 * controls hidden (GONE). AnimatorSet listeners move the state, and requestShow picks the reverse
 * animation from it; a request made while a hiding set runs is kept in hidePending and replayed
 * when that set ends.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.media3.ui.DefaultTimeBar
import com.alneren.video.controls.views.FCPlayerControls

/**
 * Handles auto-hiding the player controls (center controls, progress, bottom bar, background)
 * after a delay and showing them again.
 */
class ControlsVisibility(private val controls: FCPlayerControls) {
    /**
     * Holds one of the STATE_ constants and is changed only through setState, so the view's
     * visibility and the listener notifications stay in step with it.
     */
    private var state = STATE_SHOWN
    /**
     * When false, no animation runs: after the timeout the controls jump to hidden, and a show
     * request sets the shown state directly.
     */
    private var autoHideEnabled = true

    // Set while an animation runs; the show request is replayed once it ends.
    private var hidePending = false
    /**
     * Views that setViewVisible made visible; a view shown twice is listed twice, and one hide
     * removes only one entry.
     */
    private val hiddenViews: MutableList<View> = mutableListOf()

    internal val centerControls: ViewGroup? = controls.findViewById(R.id.fc_center_controls)
    internal val progressView: View? = controls.findViewById(R.id.fc_progress)
    private val bottomBar: ViewGroup?

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }

    /**
     * Runs requestShow; only the end listeners of the three hiding sets post it, to replay a
     * request stored in hidePending.
     */
    private val hideRunnable = Runnable { requestShow() }
    private val fadeInRunnable = Runnable { startFadeInAnimation() }
    private val slideRunnable = Runnable { startSlideAnimation() }
    /**
     * First hiding stage, posted by updateHideTimer after the show timeout.
     */
    private val showRunnable = Runnable { startShowAnimation() }
    /**
     * Posted only when auto-hide is off, and goes to the hidden state without animating.
     */
    private val hiddenRunnable = Runnable { setStateHidden() }

    private val fadeOutSet: AnimatorSet
    private val showSet: AnimatorSet
    private val slideSet: AnimatorSet
    private val fadeInSet: AnimatorSet
    private val hideSlideSet: AnimatorSet

    init {
        bottomBar = controls.findViewById(R.id.fc_bottom_bar)
        // The background is required, and the non-null assertion throws if the layout lacks it,
        // while the other views are handled as nullable.
        val controlsBackground: View = controls.findViewById<View>(R.id.fc_controls_background)!!
        controls.findViewById<View>(R.id.fc_time)

        // Shared by showSet and fadeInSet; its own listener hides a DefaultTimeBar progress view
        // at the start and sets the background and center controls INVISIBLE at the end, whichever
        // set plays it.
        val visibilityAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                controlsBackground.alpha = alpha
                centerControls?.alpha = alpha
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (progressView is DefaultTimeBar) {
                        progressView.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    controlsBackground.visibility = View.INVISIBLE
                    centerControls?.visibility = View.INVISIBLE
                }
            })
        }

        // The reverse fade, shared by fadeOutSet and hideSlideSet; ShowControlsListener makes the
        // views visible as it starts, so the rising alpha can be seen.
        val visibilityBackAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                controlsBackground.alpha = alpha
                centerControls?.alpha = alpha
            }
            addListener(ShowControlsListener(controlsBackground, this@ControlsVisibility))
        }

        val resources = controls.resources
        // Partial drop for the first stage, the bottom bar height minus the progress bar height:
        // heights of 60px and 12px give 48px here, while showTranslation gives the full 60px drop.
        val hideTranslation = resources.getDimension(R.dimen.fc_styled_bottom_bar_height) -
            resources.getDimension(R.dimen.fc_styled_progress_bar_height)
        val showTranslation = resources.getDimension(R.dimen.fc_styled_bottom_bar_height)

        // Fades out and drops by hideTranslation, ending in STATE_FADING, which marks the bar as
        // half-down for updateHideTimer and requestShow.
        showSet = AnimatorSet().apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setState(STATE_SHOWING)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setState(STATE_FADING)
                    if (hidePending) {
                        controls.post(hideRunnable)
                        hidePending = false
                    }
                }
            })
            play(visibilityAnimator)
                .with(translationAnimator(0f, hideTranslation, progressView))
                .with(translationAnimator(0f, hideTranslation, bottomBar))
        }

        // Second stage, from the partial to the full drop; ending in STATE_HIDDEN makes setState
        // set the controls GONE.
        slideSet = AnimatorSet().apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setState(STATE_SHOWING)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setState(STATE_HIDDEN)
                    if (hidePending) {
                        controls.post(hideRunnable)
                        hidePending = false
                    }
                }
            })
            play(translationAnimator(hideTranslation, showTranslation, progressView))
                .with(translationAnimator(hideTranslation, showTranslation, bottomBar))
        }

        // One-step hide that fades and drops the full distance from the shown position, reached
        // through fadeInRunnable or the companion's startFadeIn.
        fadeInSet = AnimatorSet().apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setState(STATE_SHOWING)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setState(STATE_HIDDEN)
                    if (hidePending) {
                        controls.post(hideRunnable)
                        hidePending = false
                    }
                }
            })
            play(visibilityAnimator)
                .with(translationAnimator(0f, showTranslation, progressView))
                .with(translationAnimator(0f, showTranslation, bottomBar))
        }

        // Brings the controls back from the half-down position; STATE_LOCKED while it runs makes
        // requestShow ignore new requests until it ends in STATE_SHOWN.
        fadeOutSet = AnimatorSet().apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setState(STATE_LOCKED)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setState(STATE_SHOWN)
                }
            })
            play(visibilityBackAnimator)
                .with(translationAnimator(hideTranslation, 0f, progressView))
                .with(translationAnimator(hideTranslation, 0f, bottomBar))
        }

        // Same as fadeOutSet, but starting from the full drop, for the STATE_HIDDEN case.
        hideSlideSet = AnimatorSet().apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setState(STATE_LOCKED)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setState(STATE_SHOWN)
                }
            })
            play(visibilityBackAnimator)
                .with(translationAnimator(showTranslation, 0f, progressView))
                .with(translationAnimator(showTranslation, 0f, bottomBar))
        }
    }

    fun setAutoHideEnabled(enabled: Boolean) {
        autoHideEnabled = enabled
    }

    /**
     * Returning early while a hiding set runs (STATE_SHOWING) leaves the slideRunnable queued by
     * startShowAnimation in place; a timeout of zero or less schedules nothing.
     */
    fun updateHideTimer() {
        if (state == STATE_SHOWING) return
        cancelHideCallbacks()
        val delayMs = controls.getShowTimeoutMs().toLong()
        if (delayMs <= 0) return
        if (!autoHideEnabled) {
            postDelayed(hiddenRunnable, delayMs)
        } else if (state == STATE_FADING) {
            // In STATE_FADING the first stage has already run, so only the second stage is
            // scheduled, two seconds out.
            postDelayed(slideRunnable, HIDE_DELAY_MS)
        } else {
            postDelayed(showRunnable, delayMs)
        }
    }

    /**
     * hideRunnable is not removed here, so a replayed show request that is already posted still
     * runs.
     */
    fun cancelHideCallbacks() {
        controls.removeCallbacks(hiddenRunnable)
        controls.removeCallbacks(fadeInRunnable)
        controls.removeCallbacks(showRunnable)
        controls.removeCallbacks(slideRunnable)
    }

    fun addLayoutListener() {
        controls.addOnLayoutChangeListener(layoutListener)
    }

    fun removeLayoutListener() {
        controls.removeOnLayoutChangeListener(layoutListener)
    }

    fun isVisibleAndReady(): Boolean {
        return state == STATE_SHOWN && controls.isVisible()
    }

    fun setViewVisible(view: View?, showing: Boolean) {
        if (view == null) return
        if (showing) {
            view.visibility = View.VISIBLE
            hiddenViews.add(view)
        } else {
            view.visibility = View.GONE
            hiddenViews.remove(view)
        }
    }

    /**
     * Sets GONE on entering STATE_HIDDEN and VISIBLE only on leaving it; for example, HIDDEN to
     * LOCKED makes the controls visible and notifies once, while LOCKED to LOCKED does neither.
     */
    private fun setState(newState: Int) {
        val previousState = state
        state = newState
        if (newState == STATE_HIDDEN) {
            controls.visibility = View.GONE
        } else if (previousState == STATE_HIDDEN) {
            controls.visibility = View.VISIBLE
        }
        if (previousState != newState) {
            controls.notifyVisibilityListeners()
        }
    }

    /**
     * FADING and HIDDEN start the matching show set, SHOWING stores the request in hidePending,
     * LOCKED drops it without touching the timer, and SHOWN only restarts the countdown.
     */
    private fun requestShow() {
        if (!autoHideEnabled) {
            setState(STATE_SHOWN)
            updateHideTimer()
            return
        }
        when (state) {
            STATE_FADING -> fadeOutSet.start()
            STATE_HIDDEN -> hideSlideSet.start()
            STATE_SHOWING -> hidePending = true
            STATE_LOCKED -> return
        }
        updateHideTimer()
    }

    private fun startFadeInAnimation() {
        fadeInSet.start()
    }

    private fun startSlideAnimation() {
        slideSet.start()
    }

    /**
     * The set lasts 250 ms, so the second stage, queued two seconds later, starts after the set
     * has reached STATE_FADING.
     */
    private fun startShowAnimation() {
        showSet.start()
        postDelayed(slideRunnable, HIDE_DELAY_MS)
    }

    private fun setStateHidden() {
        setState(STATE_HIDDEN)
    }

    private fun translationAnimator(from: Float, to: Float, view: View?): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", from, to)
    }

    /**
     * Skips negative delays; HIDE_DELAY_MS and the positive timeouts passed on by updateHideTimer
     * always get through.
     */
    private fun postDelayed(runnable: Runnable, delayMs: Long) {
        if (delayMs >= 0) controls.postDelayed(runnable, delayMs)
    }

    companion object {
        private const val HIDE_DELAY_MS = 2000L

        private const val STATE_SHOWN = 0

        private const val STATE_FADING = 1

        private const val STATE_HIDDEN = 2

        private const val STATE_SHOWING = 3

        private const val STATE_LOCKED = 4

        @JvmStatic
        fun startFadeIn(behaviors: ControlsVisibility) {
            behaviors.startFadeInAnimation()
        }
    }
}
