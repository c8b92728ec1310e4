/*
 * Bridges a React Native app to MQTT clients held by MqttClientManager. installJSIModule passes
 * the JavaScript runtime handle to native code, and it does so synchronously. createMqtt registers
 * a client whose events come back through a callback and are emitted to JavaScript listeners. The
 * other MQTT methods pass a client id straight to MqttClientManager and keep no state of their
 * own.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.Serializable
import java.util.HashMap
import com.facebook.react.module.annotations.ReactModule as ModuleInfo
import o.MqttClientManager
import o.MqttOptions

@ModuleInfo(name = D11MqttModuleImpl.NAME)
class D11MqttModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return NAME
    }

    companion object {
        const val NAME = "D11MqttModule"
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        // The !! throws if the context has no JavaScript context holder.
        val contextHolder = this.reactApplicationContext.javaScriptContextHolder!!
        // A zero handle means no runtime is available, so nothing is installed and false is
        // returned.
        if (contextHolder.get() != 0L) {
            nativeInstall(contextHolder.get())
            return true
        }
        return false
    }

    /**
     * Implemented natively and receives the raw runtime handle as a Long.
     */
    private external fun nativeInstall(jsi: Long)

    /**
     * Delivers each event by name to JavaScript subscribers of the device event emitter.
     */
    private fun emitJsiEvent(eventName: String, params: WritableMap) {
        this.reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    fun createMqtt(clientId: String, host: String, port: Int) {
        // Each event name and data map from the client is forwarded to JavaScript unchanged.
        MqttClientManager.createClient(clientId, host, port) { eventName, data ->
            emitJsiEvent(eventName, data)
        }
    }

    fun removeMqtt(clientId: String) {
        MqttClientManager.removeClient(clientId)
    }

    /**
     * @param clientId  the id of the client
     * @param options   the options to connect the mqtt client
     */
    fun connectMqtt(clientId: String, options: HashMap<String, Serializable>) {
        // The untyped option map is wrapped in MqttOptions before connecting.
        MqttClientManager.connect(clientId, MqttOptions(options))
    }

    fun disconnectMqtt(clientId: String) {
        MqttClientManager.disconnect(clientId)
    }

    fun subscribeMqtt(eventId: String, clientId: String, topic: String, qos: Int) {
        MqttClientManager.subscribe(eventId, clientId, topic, qos)
    }

    fun unsubscribeMqtt(eventId: String, clientId: String, topic: String) {
        MqttClientManager.unsubscribe(eventId, clientId, topic)
    }

    /**
     * @return the connection status of the client
     */
    fun getConnectionStatusMqtt(clientId: String): String {
        return MqttClientManager.getConnectionStatus(clientId)
    }
}
