/*
 * Runs Google Play in-app updates for a BaseActivity: it fetches update info, picks an immediate
 * or flexible flow from the update priority, launches that flow and reports to UpdateListener
 * whether an update exists. A priority of 3 or 4 with immediate allowed selects updateType 0, and
 * a priority of 5 with flexible allowed selects 1. Other priorities store the info but start a
 * flow only when forced, by checkForUpdate or by a declined flexible result. onResume and
 * onDestroy run only when the instance is added as a lifecycle observer: they re-check downloaded
 * or in-progress updates and unregister the install listener.
 */
package com.app.dream11.newhome

import android.app.Activity
import android.content.IntentSender
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import common.BuildFlags
import common.InAppFeatureFlags

class PlayStoreAppUpdateManager(
    private val activity: BaseActivity,
    private val listener: UpdateListener,
) : InstallStateUpdatedListener, DefaultLifecycleObserver {
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Stays 0 (immediate) until resolveUpdateType picks another type, and startUpdateFlow passes
     * it as the flow type.
     */
    private var updateType = 0
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Set only when an update is available and never reset, so later checks with no update keep
     * the earlier info.
     */
    private var updateInfoLoaded = false

    init {
        // Construction alone can launch a flow when the priority resolves to a type.
        checkAndStartAppUpdateFlow()
    }

    fun checkForUpdate() {
        // Forcing starts a flow even when no type resolves, using whatever updateType already
        // holds.
        checkAndStartAppUpdateFlow(forceAskUserForUpdate = true)
    }

    private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean = false) {
        // The result arrives asynchronously, and only success is handled, so a failed query never
        // reaches the listener.
        val appUpdateInfo = appUpdateManager.getAppUpdateInfo()

        appUpdateInfo.addOnSuccessListener {
            // Availability 2: an update is available
            if (it.updateAvailability() != 2) {
                // Stored info and priority from earlier checks are left as they were.
                listener.onAppUpdateCallback(false)
                return@addOnSuccessListener
            }

            this.appUpdateInfo = it
            updateInfoLoaded = true

            // Determine the priority of Play Store inApp Updates.
            updatePriority = if (InAppFeatureFlags.isMockInAppUpdatePriorityEnabled && BuildFlags.isAutomatorBuild) {
                // The config value replaces the real priority only in automator builds with the
                // mock flag on.
                ServiceFactory.getInstance().appService.get().getConfig()
                    .getLong("mock_in_app_update_priority").toInt()
            } else {
                it.updatePriority()
            }

            // This must run before startUpdateFlow, because it sets the updateType that the flow
            // launch reads.
            val resolvedForAppUpdate = resolveUpdateType()
            if (resolvedForAppUpdate || forceAskUserForUpdate)
                startUpdateFlow()

            // True is reported for every available update, even when no flow was started.
            listener.onAppUpdateCallback(true)
        }

        // Registration runs right away, before the async result arrives, and again on every check.
        appUpdateManager.registerListener(this)
    }

    /**
     * Sets updateType:
     * 0: Immediate/Forced Update is available
     * 1: Flexible Update is available
     * Returns false when neither is available.
     **/
    private fun resolveUpdateType() = when {
        // The priority ranges do not overlap, so at most one branch matches, e.g. priority 4 gives
        // 0, priority 5 gives 1, and priority 2 gives false.
        isImmediateUpdateAvailable() -> {
            updateType = 0
            true
        }
        isFlexibleUpdateAvailable() -> {
            updateType = 1
            true
        }
        else -> {
            false
        }
    }

    // True once update info is loaded with a priority of at least 2
    fun isUpdateInfoReady() = appUpdateInfo != null && updateInfoLoaded && updatePriority >= 2

    // Immediate/Forced Update
    fun isImmediateUpdateAvailable(): Boolean {
        val immediateUpdateAllowed =
            appUpdateInfo?.isUpdateTypeAllowed(0)
                ?: false
        // The range is inclusive, so priorities 3 and 4 pass and 5 does not.
        val validPriority = updatePriority in 3..4
        return immediateUpdateAllowed && updateInfoLoaded && validPriority
    }

    // Flexible Update Case
    fun isFlexibleUpdateAvailable(): Boolean {
        val flexibleUpdateAllowed =
            appUpdateInfo?.isUpdateTypeAllowed(1)
                ?: false
        val validPriorityToShowFlexibleUpdate = updatePriority == 5
        return flexibleUpdateAllowed && updateInfoLoaded && validPriorityToShowFlexibleUpdate
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkAndHandledDownloadedUpdate()
    }

    /**
     * Re-checks the update state: asks for a restart when the update is downloaded,
     * or restarts the update flow when an update is already in progress.
     **/
    private fun checkAndHandledDownloadedUpdate() {
        val appUpdateInfo = appUpdateManager.getAppUpdateInfo()
        appUpdateInfo.addOnSuccessListener {
            // Replacing the stored info means a restarted flow uses the fresh state.
            this.appUpdateInfo = it
            // Install status 11: downloaded; availability 3: update in progress
            if (updateType == 0 &&
                it.installStatus() == 11
            ) {
                // Because updateType defaults to 0, the snackbar also appears when no type was
                // ever resolved.
                showRestartSnackbar()
            } else if (updateType == 1 &&
                it.updateAvailability() == 3
            ) {
                updateType = 1
                // Relaunches the flexible flow while Play reports that an update is in progress.
                startUpdateFlow()
            }
        }
    }

    private fun startUpdateFlow() {
        try {
            // With no stored info, nothing is launched.
            appUpdateInfo?.let {
                appUpdateManager.startUpdateFlowForResult(
                    it,
                    updateType,
                    activity,
                    1101
                )
            }
        } catch (ie: IntentSender.SendIntentException) {
        }
    }

    fun onUpdateResult(resultCode: Int) {
        // If for some reason, User Cancel/ Decline the update
        if (resultCode != Activity.RESULT_OK && isFlexibleUpdateAvailable()) {
            checkAndStartAppUpdateFlow(true)
        }
    }

    // Show the snackbar
    private fun showRestartSnackbar() {
        // The indefinite duration keeps the bar visible until it is dismissed or its action is
        // tapped.
        val snackbar = Snackbar.make(
            activity.findViewById<android.view.View>(android.R.id.content)!!,
            activity.getString(R.string.play_store_app_update_bar_message),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            activity.getString(R.string.play_store_app_update_restart_action)
        ) {
            // Installs the already downloaded update, which restarts the app.
            appUpdateManager.completeUpdate()
        }
        // As an ARGB int, -1 is opaque white.
        snackbar.setActionTextColor(-1)
        snackbar.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
        super.onDestroy(owner)
    }

    fun values(o1: Any?) {
        // Any argument that is not an InstallState throws ClassCastException.
        onStateUpdate(o1 as InstallState)
    }

    override fun onStateUpdate(state: InstallState) {
        // Install status 11: downloaded
        if (state.installStatus() == 11) {
            // Unlike the onResume path, this shows the bar whatever the updateType.
            showRestartSnackbar()
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface UpdateListener {
        fun onAppUpdateCallback(available: Boolean)
    }

    companion object {
        /**
         * Kept in the companion object, so every instance shares one priority, and it outlives
         * activity recreation within the process.
         */
        private var updatePriority = 0
    }
}
