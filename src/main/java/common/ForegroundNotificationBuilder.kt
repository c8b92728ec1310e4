/*
 * Builds a custom-layout notification from D11NotificationData, optionally with a countdown and
 * progress bar toward an end time. bind creates the heads-up, collapsed and optional expanded
 * RemoteViews, configures a NotificationCompat.Builder and returns this for chaining. build then
 * yields the Notification, or null if bind was never called. endTime and the lazily captured start
 * time are shared state, so callers can later refresh the countdown with updateProgress and check
 * isExpired.
 */
package common

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData
import com.app.dream11Pro.R
import java.util.concurrent.TimeUnit
import o.ImageLoadingUtils as ImageLoader

class ForegroundNotificationBuilder(
    private val context: Context
) {
    private var headsUpViews: RemoteViews? = null
    private var collapsedViews: RemoteViews? = null
    private var expandedViews: RemoteViews? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var endTime: Long = 0L
    /**
     * Captured on first read, in setEndTimeFrom or updateProgress, and then fixed as the countdown
     * start for all later progress math.
     */
    private val currentTime: Long by lazy { TimeUtils.currentTimeMillis() }

    fun bind(
        notificationData: D11NotificationData
    ): ForegroundNotificationBuilder {

        val packageName = context.packageName
        headsUpViews = RemoteViewsFactory.createHeadsUpViews(
            packageName,
            notificationData.title,
            notificationData.subtitle
        )

        collapsedViews = RemoteViewsFactory.createCollapsedViews(
            packageName,
            notificationData.title
        )

        expandedViews = if (notificationData.isExpandable) {
            RemoteViewsFactory.createExpandedViews(
                packageName,
                notificationData.expandedTitle,
                notificationData.subtitle
            )
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, notificationData.notificationChannel).apply {
            setColor(ContextCompat.getColor(context, R.color.notification_color))
            setSmallIcon(R.drawable.ic_notification)
            setOnlyAlertOnce(true)
            setShowWhen(false)
            // This provisional value is overwritten after the apply block by the result of
            // setEndTimeFrom, so an end time already in the past ends up not ongoing.
            setOngoing(!notificationData.endTime.isNullOrEmpty())
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(collapsedViews)
            setCustomHeadsUpContentView(headsUpViews)

            expandedViews?.let {
                setCustomBigContentView(it)
                // The banner loads asynchronously and is applied only to the expanded views;
                // without an expandable layout no image is fetched.
                loadImage(notificationData.bannerUrl)
                it.setOnClickPendingIntent(R.id.iv_close, createDismissIntent(context, notificationData.notificationId))
            }

            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(createDeepLinkIntent(context, notificationData.deeplink))
        }

        // An end time still in the future shows the initial progress; a missing or past end time
        // hides every progress view instead.
        if (setEndTimeFrom(notificationData.endTime)) {
            builder.setOngoing(true)
            updateProgress(TimeUtils.currentTimeMillis())
        } else {
            hideProgress()
            builder.setOngoing(false)
        }

        notificationBuilder = builder

        return this
    }

    fun build(): Notification? {
        return notificationBuilder?.build()
    }

    private fun setEndTimeFrom(
        endTimeString: String?
    ): Boolean {
        if (endTimeString.isNullOrEmpty())
            return false
        endTime = TimeUtils.parseDate(endTimeString, "dd/MM/yyyy HH:mm:ss").time
        // True only when the end time lies strictly after the captured start time.
        return ((endTime - currentTime) > 0)
    }

    fun isExpired(currentTime: Long): Boolean {
        // Before any end time is set, endTime is 0, so any positive current time counts as
        // expired.
        return (endTime - currentTime) < 0
    }

    fun updateProgress(
        currentTime: Long
    ) {
        val timeLeft = endTime - currentTime
        val totalTime = TimeUnit.MILLISECONDS.toSeconds(endTime - this.currentTime)
        val timePassed = TimeUnit.MILLISECONDS.toSeconds(currentTime - this.currentTime)
        // For example, a total of 600 s with 150 s elapsed gives 25; values at or below 5 show as
        // 5, and a non-positive total shows 100.
        var progress = if (totalTime > 0) (timePassed * 100 / totalTime).toInt() else 100
        if (progress <= 5) {
            progress = 5
        }

        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
        // Minutes are unbounded and seconds wrap at 60, so 125000 ms left renders as 02:05.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60
        val timeString = String.format("%02d:%02d", minutes, seconds)

        collapsedViews?.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
        collapsedViews?.setTextViewText(R.id.tv_ctr, timeString)

        headsUpViews?.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
        headsUpViews?.setTextViewText(R.id.tv_ctr, timeString)

        // The expanded layout gets only the countdown text, no progress bar.
        expandedViews?.setTextViewText(R.id.tv_ctr, timeString)
    }

    fun hideProgress() {
        collapsedViews?.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
        collapsedViews?.setViewVisibility(R.id.progress_container, View.GONE)

        headsUpViews?.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
        headsUpViews?.setViewVisibility(R.id.progress_container, View.GONE)

        // Only the container is hidden in the expanded layout, matching updateProgress, which
        // never sets a progress bar there.
        expandedViews?.setViewVisibility(R.id.progress_container, View.GONE)
    }

    private fun loadImage(url: String?) {
        if (url.isNullOrEmpty())
            return

        ImageLoader.fetchBitmap(context, url, object : ImageLoader.DrawableLoadCallback<Bitmap?> {
            override fun onDrawableLoadSuccess(resource: Bitmap?) {
                showBitmap(resource as Bitmap?)
            }

            // A failed load leaves the expanded image view unchanged.
            override fun onDrawableLoadFailed() {
            }

            private fun showBitmap(bitmap: Bitmap?) {
                bitmap?.let { expandedViews?.setImageViewBitmap(R.id.iv_image, it) }
            }
        })
    }

    private fun createDeepLinkIntent(context: Context, deepLink: String): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(deepLink)
        }
        // Fixed request code 10 with FLAG_UPDATE_CURRENT: an existing matching PendingIntent is
        // kept and its extras are replaced.
        return PendingIntent.getActivity(
            context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createDismissIntent(context: Context, notificationId: Int): PendingIntent {
        val dismissIntent = Intent(context, D11ForegroundNotificationService::class.java).apply {
            action = "dismiss"
            putExtra("notificationId", notificationId)
        }

        // Using notificationId as the request code gives each notification its own dismiss intent;
        // FLAG_CANCEL_CURRENT replaces any earlier one for the same id.
        return PendingIntent.getService(
            context,
            notificationId,
            dismissIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
