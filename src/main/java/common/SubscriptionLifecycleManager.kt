/*
 * Keeps a subscription client's socket in step with whether the app has any started activity.
 * ActivityTracker counts started activities: the first start calls subscribe, which cancels any
 * pending background teardown and attaches the state listener. The last stop detaches the listener
 * and posts timeoutRunnable, which stops the subscription manager after the configured background
 * timeout. While subscribed, a CONNECTED state schedules a forced reconnect timer, and a
 * DISCONNECTED state schedules a backoff retry. Remote config supplies the push flag, the retry
 * cap and the timing windows, and register must run first, since every path starts from activity
 * callbacks.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.apollographql.apollo.ApolloClient as SubscriptionClient
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener as SubscriptionStateListener
import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.TimeUnit

public class SubscriptionLifecycleManager constructor(
        private val subscriptionClient: SubscriptionClient,
        private val application: Application,
        private val backoffPolicy: BackoffPolicy,
) {
    private val lifecycleTracker = ActivityTracker()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same instance is posted and removed, so removeCallbacks can find it.
     */
    private val timeoutRunnable = Runnable { setupMenuProps() }
    /**
     * States other than connected and disconnected are ignored.
     */
    private val subscriptionListener = SubscriptionStateListener { _, newState ->
        when (newState) {
            SubscriptionManagerState.CONNECTED -> onConnected()
            SubscriptionManagerState.DISCONNECTED -> onDisconnected()
            else -> {}
        }
    }
    /**
     * True from CONNECTED until the next disconnect handling.
     */
    private var active = false
    /**
     * True only while some activity is started.
     */
    private var subscribeRequested = false
    /**
     * Set just before a forced reconnect, so the disconnect that reconnect causes schedules no
     * retry.
     */
    private var suspended = false
    /**
     * Backoff retries after disconnects; this and reconnectCount reset on connect and are capped
     * by max_connect_retries.
     */
    private var retryCount = 0
    private var reconnectCount = 0
    private var timeoutJob: Disposable? = null
    private var reconnectJob: Disposable? = null

    public fun register() {
        application.registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private var activeCount = 0

        override fun onActivityStarted(activity: Activity) {
            // Count went from 0 to 1: the app came to the foreground.
            if (1 == ++activeCount) {
                onForegrounded(this@SubscriptionLifecycleManager)
            }

            // This can fire on any BaseActivity start, not only the first, whenever the socket is
            // not connected.
            if (activity is BaseActivity && isPushEnabled() && !isActive(this@SubscriptionLifecycleManager)) {
                onSocketTimeout(this@SubscriptionLifecycleManager)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Count reached 0: no activity is started.
            if (--activeCount == 0) {
                this@SubscriptionLifecycleManager.unsubscribeAndSchedule()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    private fun subscribe() {
        cancelHandlerCallbacks()
        subscribeRequested = true
        subscriptionClient.addOnSubscriptionManagerStateChangeListener(subscriptionListener)
        // Still connected from before the background, so the cycle restarts at count 0 and the
        // next delay is random again.
        if (active) {
            // The reconnect job stopped in the background starts again as after a connect.
            disposeReconnect()
            reconnectCount = 0
            tryReconnect()
        }
    }

    private fun releaseClient() {
        subscriptionClient.getSubscriptionManager().stop()
    }

    private fun resetSubscription() {
        subscriptionClient.getSubscriptionManager().reconnect()
        // Drops a pending retry timer so it does not reset again.
        disposeTimeout()
    }

    private fun disposeTimeout() {
        timeoutJob?.dispose()
    }


    private fun onConnected() {
        active = true
        retryCount = 0
        reconnectCount = 0
        cancelHandlerCallbacks()
        // Disposing first leaves at most one reconnect timer.
        disposeReconnect()
        tryReconnect()
    }

    private fun onDisconnected() {
        active = false
        // canRetry reads suspended before it is cleared, so only the disconnect caused by a forced
        // reconnect is skipped.
        retryIfAllowed()
        suspended = false
    }


    private fun retryIfAllowed() {
        if (canRetry()) {
            scheduleTimeout()
            // Incremented after scheduling, so the first retry waits getDelayMillis(0), the next
            // getDelayMillis(1).
            retryCount++
        }
    }

    private fun tryReconnect() {
        if (canReconnect()) {
            scheduleReconnect()
            reconnectCount++
        }
    }


    private fun canRetry(): Boolean {
        return isPushEnabled() && subscribeRequested && retryCount < getMaxConnectRetries() && !suspended
    }

    private fun canReconnect(): Boolean {
        // Unlike canRetry, suspended does not block this.
        return isPushEnabled() && subscribeRequested && reconnectCount < getMaxConnectRetries()
    }

    // Resets the subscription once the backoff delay for the current retry has passed.
    private fun scheduleTimeout() {
        timeoutJob = Observable.timer(backoffPolicy.getDelayMillis(retryCount), TimeUnit.MILLISECONDS)
                .subscribe { onSocketTimeout(this) }
    }

    // The first delay is picked at random within the configured auto-close window.
    private fun scheduleReconnect() {
        // With a 10 to 20 minute window, the first delay falls in 600000 to 1199999 ms; later ones
        // come from backoffPolicy with counts 1, 2 and so on.
        val delay = if (reconnectCount == 0) randomReconnectDelay() else backoffPolicy.getDelayMillis(reconnectCount)
        reconnectJob = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe {
                    suspended = true
                    subscriptionClient.getSubscriptionManager().reconnect()
                }
    }

    private fun disposeReconnect() {
        reconnectJob?.dispose()
    }

    // Runs timeoutRunnable once the app has stayed in the background for the configured timeout.
    private fun unsubscribeAndSchedule() {
        subscriptionClient.removeOnSubscriptionManagerStateChangeListener(subscriptionListener)
        subscribeRequested = false
        disposeReconnect()
        // With socket_bkgd_timeout 30 this waits 30000 ms; a start before then removes it in
        // subscribe.
        handler.postDelayed(timeoutRunnable, getSocketBackgroundTimeout())
    }

    private fun setupMenuProps() {
        releaseClient()
        // The listener is already detached here, so this call sets active false;
        // subscribeRequested is false, so no retry is scheduled.
        onDisconnected()
    }

    private fun cancelHandlerCallbacks() {
        handler.removeCallbacks(timeoutRunnable)
    }

    companion object {

        private fun isActive(navigationDrawer: SubscriptionLifecycleManager): Boolean {
            return navigationDrawer.active
        }

        private fun randomReconnectDelay(): Long {
            val end = getAutoCloseEndMillis()
            val start = getAutoCloseStartMillis()
            // The end minutes must exceed the start, or nextInt throws; the result lies in start
            // up to end minus one.
            return (Random().nextInt(end - start) + start).toLong()
        }

        private fun getAutoCloseStartMillis(): Int {
            // Config holds minutes: 5 becomes 300000 ms.
            return ServiceFactory.getInstance().appService.get().getConfig()
                    .getLong("ws_autoclose_start_min").toInt() * 60 * 1000
        }

        private fun getAutoCloseEndMillis(): Int {
            return ServiceFactory.getInstance().appService.get().getConfig()
                    .getLong("ws_autoclose_end_min").toInt() * 60 * 1000
        }


        private fun getMaxConnectRetries(): Int {
            return ServiceFactory.getInstance().appService.get().getConfig()
                    .getLong("max_connect_retries").toInt()
        }

        private fun getSocketBackgroundTimeout(): Long {
            // Config holds seconds.
            return ServiceFactory.getInstance().appService.get().getConfig()
                    .getLong("socket_bkgd_timeout") * 1000
        }

        private fun onForegrounded(navigationDrawer: SubscriptionLifecycleManager) {
            navigationDrawer.subscribe()
        }

        private fun onSocketTimeout(navigationDrawer: SubscriptionLifecycleManager) {
            navigationDrawer.resetSubscription()
        }

        /**
         * Push gating follows only the leaderboard flag.
         */
        private fun isPushEnabled(): Boolean {
            return isLeaderboardPushEnabled()
        }

        private fun isLeaderboardPushEnabled(): Boolean {
            return ServiceFactory.getInstance().appService.get().getConfig()
                    .getBoolean("should_enable_push_leaderboard")
        }
    }
}
