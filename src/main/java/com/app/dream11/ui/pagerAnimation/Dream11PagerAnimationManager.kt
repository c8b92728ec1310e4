/*
 * Exposes a native pager animation view to React Native as "Dream11PagerAnimation". Each created
 * view gets its own PagerAnimationVM with a locale-chosen Lottie file and four pages. One shared
 * page listener turns selected pages into analytics events. The "animate" prop is written into the
 * view model's isActive field, which the view observes to start or release its animator.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.FeatureRegistry as AnalyticsHolder
import o.EventCategory
import o.LocaleManagerImpl as LocaleManager
import app.LottiePagerAnimator
import common.PagerAnimationVM
import o.ScreenName
import common.TaskRunner
import common.TrackEventAction

/**
 * This manager injects a Dream11PagerAnimationView to the NativeViewHierarchy
 */
class Dream11PagerAnimationManager(val context: ReactApplicationContext) :
    ViewGroupManager<Dream11PagerAnimationView>() {
    private var isAnimationActive: Boolean = false
    /**
     * One listener instance is shared by every view model this manager creates, so page changes
     * from any view are reported the same way.
     */
    private val pagerAnimationHandler = object : PagerAnimationVM.PageListener {
        override fun onPageSelected(page: Int) {
            sendCaraousalEvent(page)
        }
    }

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        const val ANIMATION_PAGE_COUNT = 4
    }

    override fun createViewInstance(context: ThemedReactContext): Dream11PagerAnimationView {
        // The two-argument constructor is used because only it inflates the binding, and without a
        // binding the view never builds its animator.
        val view = Dream11PagerAnimationView(context, null)
        // Each view gets its own view model; 17 and 28 are the animation's move and anim frames
        // between two pages (app.LottiePagerAnimator).
        val viewModel = PagerAnimationVM(
            R.drawable.players, pagerAnimationHandler, getLottieFileName(),
            animation = LottiePagerAnimator.PagerAnimationData(
                moveFrames = 17f,
                animFrames = 28f,
                pageCount = ANIMATION_PAGE_COUNT
            )
        )

        view.setPagerAnimationVM(viewModel)
        return view
    }

    /**
     * When the view has no view model, get() yields null, so the guard does not return, but the
     * set call is then skipped.
     */
    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, isAnimationActive: Boolean) {
        // Repeating the view's current value is ignored, so the view model is not set again.
        if (view.vm?.isActive?.get() == isAnimationActive) return
        this.isAnimationActive = isAnimationActive
        view.vm?.isActive?.set(isAnimationActive)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Marathi falls back to the English file, and any other locale puts its own androidLangKey
     * into "splash_to_mobile_<key>.json".
     */
    private fun getLottieFileName() = "splash_to_mobile_${
        LocaleManager.getInstance().locale.let {
            if (it == D11Locale.MARATHI) D11Locale.ENGLISH else it
        }
            .androidLangKey}.json"

    private fun sendCaraousalEvent(page: Int) {
        // The tracking call is handed to TaskRunner rather than run inside the page callback.
        TaskRunner.execute {
            AnalyticsHolder.getInstance().getAppFeature().trackEvent(
                TrackEventAction(
                    eventCategory = EventCategory("login_selection"),
                    screenName = ScreenName(
                        when (page) {
                            // Indexes 0 to 3 cover the ANIMATION_PAGE_COUNT pages, so page 2 is
                            // tracked as "createTeams", while any other index becomes "na".
                            0 -> "welcomeScreen"
                            1 -> "selectAMatch"
                            2 -> "createTeams"
                            3 -> "joinContests"
                            else -> "na"
                        }
                    )
                )
            )
        }

    }
}
