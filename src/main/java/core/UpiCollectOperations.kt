package core

import app.UpiCollectHandler
import com.alralin.commons.ResponseListener

/** The VPA collect order of UpiWebViewActivity: runs app.UpiCollectHandler; the listener gets the collect page URL. */
class UpiCollectOperations(listener: ResponseListener<String>) {
    private val handler = UpiCollectHandler(listener)

    fun submit(base64Request: String, checksum: String, vpa: String) {
        handler.createCollectOrder(base64Request, checksum, vpa)
    }

    fun release() {
        handler.dispose()
    }
}
