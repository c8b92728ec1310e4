package o;

/**
 * Written for its caller o/CircularArrayQueue: the queue interface it declares. The
 * caller calls no member of it beyond those of java.util.Queue, which it gets from its base.
 */
interface PassingQueue<E> {
}
