/*
 * Publish-subscribe contract in which publishers accept one NotifyMessage type and subscribers
 * register under a NotifyType.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;

public interface Publisher<V extends NotifyMessage> {

    void publish(V message);

    void subscribe(NotifyType type, Subscriber<V> subscriber);

    interface Subscriber<V> {
        void onMessage(V message);
    }

}
