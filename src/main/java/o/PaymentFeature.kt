package o

import android.os.Handler
import android.os.Looper

/**
 * What o/PaymentApiImpl posts the SDK's calls through, written from that caller: presenter() is
 * the main thread's handler, where the SDK's screens start and its listeners answer.
 */
class PaymentFeature {
    private val mainThread = Handler(Looper.getMainLooper())

    fun presenter(): Handler = mainThread
}
