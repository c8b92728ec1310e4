package o;

/**
 * Written for its caller o/SpmcArrayQueueProducerIndexField (a copy of a JCTools queue
 * field-holder class; JCTools keeps its own bases package-private): the base that declares the
 * producer index read SpmcArrayQueueProducerIndexField implements.
 */
abstract class instantiate<E> {
    public abstract long lvProducerIndex();
}
