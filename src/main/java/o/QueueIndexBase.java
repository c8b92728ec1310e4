package o;

import java.util.AbstractQueue;

/**
 * Written for its caller o/CircularArrayQueue (a copy of JCTools' circular array
 * queue; JCTools keeps this base package-private): the queue base it extends. The longs are
 * padding only: they keep the fields of subclasses off the cache line of what lies before the
 * object, so producers and consumers on other threads do not contend for it.
 */
abstract class QueueIndexBase<E> extends AbstractQueue<E> {
    long p00, p01, p02, p03, p04, p05, p06, p07;
    long p10, p11, p12, p13, p14, p15, p16;
}
