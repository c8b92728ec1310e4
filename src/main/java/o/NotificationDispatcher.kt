package o

import android.app.Activity
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import common.ForegroundNotificationBuilder
import common.ServiceStopListener
import common.TimeUtils
import com.app.dream11.notifications.D11NotificationData
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Posts one [WrappedDrawable] per notification id as a system notification and refreshes
 * them on every [TickScheduler] tick. Expired entries are cancelled; once none are left,
 * this dispatcher leaves the scheduler and [NotificationListener.onEmpty] is called.
 */
class NotificationDispatcher(
  private val context: Context,
  private val listener: ServiceStopListener,
) {

  private val notificationManager: NotificationManagerCompat by lazy {
    NotificationManagerCompat.from(context)
  }

  /**
   * Concurrent map, so the tick's forEach can run while cancel, post or show remove or add entries
   * without failing.
   */
  private val drawables = ConcurrentHashMap<Int, ForegroundNotificationBuilder>()

  /**
   * Added to the ticker by show and removed once nothing is left or on clear, so the ticker holds
   * no dispatcher that has nothing to show.
   */
  private val tickListener: TickerHelper.Listener

  init {
    tickListener = object : TickerHelper.Listener {
      override fun onTick() {
        // The empty check runs on a tick, so after the last slot is freed, removal and onEmpty
        // follow on the next tick.
        if (drawables.isEmpty()) {
          TickerHelper.removeListener(this)
          listener.onStopRequested()
          return
        }

        val now = TimeUtils.currentTimeMillis()

        // Expired entries are cancelled; the rest are updated with the same now and posted again.
        drawables.forEach { (id, drawable) ->
          if (drawable.isExpired(now)) {
            cancel(id)
          } else {
            drawable.updateProgress(now)
            post(id, drawable.build())
          }
        }
      }
    }
  }

  /**
   * Binds [data] to the slot for [D11NotificationData.notificationId], posts the result
   * and makes sure ticking is running.
   * Returns the built notification, or null when none could be built.
   */
  fun show(data: D11NotificationData): Notification? {
    val id = data.notificationId

    // An existing slot is reused, so repeated shows for one id update a single notification.
    if (!drawables.containsKey(id)) {
      drawables[id] = ForegroundNotificationBuilder(context)
    }

    // Null if the slot was removed between the put above and this read, for example by a
    // concurrent tick.
    val drawable = drawables[id] ?: return null

    drawable.bind(data)

    val notification = drawable.build()
    post(id, notification)
    // Adds this dispatcher's ticks again and restarts ticking if it was stopped after the map
    // became empty.
    TickerHelper.addListener(tickListener)
    TickerHelper.start()
    return notification
  }

  private fun post(id: Int, notification: Notification?) {
    if (notification != null) {
      notificationManager.notify(id, notification)
    } else {
      // A null build frees the slot but does not cancel a notification already posted under this
      // id.
      drawables.remove(id)
    }
  }

  /** Cancels the notification with [id] and frees its slot. */
  fun cancel(id: Int) {
    notificationManager.cancel(id)
    drawables.remove(id)
  }

  /** Frees all slots and stops this dispatcher's ticks. */
  fun clear() {
    // Only slots are dropped: posted notifications are not cancelled, and onEmpty is not called.
    drawables.clear()
    TickerHelper.removeListener(tickListener)
  }

  /**
   * Gateway-specific card operations.
   */
  interface CardService {
    fun fetchSavedCards(userId: String, merchantId: String, callback: ResponseListener<List<SavedCardModel>>)
    fun verifyCardToken(userId: String, paymentReference: String, gatewayMerchantId: String, callback: ResponseListener<Boolean>)
    fun payWithCardDetails(activity: Activity, requestCode: Int, token: String, userId: String, cardDetails: CardDetails, callback: ConsentType)

    fun payWithSavedCard(
      activity: Activity, requestCode: Int, tokenId: String, amount: String,
      userId: String, refTransactionId: String, consentType: ConsentType,
    )

    fun fetchBinInfo(
      userId: String,
      gatewayMerchantId: String,
      token: String,
      pending: BinDetailsPaymentFlow,
      responseListener: ResponseListener<BinInfo>,
    )
  }
}
