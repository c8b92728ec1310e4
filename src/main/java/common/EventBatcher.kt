/*
 * Collects serialized event strings in an in-memory queue and passes them to sendFunction in
 * batches. A batch is sent when the queue reaches batchSize or when a delayed flush fires. Every
 * access to pending is posted to one background HandlerThread. trackEvent turns events into Gson
 * JSON before queueing. flushToDatabase and loadFromDatabase move the queue to and from
 * EventDatabase. Sending is skipped while ConnectivityChecker reports offline, and a batch whose
 * send fails goes back to the front of the queue.
 */
package common

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.garmeza.analytics.network.EventBody
import com.google.gson.Gson
import java.util.ArrayDeque

class EventBatcher(
  private val context: Context,
  private val crashReporter: CrashReporter,
  private val sendFunction: (Collection<String>) -> Unit,
) {
  private val handler: Handler
  private var scheduled = false
  private val pending = ArrayDeque<String>()
  private var batchSize = 10
  private var flushIntervalMs = 10000L
  private val database by lazy { EventDatabase(context) }
  private val gson by lazy { Gson() }
  /**
   * After each timed flush the runnable re-arms itself, so once started the timer keeps firing
   * every flushIntervalMs.
   */
  private val flushRunnable = Runnable {
    flushUpTo(batchSize)
    scheduleFlush()
  }

  init {
    val t = HandlerThread("EventBatchingThread").apply { start() }
    handler = Handler(t.looper)
  }

  fun isScheduled() = scheduled

  private fun scheduleFlush() {
    scheduled = true
    // Removing first keeps at most one timer pending, so repeated calls push the deadline back
    // instead of stacking flushes.
    handler.removeCallbacks(flushRunnable)
    handler.postDelayed(flushRunnable, flushIntervalMs)
  }

  fun enqueue(item: String) {
    handler.post {
      pending.add(item)
      when {
        // Reaching batchSize sends at once; otherwise the first queued item arms the timer.
        pending.size >= batchSize -> flushUpTo(batchSize)
        !isScheduled() -> scheduleFlush()
      }
    }
  }

  fun trackEvent(name: String, params: Map<String, Any>) {
    val eventJson = gson.toJson(EventBody(name, params))
    enqueue(eventJson)
  }

  fun flush() {
    handler.post { flushUpTo(Int.MAX_VALUE) }
  }

  // Puts a batch whose send failed later back at the front, in its original order, so the next
  // timed flush retries it.
  fun requeue(batch: Collection<String>) {
    handler.post { batch.reversed().forEach { pending.addFirst(it) } }
  }

  fun setBatchSize(size: Int) {
    batchSize = size
  }

  fun setFlushIntervalSeconds(seconds: Long) {
    // For example, 30 seconds becomes 30000 ms; the new interval takes effect at the next
    // scheduleFlush.
    flushIntervalMs = seconds * 1000
  }

  fun flushToDatabase() {
    handler.post {
      database.insert(pending.toList())
      pending.clear()
    }
  }

  fun loadFromDatabase() {
    handler.post {
      try {
        // Rows are cleared before being re-queued, and enqueue posts each one as a separate task
        // on this same thread.
        val events = database.getEvents()
        database.deleteAll()
        for (event in events) {
          enqueue(event.second)
        }
      } catch (e: Exception) {
        crashReporter.logException(e)
      }
    }
  }

  // Sends at most [max] queued events; events stay queued while offline.
  private fun flushUpTo(max: Int) {
    try {
      if (!ConnectivityChecker.isOnline(context)) {
        return
      }
      // With max 10 and 3 pending, take is 3; flush passes Int.MAX_VALUE to drain everything.
      val take = minOf(max, pending.size)
      val batch = buildList {
        repeat(take) {
          pending.remove()?.let { add(it) }
        }
      }
      if (batch.isNotEmpty()) {
        try {
          sendFunction(batch)
        } catch (e: Exception) {
          // Put the batch back at the front, in its original order, so a later flush retries it.
          batch.asReversed().forEach { pending.addFirst(it) }
          throw e
        }
        scheduleFlush()
      }
    } catch (e: Exception) {
      crashReporter.logException(e)
    }
  }
}
