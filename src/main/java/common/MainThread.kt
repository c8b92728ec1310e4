package common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val backgroundWorker: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

/** Runs the block on the main thread: at once when called there, otherwise posted to it. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs the block on the app's background worker, one block after another. */
fun runInBackground(block: () -> Unit) {
    backgroundWorker.execute(block)
}
