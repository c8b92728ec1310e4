package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import java.util.concurrent.ConcurrentHashMap

/**
 * The MQTT clients JS opens through the D11MqttModule, by client id, on the HiveMQ client. A client's
 * connection changes reach JS under its client id ({"status": "connected" | "disconnected", "error"}),
 * the messages of a subscription under the subscription's event id ({"topic", "message"}).
 */
object MqttClientManager {
    private class Entry(val client: Mqtt3AsyncClient, val emit: (String, WritableMap) -> Unit)

    private val clients = ConcurrentHashMap<String, Entry>()

    fun createClient(clientId: String, host: String, port: Int, emit: (String, WritableMap) -> Unit) {
        val client = MqttClient.builder().useMqttVersion3().identifier(clientId).serverHost(host).serverPort(port)
            .addConnectedListener { emit(clientId, status("connected", null)) }
            .addDisconnectedListener { context -> emit(clientId, status("disconnected", context.cause.message)) }
            .buildAsync()
        clients.put(clientId, Entry(client, emit))?.client?.disconnect()
    }

    fun removeClient(clientId: String) {
        clients.remove(clientId)?.client?.let { if (it.state.isConnected) it.disconnect() }
    }

    fun connect(clientId: String, options: MqttOptions) {
        val client = clients[clientId]?.client ?: return
        val connect = client.connectWith()
        options.keepAliveSeconds?.let { connect.keepAlive(it) }
        options.cleanSession?.let { connect.cleanSession(it) }
        options.username?.let { username ->
            connect.simpleAuth().username(username).password((options.password ?: "").toByteArray()).applySimpleAuth()
        }
        connect.send().whenComplete { _, error -> if (error == null && clients[clientId]?.client !== client) client.disconnect() }
    }

    fun disconnect(clientId: String) {
        clients[clientId]?.client?.let { if (it.state.isConnected) it.disconnect() }
    }

    fun subscribe(eventId: String, clientId: String, topic: String, qos: Int) {
        val entry = clients[clientId] ?: return
        entry.client.subscribeWith().topicFilter(topic).qos(MqttQos.fromCode(qos) ?: MqttQos.AT_MOST_ONCE)
            .callback { publish ->
                val message = Arguments.createMap()
                message.putString("topic", publish.topic.toString())
                message.putString("message", String(publish.payloadAsBytes, Charsets.UTF_8))
                entry.emit(eventId, message)
            }
            .send()
    }

    fun unsubscribe(eventId: String, clientId: String, topic: String) {
        clients[clientId]?.client?.unsubscribeWith()?.topicFilter(topic)?.send()
    }

    /** The client's state (CONNECTED, CONNECTING, DISCONNECTED...), DISCONNECTED for an unknown client. */
    fun getConnectionStatus(clientId: String): String = clients[clientId]?.client?.state?.name ?: "DISCONNECTED"

    private fun status(status: String, error: String?): WritableMap {
        val map = Arguments.createMap()
        map.putString("status", status)
        if (error != null) map.putString("error", error)
        return map
    }
}
