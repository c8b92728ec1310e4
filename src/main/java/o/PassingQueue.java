package o;

/**
 * Written for the first commit's caller o/CircularArrayQueue: the queue interface it declares. The
 * caller calls no member of it beyond those of java.util.Queue, which it gets from its base.
 */
interface PassingQueue<E> {
}
