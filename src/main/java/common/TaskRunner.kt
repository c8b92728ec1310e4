package common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work off the main thread on one shared background executor. */
object TaskRunner {
  private val executor: ExecutorService = Executors.newCachedThreadPool()

  @JvmStatic
  fun runAsync(task: () -> Unit) {
    executor.execute {
      try {
        task()
      } catch (e: Exception) {
        ErrorLogger.logException(e)
      }
    }
  }
}
