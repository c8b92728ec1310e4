/*
 * Abstract queue base combining AbstractQueue with the JCTools IndexedQueue interface.
 */
package o;

import java.util.AbstractQueue;
import org.jctools.queues.IndexedQueueSizeUtil;

abstract class BaseQueue<E> extends AbstractQueue<E> implements IndexedQueueSizeUtil.IndexedQueue {
}
