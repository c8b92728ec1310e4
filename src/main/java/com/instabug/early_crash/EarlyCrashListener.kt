/*
 * Keeps the early-crash cache in step with the early-crash feature flag across SDK lifecycle
 * events. Every state change and cache action is posted as an IO task under one tag, so the
 * enabled field is only read and written inside those tasks. On start it applies the current flag,
 * on feature events it reacts only to changes, and network activation triggers an upload while the
 * feature is enabled.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.commons.Detector
import com.instabug.early_crash.di.EarlyCrashLocator
import com.instabug.early_crash.threading.EarlyCrashThreading as ExecutionMode
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

internal class EarlyCrashListener : Detector {

    private var enabled: Boolean = true

    /**
     * Acts only on a change. A switch to disabled clears the cache, while a switch to enabled just
     * records the new state until the next start.
     */
    private fun updateEnabledState() {
        val currentWillBeEnabledState = EarlyCrashLocator.earlyCrashConfiguration.isEnabled
        if (currentWillBeEnabledState == enabled) return
        enabled = currentWillBeEnabledState

        if(!enabled) EarlyCrashLocator.cacheHandler.clear(ExecutionMode.defaultExecMode())
    }

    private fun applyEnabledState() {
        // run trims the cache to maxSize and then returns the upload task built by
        // createCrashUploadTask; the trailing () invokes that task.
        if(enabled) EarlyCrashLocator.run {
            cacheHandler.deleteOlder(earlyCrashConfiguration.maxSize, ExecutionMode.defaultExecMode())
            createCrashUploadTask()
        }()
        else EarlyCrashLocator.cacheHandler.clear(ExecutionMode.defaultExecMode())
    }

    private fun postTask(task: () -> Unit) {
        PoolProvider.postOrderedIOTask(EARLY_CRASH_LIFECYCLE_OP_EXEC_TAG, task)
    }

    override fun onAttach(context: Context) {}

    override fun getConfigurations() {}

    override fun onStart(context: Context) {
        postTask {
            enabled = EarlyCrashLocator.earlyCrashConfiguration.isEnabled
            applyEnabledState()
        }
    }

    override fun onStop() {}

    override fun onDetach() {}

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated ->
                postTask { if(enabled) EarlyCrashLocator.createCrashUploadTask()() }

            is IBGSdkCoreEvent.Features.Updated ->
                postTask { updateEnabledState() }

            is IBGSdkCoreEvent.FeaturesFetched ->
                postTask {
                    EarlyCrashLocator.commonsConfiguration.parse(sdkCoreEvent.response)
                    updateEnabledState()
                }

            else ->{ /* ignore other events */ }
        }
    }

    companion object {
        const val EARLY_CRASH_LIFECYCLE_OP_EXEC_TAG = "early-crashes-lifecycle-op-exec"
    }
}
