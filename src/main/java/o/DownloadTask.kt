/*
 * Runs work in the pattern of an asynchronous task: execute calls onPreExecute on the caller's
 * thread, builds a main-dispatcher scope, runs doInBackground on the IO dispatcher, and hands its
 * result to onPostExecute back on main. Progress reaches onProgressUpdate through launchProgress,
 * which needs the scope, so execute must be called first.
 */
package o

import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class DownloadTask<Params, Progress, Result> {

    lateinit var scope: CoroutineScope

    val isRunning = ObservableField(true)

    open fun onPreExecute(input: Params) {}

    abstract fun doInBackground(input: Params): Result

    /**
     * Delivers [progress] to [onProgressUpdate] on the task's scope.
     * */
    protected fun launchProgress(progress: Progress) {
        scope.launch {
            onProgressUpdate(progress)
        }
    }

    open fun onProgressUpdate(progress: Progress) {}

    open fun onPostExecute(result: Result) {}

    fun execute(params: Params) {
        onPreExecute(params)
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        isRunning.set(true)
        // doInBackground runs on IO, onPostExecute on the scope's dispatcher
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                doInBackground(params)
            }
            onPostExecute(result)
        }
    }

    fun cancel() {
        try {
            scope.cancel()
            // A cancelled scope reports isActive as false, so isRunning drops to false; if execute
            // never ran, the unset scope throws and the error is only printed.
            isRunning.set(scope.isActive)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
