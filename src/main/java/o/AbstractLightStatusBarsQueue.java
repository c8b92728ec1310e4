/*
 * Abstract base joining AbstractQueue with the JCTools MessagePassingQueue interface, adding no
 * members.
 */
package o;

import java.util.AbstractQueue;
import org.jctools.queues.MessagePassingQueue;

abstract class AbstractLightStatusBarsQueue<E> extends AbstractQueue<E> implements MessagePassingQueue<E> {
}
