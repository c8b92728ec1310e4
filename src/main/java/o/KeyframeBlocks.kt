package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyframeBlocks {

    /**
     * In startIn, launch already starts the job, so the start() call that follows always returns
     * false.
     */
    class Block {

        // Runs [block] on the receiving scope.
        fun wrap(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
            block()
        }

        // Launches [block] in a new scope on [job]; the result is the value of start() on the launched job.
        fun startIn(
            job: CoroutineDispatcher,
            block: suspend CoroutineScope.() -> Unit
        ): suspend CoroutineScope.() -> Boolean = {
            CoroutineScope(job).launch { block() }.start()
        }
    }
}
