package o

/** Build settings of the chat SDK. */
object SendbirdConfig {
    /** The build setting (string resource) holding the chat SDK's application id. */
    @JvmStatic
    fun appIdConfigKey(): String = "sendbird_app_id"
}
