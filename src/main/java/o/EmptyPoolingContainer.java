/*
 * Supplies one shared coroutine context element that also serves as its own key, so it can be
 * added to a context and looked up again with INSTANCE. Every context operation defers to the
 * standard single-element behaviour of CoroutineContext.Element.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element that is its own key.
 */
final class EmptyPoolingContainer implements CoroutineContext.Element, CoroutineContext.Key<EmptyPoolingContainer> {
   public static final EmptyPoolingContainer INSTANCE = new EmptyPoolingContainer();

   /**
    * The private constructor makes INSTANCE the only instance.
    */
   private EmptyPoolingContainer() {
   }

   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   /**
    * Returning this makes the element its own key, so context.get(INSTANCE) returns the element
    * itself.
    */
   public CoroutineContext.Key<?> getKey() {
      return this;
   }
}
