package o

import com.app.dream11.dream11.messagepool.NotifyType
import java.util.EnumMap

/** The app's message pool: subscribers by notice type, each message handed to those of its type. */
interface MessagePool<T : NotifyMessage> {
    fun publish(message: T)

    fun subscribe(notifyType: NotifyType, subscriber: Subscriber<T>)

    fun interface Subscriber<T> {
        fun onMessage(message: T)
    }

    /** The in-process pool: subscribers run on the publishing thread, in the order they subscribed. */
    class InProcess<T : NotifyMessage> : MessagePool<T> {
        private val subscribers = EnumMap<NotifyType, MutableList<Subscriber<T>>>(NotifyType::class.java)

        override fun publish(message: T) {
            synchronized(subscribers) { subscribers[message.notifyType]?.toList() }?.forEach { it.onMessage(message) }
        }

        override fun subscribe(notifyType: NotifyType, subscriber: Subscriber<T>) {
            synchronized(subscribers) { subscribers.getOrPut(notifyType) { ArrayList() }.add(subscriber) }
        }
    }
}
