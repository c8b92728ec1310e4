/*
 * Publish-subscribe bus for Firebase events keyed by event class, where each handler registers
 * with an executor and publish runs every handler for the event's type on that executor. Until
 * drainQueue is first called, published events are only buffered; drainQueue then sets the buffer
 * to null and republishes the buffered events in order, after which publish dispatches directly.
 * One lock on the instance guards the subscriber map and the buffer.
 */
package o;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

abstract class EventBus implements Publisher, com.google.firebase.events.Subscriber {

    private final Executor defaultExecutor;

    /**
     * Per-class maps are ConcurrentHashMap, so publish can iterate one outside the lock while
     * subscribe adds to it.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers =
            new HashMap();

    private Queue<Event<?>> queue = new ArrayDeque();

    EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    // Events posted before drainQueue() runs are held in the queue.
    public void publish(Event<?> event) {
        synchronized (this) {
            if (this.queue != null) {
                this.queue.add(event);
                return;
            }
        }

        for (Map.Entry<EventHandler<Object>, Executor> entry : this.subscribersFor(event)) {
            // Each handler runs through its own executor, so handle may run later than publish or
            // on another thread.
            entry.getValue().execute(() -> ((EventHandler)entry.getKey()).handle(event));
        }

    }

    private Set<Map.Entry<EventHandler<Object>, Executor>> subscribersFor(final Event<?> event) {
        synchronized (this) {
            Map<EventHandler<Object>, Executor> allSubscribers = (Map) this.subscribers.get(event.getType());
            return (Set) (allSubscribers == null ? Collections.emptySet() : allSubscribers.entrySet());
        }
    }

    @Override
    public <T> void subscribe(Class<T> eventClass, Executor executor, EventHandler<? super T> subscriber) {
        synchronized (this) {
            if (!this.subscribers.containsKey(eventClass)) {
                // A handler subscribed twice for one class keeps only its latest executor, since
                // the handler is the map key.
                this.subscribers.put(eventClass, new ConcurrentHashMap());
            }

            ((Map) this.subscribers.get(eventClass)).put(subscriber, executor);
        }

    }

    @Override
    public <T> void subscribe(Class<T> eventClass, EventHandler<? super T> subscriber) {
        this.subscribe(eventClass, this.defaultExecutor, subscriber);
    }

    void drainQueue() {
        Queue localQueue = null;
        synchronized (this) {
            if (this.queue != null) {
                localQueue = this.queue;
                this.queue = null;
            }
        }

        if (localQueue != null) {
            for (Event<?> event : (Queue<Event<?>>) localQueue) {
                this.publish(event);
            }
        }

    }
}
