package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Stateful<S> extends CoroutineContext.Element {
  S read(CoroutineContext position);

  void write(S value);

  final class Ops {
    public static <S, R> R transform(Stateful<S> position, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> combiner) {
      return CoroutineContext.Element.DefaultImpls.fold(position, initial, combiner);
    }

    public static <S> CoroutineContext attach(Stateful<S> position, CoroutineContext state) {
      return CoroutineContext.Element.DefaultImpls.plus(position, state);
    }
  }
}
