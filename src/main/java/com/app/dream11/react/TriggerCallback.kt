package com.app.dream11.react

import common.TriggerListener
import java.io.Serializable
import java.util.HashMap

// Forwards the map to the first handler; both other listener events run the plain callback.
public class TriggerCallback(private val distance: (HashMap<String, Serializable>) -> Unit, private val map: HashMap<String, Serializable>, private val callback: () -> Unit) : TriggerListener {
    /**
     * Always passes the same map instance that was captured at construction.
     */
    override fun invokeWithMap() {
        distance(map)
    }

    /**
     * Fallback and callback run the same function, so both paths have the same effect.
     */
    override fun invokeFallback() {
        callback.invoke()
    }

    override fun invokeCallback() {
        callback.invoke()
    }
}
