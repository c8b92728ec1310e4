package o;

import java.util.AbstractQueue;

/**
 * Package-private base with no members of its own; subclasses supply the AbstractQueue operations.
 */
abstract class AbstractQueueAdapter<E> extends AbstractQueue<E> implements WindowInsetsControllerCompat$Impl23.values {
    AbstractQueueAdapter() {
    }
}
