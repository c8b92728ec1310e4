/*
 * Hosts the inflated pager layout and drives a LottiePagerAnimator from a PagerAnimationVM.
 * setPagerAnimationVM stores the view model and builds the animator over the binding's animation
 * view, page selector and indicator. It then subscribes to isActive, so true starts the animation
 * and false releases it. Pages reported by the animator go to the view model's listener, and the
 * subscription can be stopped and restarted.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import common.PagerAnimationBinding
import app.LottiePagerAnimator
import common.PagerAnimationVM

/**
 * This class is view controlling the animation and playback
 */
class Dream11PagerAnimationView : FrameLayout, LottiePagerAnimator.PagerAnimationListener {
    var vm: PagerAnimationVM? = null
    var animationController: LottiePagerAnimator? = null
    private var subscription: Disposable? = null
    var binding :PagerAnimationBinding? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Only this constructor inflates the layout, and the other two leave binding null, so they
        // never get an animator.
        binding = PagerAnimationBinding.inflate(inflater, this, true)
    }

    fun setPagerAnimationVM(clickable: PagerAnimationVM?) {
        // The first non-null view model wins, and later calls are ignored even when they pass a
        // different one.
        if (vm != null) return
        if (clickable != null) {
            vm = clickable
            // binding variable id of the view model
            binding?.setVariable(62, clickable)
            if (binding != null && animationController == null) {
                animationController = LottiePagerAnimator(
                    binding!!.animationView, binding!!.loginPageSelector, binding!!
                        .pageIndicator, this, clickable.pageCount
                )
                binding!!.animationView.setAnimation(clickable.lottieFileName)
            }

            subscription?.dispose()
            // asObservable replays the latest value, so an isActive that is already set starts or
            // releases the animation straight away.
            subscription = vm?.isActive?.asObservable()?.subscribe {
                if (it)
                    onActive()
                else onInactive()
            }
        }
    }

    override fun onPageSelected(index: Int) {
        vm?.pageListener?.onPageSelected(index)
    }

    fun onActive(){
        animationController?.start()
    }

    fun onInactive(){
        animationController?.release()
    }

    fun disposeSubscription(){
        subscription?.dispose()
    }

    fun subscribeIfReady(){
        vm?.let {
            subscription?.dispose()
            // Does nothing until a view model is set. Otherwise it replaces the old subscription
            // with a new one, which again receives the current value at once.
            subscription = vm?.isActive?.asObservable()?.subscribe {
                if (it)
                    onActive()
                else onInactive()
            }
        }
    }
}
