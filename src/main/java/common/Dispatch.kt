package common

import io.reactivex.schedulers.Schedulers

/** Runs a block off the calling thread. */
object Dispatch {
    @JvmStatic
    fun invokeBlock(block: () -> Unit) {
        Schedulers.io().scheduleDirect { block() }
    }
}
