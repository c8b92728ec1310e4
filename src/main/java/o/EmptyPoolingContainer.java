package o;

/**
 * Context element that is its own key.
 */
final class EmptyPoolingContainer implements ElementContext.Element, ElementContext.Key<EmptyPoolingContainer> {
   /**
    * Private constructor makes this the only instance.
    */
   public static final EmptyPoolingContainer INSTANCE = new EmptyPoolingContainer();

   private EmptyPoolingContainer() {
   }

   public <R> R fold(R initial, BinaryFunction<? super R, ? super ElementContext.Element, ? extends R> operation) {
      return ElementContext.Element.Defaults.fold(this, initial, operation);
   }

   public <E extends ElementContext.Element> E get(ElementContext.Key<E> key) {
      return ElementContext.Element.Defaults.get(this, key);
   }

   public ElementContext minusKey(ElementContext.Key<?> key) {
      return ElementContext.Element.Defaults.minusKey(this, key);
   }

   public ElementContext plus(ElementContext context) {
      return ElementContext.Element.Defaults.plus(this, context);
   }

   /**
    * Returning itself makes this singleton both the element and its key.
    */
   public ElementContext.Key<?> getKey() {
      return this;
   }
}
