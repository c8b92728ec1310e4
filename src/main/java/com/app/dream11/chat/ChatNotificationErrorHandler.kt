package com.app.dream11.chat

import common.CrashLogger.logException as logError

/**
 * Object to handle error in ChatNotificationHelper.prepareAndSendNotification()
 */
internal object ChatNotificationErrorHandler : Function1<Throwable, Unit> {
    /**
     * Errors are only logged. Nothing is retried or shown.
     */
    override fun invoke(e: Throwable) {
        logError(e)
    }
}
