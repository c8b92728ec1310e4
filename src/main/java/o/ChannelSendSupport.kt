package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

/** Sends [element] to the channel, blocking the calling thread while the send suspends. */
fun <E> SendChannel<E>.sendBlocking(element: E) {
    // Blocks until the channel accepts the element. A closed channel makes send throw out of here.
    runBlocking {
        send(element)
    }
}

/**
 * Sends [element] to the channel, blocking the calling thread while the send suspends.
 * A send that throws is reported as a closed result carrying the exception.
 */
@OptIn(InternalCoroutinesApi::class)
fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> =
    runBlocking {
        // Every exception from send, including cancellation, is caught and returned as a closed
        // result instead of thrown.
        val result = runCatching { send(element) }
        if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(result.exceptionOrNull())
        }
    }
