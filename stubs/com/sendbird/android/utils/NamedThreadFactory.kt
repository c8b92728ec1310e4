// Stand-in for the Sendbird Chat SDK's thread factory (SDK not served): threads named
// "<prefix>-<n>", as the tree's NamedExecutors asks.
package com.sendbird.android.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val threadNamePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, "$threadNamePrefix-${count.incrementAndGet()}")
}
