package o

import java.io.Serializable

/**
 * How JS asks an MQTT client to connect (the D11MqttModule's connect options): credentials, keep
 * alive in seconds and a clean session; absent keys keep the client library's defaults.
 */
class MqttOptions(options: Map<String, Serializable?>) {
    val username: String? = options["username"] as? String
    val password: String? = options["password"] as? String
    val keepAliveSeconds: Int? = (options["keepAlive"] as? Number)?.toInt()
    val cleanSession: Boolean? = options["cleanSession"] as? Boolean
}
