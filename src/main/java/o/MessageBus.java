/*
 * Process-wide notification bus keyed by NotifyType. publish first asks the application's message
 * dispatcher to dispatch each MessageTarget class that the static table maps to the message's
 * type. It then hands the message to the runtime subscribers registered for that type through
 * subscribe. Subscriber lists live in an EnumMap, and each list is read or changed while
 * synchronized on that map.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class MessageBus implements NotificationBus<NotifyMessage> {
    public static final MessageBus INSTANCE = new MessageBus();
    // Message targets that get dispatched for each notify type
    private static final Map<NotifyType, List<Class<? extends MessageTarget>>> CLASSES_BY_TYPE = MapFactory.mapOf(PairFactory.pairOf(NotifyType.LOG_OUT, ListFactory.listOf(new Class[]{BaseMenuPresenter.class})), PairFactory.pairOf(NotifyType.UPDATE_FOLLOW_STATUS, ListFactory.listOf(new Class[]{BaseMenuPresenter.class})), PairFactory.pairOf(NotifyType.REACT_CALLBACK, Collections.singletonList(ReactCallbackTarget.class)));
    /**
     * subscribe creates a type's list on the first registration for that type, and nothing in this
     * class removes a list or a subscriber.
     */
    private static final Map<NotifyType, List<NotificationBus.Subscriber<NotifyMessage>>> SUBSCRIBERS_BY_TYPE = new EnumMap(NotifyType.class);

    private MessageBus() {
    }

    @Override
    public void publish(NotifyMessage message) {
        List<Class<? extends MessageTarget>> list;
        Intrinsics.checkNotNull(message, "message");
        Map<NotifyType, List<Class<? extends MessageTarget>>> map = CLASSES_BY_TYPE;
        // A type with no entry in CLASSES_BY_TYPE skips dispatch and goes straight to subscribers;
        // dispatch receives only the target class, never the message itself.
        if (map.get(message.getNotifyType()) != null && (list = map.get(message.getNotifyType())) != null) {
            for (Class<? extends MessageTarget> cls : list) {
                DreamApplication.getInstance().getMessageDispatcher().dispatch(cls);
            }
        }
        Map<NotifyType, List<NotificationBus.Subscriber<NotifyMessage>>> map2 = SUBSCRIBERS_BY_TYPE;
        if (map2.containsKey(message.getNotifyType())) {
            List<NotificationBus.Subscriber<NotifyMessage>> list2;
            synchronized (map2) {
                list2 = map2.get(message.getNotifyType());
                if (list2 != null) {
                    // The copy is taken under the lock so subscribers can run outside it; a
                    // subscriber that calls subscribe during delivery changes the live list rather
                    // than the one being iterated, and the new subscriber is reached on the next
                    // publish.
                    list2 = new ArrayList<>(list2);
                }
            }
            if (list2 == null) {
                return;
            }
            for (NotificationBus.Subscriber<NotifyMessage> subscriber : list2) {
                // Calls follow registration order, a subscriber registered twice is called twice,
                // and an exception from one subscriber stops delivery to the rest.
                subscriber.onMessage(message);
            }
        }
    }

    @Override
    public void subscribe(NotifyType notifyType, NotificationBus.Subscriber<NotifyMessage> subscriber) {
        List<NotificationBus.Subscriber<NotifyMessage>> list;
        Intrinsics.checkNotNull(notifyType, "notifyType");
        Intrinsics.checkNotNull(subscriber, "subscriber");
        Map<NotifyType, List<NotificationBus.Subscriber<NotifyMessage>>> map = SUBSCRIBERS_BY_TYPE;
        synchronized (map) {
            // The first subscription for a type creates the list; later ones append to it.
            if (map.containsKey(notifyType) && map.get(notifyType) != null) {
                list = map.get(notifyType);
            } else {
                list = new ArrayList<>();
                map.put(notifyType, list);
            }
            if (list != null) {
                list.add(subscriber);
            }
        }
    }
}
