/*
 * Tracks one video playback's analytics session and publishes named events with field maps to the
 * AnalyticsBus. The latest field map is kept in currentMap: most methods replace it, and the error
 * and custom events merge its entries into the map they send. Flags limit the session-end event to
 * once per startSession, make the monitored event follow only an unmonitored report, and decide
 * whether an update goes out as started or updated.
 */
package app

import common.PlayerSdk as PlayerSettings
import java.util.HashMap
import java.util.UUID

class VideoAnalyticsSession {

    /**
     * The prefix, current milliseconds and a random UUID are joined with no separators.
     */
    val sessionId = StringBuilder().append(PlayerSettings.getInstance().idPrefix()).append(System.currentTimeMillis()).append(UUID.randomUUID()).toString()

    /**
     * This is null until the first call that stores a map, and in that case nothing is merged.
     */
    private var currentMap: MutableMap<String, Any>? = null

    private var unmonitored = false

    /**
     * Cleared by sendStarted and never set back to true.
     */
    private var firstSession = true

    /**
     * Starts true, so an endSession before any startSession still sends one end event.
     */
    private var sessionActive = true

    private fun sendStarted(valuesMap: MutableMap<String, Any>) {
        currentMap = valuesMap

        firstSession = false
        AnalyticsBus.getInstance().send(AnalyticsEvent("videoSessionStarted", valuesMap))
    }

    private fun sendUpdated(valuesMap: MutableMap<String, Any>) {
        currentMap = valuesMap
        AnalyticsBus.getInstance().send(AnalyticsEvent("videoSessionUpdated", valuesMap))
    }


    /**
     * When firstAttempt is false, this only stores the map and reactivates the session, so no
     * started event is sent.
     */
    fun startSession(firstAttempt: Boolean, fcMap: MutableMap<String, Any>, convivaMap: MutableMap<String, Any>) {
        currentMap = fcMap
        sessionActive = true
        if (firstAttempt) {
            fcMap.put("eventFlow", "startAnalyticsSession")
            sendStarted(fcMap)
        }

        if (PlayerSettings.getInstance().isConvivaEnabled()) {
            sendConvivaStarted(convivaMap)
        }

    }

    fun updateSession(secondAttempt: Boolean, fcMap: MutableMap<String, Any>) {
        currentMap = fcMap
        // For example, startSession(false) then updateSession(true) sends a started event with
        // eventFlow updateAnalyticsSession, and the next updateSession(true) sends an updated
        // event. When secondAttempt is false, nothing is sent.
        if (secondAttempt && firstSession) {
            fcMap.put("eventFlow", "updateAnalyticsSession")
            sendStarted(fcMap)
        } else if (secondAttempt) {
            sendUpdated(fcMap)
        }

    }

    fun reportUnmonitored(fcMap: MutableMap<String, Any>) {
        currentMap = fcMap
        unmonitored = true
        AnalyticsBus.getInstance().send(AnalyticsEvent("videoSessionUnmonitored", fcMap))
    }

    fun sendMonitored(fcMap: MutableMap<String, Any>) {
        currentMap = fcMap

        // Repeated calls after one unmonitored report send a single monitored event.
        if (unmonitored) {
            unmonitored = false
            AnalyticsBus.getInstance().send(AnalyticsEvent("videoSessionMonitored", fcMap))
        }
    }

    fun reportSessionError(errorMap: MutableMap<String, Any>) {
        // Session values overwrite errorMap entries that have the same key.
        currentMap?.let { errorMap.putAll(it) }
        AnalyticsBus.getInstance().send(AnalyticsEvent("videoSessionError", errorMap))
    }

    fun reportAdLoadError(errorMap: MutableMap<String, Any>) {
        currentMap?.let { errorMap.putAll(it) }
        AnalyticsBus.getInstance().send(AnalyticsEvent("liveStreamAdLoadError", errorMap))
    }

    fun reportHttpLoadError(errorMap: MutableMap<String, Any>) {
        // Only the session keys listed in ErrorFields are merged here, unlike the other error
        // events.
        errorMap.putAll(filteredSessionData())
        AnalyticsBus.getInstance().send(AnalyticsEvent("httpLoadError", errorMap))
    }

    fun sendEvent(event: String, fcMap: MutableMap<String, Any>) {
        currentMap?.let { fcMap.putAll(it) }
        AnalyticsBus.getInstance().send(AnalyticsEvent(event, fcMap))
    }

    // Keeps only the session fields whose keys are listed in ErrorFields.
    private fun filteredSessionData(): MutableMap<String, Any> {
        var map: MutableMap<String, Any> = HashMap<String, Any>()

        // Any exception thrown while filtering is printed, and the map returned is then empty.
        try {
            currentMap?.let {
                map = it.filterKeys { key ->
                    ErrorFields.keys().any { it == key }
                }.toMutableMap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    private fun sendEnd(valuesMap: MutableMap<String, Any>) {
        currentMap = valuesMap
        // After the first end, later calls only store the map until startSession sets the flag
        // again.
        if (sessionActive) {
            sessionActive = false
            AnalyticsBus.getInstance()
                .send(AnalyticsEvent("videoSessionEnd", valuesMap))
        }
    }


    fun endSession(fcMap: MutableMap<String, Any>) {
        currentMap = fcMap
        sendEnd(fcMap)
    }

    companion object {

        /**
         * This does nothing, and the map passed in is ignored.
         */
        @JvmStatic
        fun reportBitrate(bitRateMap: MutableMap<String, Any>) {
            // Bitrate changes are not reported.
        }


        /**
         * Kept in the companion, so it never reads or changes currentMap.
         */
        private fun sendConvivaStarted(valuesMap: MutableMap<String, Any>) {
            AnalyticsBus.getInstance().send(AnalyticsEvent("convivaVideoSessionStarted", valuesMap))
        }
    }
}
