/*
 * Sends app analytics to an external SDK. initialize() starts the SDK with the application context
 * and a decoded constant. setUserState passes user updates to TaskRunner as an
 * IxtelinUserStateUpdate task. logEvent turns an event's properties into a JSON attribute set
 * before logging it. Screen tracking, auth responses and setProperty do nothing, and getProperty
 * and getValueHolder always return null.
 */
package shared

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewConfiguration
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import org.json.JSONObject

class IxtelinAnalyticsProvider(application: Application, uiListener: UiListener, device: Device) : AnalyticsProvider(application, uiListener, device) {
    internal var AuthCallback : String = ""
    /**
     * Key under which IxtelinUserStateUpdate stores the platform value in the user attributes.
     */
    internal val platform = "platform"

    override fun initialize() {
        // Any Throwable, Errors included, is caught and passed to ErrorLogger, so a failed SDK
        // start is not rethrown to the caller.
        try {
            IxtelinSDK.initialize(
                decrypt(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
                application as Context
            )
        } catch (th: Throwable) {
            ErrorLogger.logThrowable(th)
        }
    }

    override
    fun setUserState(userState: UserState) {
        TaskRunner.run(IxtelinUserStateUpdate(this, userState))
    }

    override fun onAuthResponse(response: AuthResponse) {

    }


    override fun trackScreen(s: String) {


    }

    /**
     * Both paths yield true, so the result does not show whether the SDK call succeeded; only
     * Exception is caught here, not other Throwables.
     */
    override fun logEvent(event: NewEvents) =
        try {
            val bundle = event.propertiesMap.toBundle(Bundle())
            val jsonParams = JSONObject()
            val attributes = Attributes()
            // If the property bundle is null, an empty attribute set is still logged under the
            // event name.
            bundle?.let {
                jsonParams.let { objectEvent ->
                    bundle.keySet().forEach {
                        // JSONObject.wrap returns null for values it cannot convert, and put with
                        // a null value removes the key, so those properties are dropped.
                        objectEvent.put(it, JSONObject.wrap(bundle[it]))
                    }
                }
            }
            attributes.putAttributes(jsonParams)
            IxtelinSDK.logClientEvent(event.eventName, attributes);true
        } catch (e: Exception) {
            // e.message may be null, so the logged message can be null.
            ErrorLogger.logMessage(e.message);true
        }


    override fun getProperty(propertyName: AppConstants.EventKeys) = null

    override fun setProperty(
        propertyName: AppConstants.EventKeys,
        value: Any
    ) {
    }

    override fun <T> getValueHolder(): ValueHolder<T>? {
        return null
    }

    private companion object {
        private const val CIPHER_KEY = 4916388028417036605L

        // Decodes a string constant kept in obfuscated form; the first four chars are the key
        private fun decrypt(count: Int, chars: CharArray): String {
            // CharCipher.index and offset are shared fields, so the lock keeps concurrent decodes
            // from overwriting each other's loop state.
            return synchronized(CharCipher.lock) {
                val decoded = CharCipher.expand(CIPHER_KEY, chars, count)
                CharCipher.index = 4
                while (CharCipher.index < decoded.size) {
                    CharCipher.offset = CharCipher.index - 4
                    // Each char past the first four is XORed with one of the four leading chars
                    // and with offset times CIPHER_KEY, keeping the low 16 bits. For example,
                    // index 6 uses leading char 2 and offset 2.
                    decoded[CharCipher.index] = (decoded[CharCipher.index].code.toLong()
                            xor decoded[CharCipher.index % 4].code.toLong()
                            xor (CharCipher.offset * CIPHER_KEY)).toInt().toChar()
                    CharCipher.index++
                }
                // The four leading chars are left out, so the result has decoded.size - 4 chars.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
