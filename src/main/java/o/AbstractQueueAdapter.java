/*
 * Abstract base that joins AbstractQueue with the JCTools IndexedQueue size contract.
 */
package o;

import java.util.AbstractQueue;
import org.jctools.queues.IndexedQueueSizeUtil;

abstract class AbstractQueueAdapter<E> extends AbstractQueue<E> implements IndexedQueueSizeUtil.IndexedQueue {
    AbstractQueueAdapter() {
    }
}
