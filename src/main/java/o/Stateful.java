package o;

public interface Stateful<S> extends ElementContext.Element {
  S read(ElementContext position);

  void write(S value);

  final class Ops {
    public static <S, R> R transform(Stateful<S> position, R initial, Combiner<? super R, ? super ElementContext.Element, ? extends R> combiner) {
      return ElementContext.Element.Defaults.fold(position, initial, combiner);
    }

    public static <S> ElementContext attach(Stateful<S> position, ElementContext state) {
      return ElementContext.Element.Defaults.combine(position, state);
    }
  }
}
