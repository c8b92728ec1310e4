package app;

import org.reactivestreams.Subscriber;

/**
 * Written for its caller app/SerializingSubscriber (a copy of RxJava's
 * SerializedProcessor): a Reactive Streams subscriber that can be extended and wrapped; it adds no
 * members of its own.
 */
public abstract class EventSubscriber implements Subscriber<Object> {
}
