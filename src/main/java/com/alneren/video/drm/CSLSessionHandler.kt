/*
 * Keeps a server-side playback session alive and removes stale ones. On construction it deletes
 * any session id saved by an earlier handler that differs from the current one, then starts a
 * polling job that extends the current session and saves its id in shared preferences. Every
 * network call goes through request, which sends JSON to the session endpoint with a blocking
 * OkHttp call inside an IO coroutine. Three 460 responses with no 200 between them send an onError
 * event to the player view and delete the session, and endSession deletes the current session and
 * its stored id.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource

import common.LogManager
import common.Logger
import common.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class CSLSessionHandler(val userId: String, val videoSource: VideoSource, private val playerView: PlayerView) {

    private enum class REQ_TYPE{POST, PUT, DELETE}
    private val sessionIdKey = "SESSION_ID_KEY"
    private val logger: Logger = LogManager.getInstance().getLogger()
    private val tag = javaClass.simpleName
    private val httpClient = OkHttpClient()

    // shared by all handlers so only one polling job runs at a time
    companion object {
        // Held in the companion, so starting polling or deleting a session from any handler
        // cancels whichever job is running, including one started by another handler.
        private var pollingJob: Job? = null
    }


    private val appContext =  playerView.context.applicationContext
    val prefs: SharedPreferences =
            appContext.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)

    init {
        prefs.getString(sessionIdKey, null)?.let {
            // clean up the old session if not empty
            prefs.edit().remove(sessionIdKey).commit()
            // A stored id equal to the current session is kept alive rather than deleted, and the
            // block below writes it back.
            if(it != videoSource.getSessionDetails()?.sessionId){
                deleteSession(it,false)
            }
        }

        // start extending the current session and store its id
        videoSource.getSessionDetails()?.let { 
            initTtlPolling(it.ttl, it.sessionId)
            GlobalScope.launch(Dispatchers.IO) {
                prefs.edit().putString(sessionIdKey, it.sessionId).apply()
            }
        }
    }

    /**
     * Runs on an IO coroutine, so the event is posted to the main looper before sendEvent is
     * called.
     */
    private fun notifyInvalidSession() {
        val videoError = mapOf(
            "errorCode" to "INVALID_SESSION",
            "retryType" to "CSL_DEFAULT_RETRY_ERROR",
            "errorMessage" to appContext.getString(R.string.invalid_session)
        )

        Handler(Looper.getMainLooper()).post {
            playerView.sendEvent("onError", videoError)
        }
    }

    fun endSession(){
        // delete the current session if it exists
        videoSource.getSessionDetails()?.let {
            deleteSession(it.sessionId, true)
        }

    }
    private fun request(json: JSONObject, reqType: REQ_TYPE):Int {
        // Optional context values are added to the caller's JSON object only when present.
        val siteType = videoSource.getContextParams()["siteType"]
        if (siteType != null) {
            json.put("siteType", siteType)
        }
        val appName = videoSource.getContextParams()["appName"]
        if (appName != null) {
            json.put("appName", appName)
        }


        logger.log(tag, "inter trust req$json")
        val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request: Request = Request.Builder()
                .url("${videoSource.getSessionDetails()?.baseUrl}/sessionmanagement/sessions/")
                .apply {
                    when(reqType){
                        REQ_TYPE.POST-> post(body)
                        REQ_TYPE.PUT-> put(body)
                        REQ_TYPE.DELETE-> delete(body)
                    }
                }

                .build()

        // execute blocks the thread and throws on network failure, which is why every caller runs
        // on Dispatchers.IO inside a try.
        val response: Response = httpClient.newCall(request).execute()
        val statusCode = response.code
        // Only the status code is used, so the response is closed without reading its body.
        response.close()

        logger.log(tag, "response inter trust $statusCode")

        return statusCode
    }




    //extend ttl
    private fun initTtlPolling(ttl:Int, sessionId: String) {
        // cancel any running polling job
        pollingJob?.cancel()
        pollingJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // ttl is in seconds. For example, ttl 90 gives a 30 s interval, while ttl 2 gives
                // 2 / 3 = 0, so the full 2 s is used.
                val pollingInterval = if (ttl / 3 > 0) ttl / 3 else ttl
                delay(pollingInterval * 1000L)
                // Only code 460 counts down. A 200 resets the count to 3, and other codes,
                // including the -1 from a failed request, leave it unchanged. The sequence 460,
                // 460, 200 therefore starts over.
                var attemptCount = 3
                while (true) {
                    val json = JSONObject()
                    json.put("userId", userId)
                    json.put("sessionId", sessionId)
                    val code = try {
                        request(json,REQ_TYPE.PUT)
                    } catch (e: Exception) {
                        // A failed request is reported and tried again at the next interval.
                        logger.reportError()
                        -1
                    }
                    if (code == 200) {
                        logger.log(tag, "session extended for session id $sessionId")
                        attemptCount = 3
                    } else {
                        if (code == 460) {
                            attemptCount--
                            if (attemptCount <= 0) {
                                notifyInvalidSession()
                                // This cancels the polling job it runs in, but the delete runs in
                                // its own GlobalScope coroutine and still goes ahead. The break
                                // ends the loop.
                                deleteSession(sessionId, true)
                                break
                            }
                        }
                    }
                    delay(pollingInterval * 1000L)
                }
            } catch (e: Exception) {
                // Any other exception ends polling for good. There is no retry.
                logger.reportError()
            }
        }
    }

    private fun deleteSession(sId:String, deleteSessionKey: Boolean) {
        // Polling stops first, so no extend request follows the delete.
        pollingJob?.cancel()
        pollingJob = null
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val json = JSONObject()
                json.put("userId", userId)
                json.put("sessionId", sId)
                val code = request(json,REQ_TYPE.DELETE)
                logger.log(tag, "reponse from delete session id $code")
                // The constructor passes false because it has already removed the stored key
                // itself.
                if (deleteSessionKey) {
                    prefs.edit().remove(sessionIdKey).apply()
                }
            } catch (e: Exception) {
               logger.reportError()
            }
        }
    }

}
