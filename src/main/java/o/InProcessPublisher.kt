package o

import com.app.dream11.dream11.messagepool.NotifyType
import java.util.EnumMap

/**
 * The app's message pool in process (o.Publisher is the pool interface, which its callers
 * name MessagePool; its own implementation, o/MessageBus, is listed): subscribers by notice type, each
 * message handed to those of its type, on the publishing thread, in the order they subscribed.
 */
class InProcessPublisher<T : NotifyMessage> : Publisher<T> {
    private val subscribers = EnumMap<NotifyType, MutableList<Publisher.Subscriber<T>>>(NotifyType::class.java)

    override fun publish(message: T) {
        synchronized(subscribers) { subscribers[message.notifyType]?.toList() }?.forEach { it.onMessage(message) }
    }

    override fun subscribe(notifyType: NotifyType, subscriber: Publisher.Subscriber<T>) {
        synchronized(subscribers) { subscribers.getOrPut(notifyType) { ArrayList() }.add(subscriber) }
    }
}
