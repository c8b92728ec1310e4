/*
 * Abstract generic subclass of BaseTypeHolder that declares no members.
 */
package o;

abstract class AbstractTypeHolder<E> extends BaseTypeHolder<E> {
}
