package o;

import java.util.AbstractQueue;

/**
 * Adds no members; joins AbstractQueue with the values interface for subclasses.
 */
abstract class BaseQueue<E> extends AbstractQueue<E> implements WindowInsetsControllerCompat$Impl23.values {
}
