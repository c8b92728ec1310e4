package com.app.dream11.react

import common.PermissionCallback as TriggerListener
import java.io.Serializable
import java.util.HashMap

// A permission answer: a grant hands the map to the first function; a denial or never-ask-again runs the plain callback.
public class TriggerCallback(private val distance: (HashMap<String, Serializable>) -> Unit, private val map: HashMap<String, Serializable>, private val callback: () -> Unit) : TriggerListener {
    /**
     * Always passes the same map instance that was captured at construction.
     */
    override fun onGranted() {
        distance(map)
    }

    /**
     * Fallback and callback run the same function, so both paths have the same effect.
     */
    override fun onDenied() {
        callback.invoke()
    }

    override fun onNeverAskAgain() {
        callback.invoke()
    }
}
