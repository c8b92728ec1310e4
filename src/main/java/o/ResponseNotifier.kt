package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener

/**
 * Written for the first commit's caller o/VerticalSolvingPassConsumer (an Rx success consumer that
 * calls `ResponseNotifier.notifyVerified(listener)` and ignores the value): reports a passed
 * verification to the SDK listener as a completed `true`, as core/CardManager's private
 * `notifyVerified` does for a card deletion.
 */
object ResponseNotifier {
    @JvmStatic
    fun notifyVerified(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Complete(true))
    }
}
