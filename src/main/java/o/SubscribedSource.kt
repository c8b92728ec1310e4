package o

class SubscribedSource<T>(
    private val action: suspend (SeekListener<in T>) -> Unit,
    private val upstream: SuspendSource<T>
) : SuspendSource<T> {

    // The upstream never completes normally, so neither does this.
    override suspend fun collect(listener: SeekListener<in T>?): Nothing {
        // Items reach the listener through ListenerWrapper together with action; listener may be
        // null.
        val listenerWrapper =
            ListenerWrapper(listener, action)

        upstream.collect(listenerWrapper)
    }
}
