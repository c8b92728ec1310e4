/*
 * A FrameLayout that hosts the pending-request bar layout and binds it to a presenter taken from
 * SessionScope. Its inner Helper supplies the layout, the binding variable id and that presenter,
 * and setData hands a PendingRequestData to the presenter as its selected group.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import app.RequestCenterCarouselViewModel as ComponentModel
import o.RequestGroupData as PendingRequestData
import o.RequestCenterPresenter as PendingRequestPresenter
import common.PresenterFactory as SessionScope

class PendingRequestBarComponent : FrameLayout {
    companion object {
        @JvmStatic fun presenterOf(component: PendingRequestBarComponent) = component.pendingRequestPresenter
    }

    private val pendingRequestPresenter by lazy { SessionScope.instance().pendingRequestPresenter() }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    private val helper: ComponentHelper<ComponentModel> = Helper()

    /**
     * This goes through the helper rather than the field. Because of the safe cast, the data is
     * silently dropped when the helper has no presenter or one of another type.
     */
    fun setData(data: PendingRequestData) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setSelectedGroup(data)
    }

    inner class Helper : ComponentHelper<ComponentModel>(this@PendingRequestBarComponent) {
        override fun getLayout(): Int = R.layout.component_pending_request_bar

        // Data-binding variable id of the presenter in the layout
        override fun getBindingVariableId(): Int = 11
        override fun getScreenPresenter(): CustomViewBasePresenter<ComponentModel>? {
            return presenterOf(this@PendingRequestBarComponent)
        }
    }
}
