/*
 * Empty abstract generic base that adds no members to QueueBase.
 */
package o;

abstract class AbstractLightNavigationBars<E> extends QueueBase<E> {
}
