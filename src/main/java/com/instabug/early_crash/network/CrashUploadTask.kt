/*
 * Uploads each cached early crash in the background and forwards per-crash metadata to a callback
 * once the server responds. invoke only schedules work on the executor and returns at once. The
 * worker then lists cached crash ids, loads each one's JSON and hands it to the uploader, whose
 * response handler maps the JSON and response into CrashMetadata.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.threading.EarlyCrashThreading
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Executor

internal class CrashUploadTask(
    private val cacheHandler: EarlyCrashCache,
    private val uploader: EarlyCrashUploader,
    private val executor: Executor,
    private val metadataMapper: Mapper<Pair<JSONObject, RequestResponse>, CrashMetadata?>,
    private val crashMetadataCallback: OnCrashSentCallback,
) : SyncTask {

    override fun invoke() {
        executor.execute(::uploadCachedCrashes)
    }

    private fun uploadCachedCrashes() {
        runCatching {
            // A failure while listing ids aborts the whole run; per-crash failures are caught
            // inside uploadCrash, so one bad entry does not stop the rest.
            cacheHandler.getAll(EarlyCrashThreading.worker).forEach(::uploadCrash)
        }.runOrReportError("Something went wrong while retrieving crashes", true)
    }

    private fun uploadCrash(crashId: String) = runCatching {
        // When no JSON exists for an id, the error is logged and that crash is skipped without an
        // upload.
        cacheHandler.getJson(crashId, EarlyCrashThreading.worker)?.also { crashJson ->
            uploader.upload(crashId, crashJson, EarlyCrashThreading.worker) { response ->
                handleResponse(crashJson, response)
            }
        } ?: "Something went wrong retrieving crash with id $crashId".logError()
    }.runOrReportError("Something went wrong retrieving crash with id $crashId", true)

    /**
     * When the mapper returns null, the callback is not invoked.
     */
    private fun handleResponse(
        json: JSONObject,
        response: RequestResponse,
    ) = metadataMapper.map(json to response)?.let(crashMetadataCallback::onCrashSent)
}
