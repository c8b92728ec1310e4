package com.app.dream11.social.ui.customviews

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom-sheet behaviour that ignores drag gestures: the sheet moves only when the code sets its
 * state.
 */
class NoDraggBehaviourBottomSheet<V : View> : BottomSheetBehavior<V>() {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean = false

    companion object {
        /** The behaviour set on view's layout params, which must be a NoDraggBehaviourBottomSheet. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): NoDraggBehaviourBottomSheet<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? NoDraggBehaviourBottomSheet<V>
                ?: throw IllegalArgumentException("The view is not associated with NoDraggBehaviourBottomSheet")
        }
    }
}
