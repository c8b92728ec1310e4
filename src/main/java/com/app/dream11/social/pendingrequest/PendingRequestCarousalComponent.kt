/*
 * A FrameLayout showing a carousel of pending chat requests, bound to a presenter taken from
 * SessionScope. Callers push state in with setData, refresh and setChatListFilled, each of which
 * forwards to that presenter through CarousalHelper. Events from the bound view come back through
 * onViewEvent. Item clicks open a ConfirmDialog whose buttons call the presenter. Navigation
 * events become React Native route pushes on the hosting ReactHomeActivity.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import app.RequestCenterCarouselViewModel as ComponentModel
import o.ConfirmDialog
import o.PresenterDataEvent as ItemEvent
import o.PresenterDataEvent as NavigationEvent
import o.RequestGroupData as PendingRequestData
import o.RequestCenterPresenter as PendingRequestPresenter
import common.PresenterFactory as SessionScope

class PendingRequestCarousalComponent : FrameLayout {
    companion object {
        @JvmStatic fun presenterOf(component: PendingRequestCarousalComponent) =
                component.pendingRequestPresenter
    }

    private val pendingRequestPresenter by lazy { SessionScope.instance().pendingRequestPresenter() }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    private val helper: ComponentHelper<ComponentModel> = CarousalHelper()

    fun setData(data: PendingRequestData) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setSelectedGroup(data)
    }

    fun refresh() {
        (helper.getPresenter() as? PendingRequestPresenter)?.refreshAndSubscribe()
    }

    /**
     * A null flag is passed on as false, so the presenter always receives a definite value.
     */
    fun setChatListFilled(isFilled: Boolean?) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setRequestFlag(isFilled ?: false)
    }

    inner class CarousalHelper : ComponentHelper<ComponentModel>(this@PendingRequestCarousalComponent) {
        override fun getLayout(): Int = R.layout.component_chat_request_carousal

        // Data-binding variable id of the presenter in the layout
        override fun getBindingVariableId(): Int = 53
        override fun getScreenPresenter(): CustomViewBasePresenter<ComponentModel>? {
            return presenterOf(this@PendingRequestCarousalComponent)
        }

        /**
         * ItemEvent and NavigationEvent alias the same PresenterDataEvent type, so both checks
         * match the same events and only the event id picks the action. Ids other than 1, 2 and 3
         * get just the base handling.
         */
        override fun onViewEvent(event: Any) {
            super.onViewEvent(event)
            if (event is ItemEvent) {
                // Item click
                if (event.id == 1) {
                    (event.data as? RequestCenterItemVM)?.let {
                        showConfirm(this@PendingRequestCarousalComponent.context, it)
                    }
                }
            }

            if (event is NavigationEvent) {
                when (event.id) {
                    // Open the chat window
                    2 -> {
                        (event.data as? FlowState)?.let {
                            // Only a ReactHomeActivity host can emit the route. In any other
                            // context the event has no effect.
                            val pendingContext = this@PendingRequestCarousalComponent.context
                            if (pendingContext is ReactHomeActivity) {
                                pendingContext.emitRNEvent(it.getExtras(), ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
                            }
                        }
                    }
                    // Open the request center
                    3 -> {
                        val pendingContext = this@PendingRequestCarousalComponent.context
                        if (pendingContext is ReactHomeActivity) {
                            // A payload that is not a String, including null, becomes an empty
                            // source, so the route is still pushed with a source key.
                            val source = (event.data as? String) ?: ""
                            pendingContext.emitRNEvent(mapOf(Pair("source", source)), ReactRoute.RequestCenter.name, FlipNavigate.PUSH)
                        }
                    }
                }
            }
        }

        /**
         * Confirming calls rejectRequest with the whole item. Declining calls rejectRequestFlow
         * with the group's channel URL and the reason "cancel". Closing with the cross does
         * nothing. The title, body and two button labels come from string resources and are passed
         * in that order.
         */
        private fun showConfirm(context: Context, item: RequestCenterItemVM) {
            ConfirmDialog(context, object : ConfirmDialog.Listener {
                override fun onPositiveButtonClicked() {
                    presenterOf(this@PendingRequestCarousalComponent).rejectRequest(item)
                }

                override fun onCrossButtonClicked() {}

                override fun onNegativeButtonClicked() {
                    presenterOf(this@PendingRequestCarousalComponent).rejectRequestFlow(item.group.channelUrl, "cancel")
                }
            }, context.resources.getString(R.string.confirm_join), context.resources.getString(R.string.confirm_join_text), context.resources.getString(R.string.cancel), context.resources.getString(R.string.join), null, null).show()
        }
    }
}
