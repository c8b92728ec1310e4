package o;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Events are matched to subscribers by event class, and each subscriber runs on the executor it
 * registered with. Posts are held until drainQueue() first runs.
 */
class EventBus implements EventPoster, EventRegistry {

    private final Executor defaultExecutor;

    /**
     * Guarded by this. The inner maps are concurrent because post() iterates a live entry set
     * outside the lock while register() may still add to it.
     */
    private final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> subscribers =
            new HashMap();

    private Queue<Event<?>> queue = new ArrayDeque();

    EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    // Events posted before drainQueue() runs are held in the queue.
    public void post(Event<?> event) {
        synchronized (this) {
            if (this.queue != null) {
                this.queue.add(event);
                return;
            }
        }

        // Runs outside the lock. Each subscriber is handed to its own executor, so delivery order
        // across subscribers is not fixed.
        for (Map.Entry<Subscriber<Object>, Executor> entry : this.subscribersFor(event)) {
            entry.getValue().execute(() -> ((Subscriber)entry.getKey()).onEvent(event));
        }

    }

    private Set<Map.Entry<Subscriber<Object>, Executor>> subscribersFor(final Event<?> event) {
        synchronized (this) {
            // Lookup is by exact class, so subscribers registered for a supertype are not matched.
            Map<Subscriber<Object>, Executor> allSubscribers = (Map) this.subscribers.get(event.getEventClass());
            return (Set) (allSubscribers == null ? Collections.emptySet() : allSubscribers.entrySet());
        }
    }

    @Override
    public <T> void register(Class<T> eventClass, Executor executor, Subscriber<? super T> subscriber) {
        synchronized (this) {
            if (!this.subscribers.containsKey(eventClass)) {
                this.subscribers.put(eventClass, new ConcurrentHashMap());
            }

            ((Map) this.subscribers.get(eventClass)).put(subscriber, executor);
        }

    }

    @Override
    public <T> void registerOnDefaultExecutor(Class<T> eventClass, Subscriber<? super T> subscriber) {
        this.register(eventClass, this.defaultExecutor, subscriber);
    }

    /**
     * The queue is swapped out under the lock, so only the first call replays it. Replayed events
     * then go through post() in order and are delivered directly. Later calls do nothing.
     */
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
                this.post(event);
            }
        }

    }
}
