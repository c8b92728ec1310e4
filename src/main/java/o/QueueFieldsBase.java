package o;

/**
 * Written for its caller o/ProducerIndexFields (a copy of a JCTools queue
 * field-holder class; JCTools keeps its own bases package-private): the base that declares the
 * producer index read ProducerIndexFields implements.
 */
abstract class QueueFieldsBase<E> {
    public abstract long lvProducerIndex();
}
