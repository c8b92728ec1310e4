package o

import com.app.dream11.social.pendingrequest.RequestComponentType
import common.ProgressCallback

/**
 * What a pending-request component (carousel, bar or icon) hands RequestCenterPresenter: the group
 * the requests are shown for, the kind of component, whether the user may act on requests, and
 * where the accept/reject progress and errors go.
 */
class RequestGroupData(
    private val groupUrl: String,
    private val componentType: RequestComponentType,
    private val eligible: Boolean,
    private val progressListener: ProgressCallback? = null
) {
    fun getGroupUrl(): String = groupUrl

    fun getComponentType(): RequestComponentType = componentType

    fun isEligible(): Boolean = eligible

    fun getProgressListener(): ProgressCallback? = progressListener
}
