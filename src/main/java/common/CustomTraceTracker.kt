package common

import android.os.SystemClock
import android.util.Log
import com.garmeza.react.InstabugCustomTrace

/** Start/stop timing of the custom traces; a stop without a start records nothing. */
object CustomTraceTracker {
  private val started = HashMap<InstabugCustomTrace, Long>()
  private val durations = HashMap<InstabugCustomTrace, Long>()

  @JvmStatic
  fun startTrace(trace: InstabugCustomTrace) {
    synchronized(this) { started[trace] = SystemClock.elapsedRealtime() }
  }

  @JvmStatic
  fun stopTrace(trace: InstabugCustomTrace) {
    synchronized(this) {
      val start = started.remove(trace) ?: return
      val duration = SystemClock.elapsedRealtime() - start
      durations[trace] = duration
      Log.d("CustomTrace", "$trace took ${duration}ms")
    }
  }

  @JvmStatic
  fun isRunning(trace: InstabugCustomTrace): Boolean = synchronized(this) { started.containsKey(trace) }
}
