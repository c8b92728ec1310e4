package o;

import java.util.AbstractQueue;

/**
 * Declares no members and joins AbstractQueue to the WindowInsetsControllerCompat$Impl30
 * interface.
 */
abstract class AbstractLightStatusBarsQueue<E> extends AbstractQueue<E> implements WindowInsetsControllerCompat$Impl30<E> {
}
