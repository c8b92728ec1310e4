package app

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import common.SocialError

/** Told how a block request ended: the new connection status and message, or the error. */
interface BlockUserCallback {
    fun onConnectionStatusUpdate(status: MyConnectionStatus?)
    fun onSuccess(message: String?)
    fun onError(error: SocialError)
}
