package common

import java.util.Date

/** Told when a countdown reaches its end time. */
interface CountDownTimerListener {
  fun onTimerCompleted(endTime: Date?)
}
