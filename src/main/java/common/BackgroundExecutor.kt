package common

import java.util.concurrent.Executors

/** One background thread for fire-and-forget work (analytics). */
object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(work: () -> Unit) {
        executor.execute(work)
    }
}
