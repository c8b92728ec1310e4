/*
 * Tracks a PhonebookSyncFailed event with the error's message text, HTTP code and message, but
 * only when the throwable is an ErrorModel; null or other throwables are not tracked.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class SyncFailureLogger(private val t: Throwable?, val p: ContactSyncPresenter) : () -> Unit {
    override fun invoke() {
        if (t is ErrorModel) {
            p.trackEvent(NewEvents("PhonebookSyncFailed", EventCategory.`$UNKNOWN`).apply {
                addProperty("error_message", t.error.msgText)
                addProperty("errorCode", t.error.httpCode)
                addProperty("errorMessage", t.error.message)
            })
        }
    }
}
