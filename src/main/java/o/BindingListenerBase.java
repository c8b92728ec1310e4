/*
 * Abstract type joining a Kotlin mutable property reference with BindingListener; it declares
 * nothing itself.
 */
package o;

public abstract class BindingListenerBase extends kotlin.jvm.internal.MutablePropertyReference implements BindingListener {
}
