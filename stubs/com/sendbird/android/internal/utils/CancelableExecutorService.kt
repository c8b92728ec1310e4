// Stand-in for the Sendbird Chat SDK's cancelable executor (SDK not served): the one factory
// the tree's NamedExecutors calls, a single named thread; enabled until shut down.
package com.sendbird.android.internal.utils

import com.sendbird.android.utils.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CancelableExecutorService private constructor(executor: ExecutorService) : ExecutorService by executor {
    val isEnabled: Boolean get() = !isShutdown

    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
            CancelableExecutorService(Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix)))
    }
}
