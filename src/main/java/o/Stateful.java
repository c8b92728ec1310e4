/*
 * A coroutine context element holding a value of type S that is read for a given context and
 * written back. Ops forwards fold and plus to Element's default implementations so Java callers
 * can combine this element with other contexts.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Stateful<S> extends CoroutineContext.Element {
  S read(CoroutineContext context);

  void write(S value);

  final class Ops {
    public static <S, R> R transform(Stateful<S> element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> combiner) {
      return CoroutineContext.Element.DefaultImpls.fold(element, initial, combiner);
    }

    public static <S> CoroutineContext attach(Stateful<S> element, CoroutineContext state) {
      return CoroutineContext.Element.DefaultImpls.plus(element, state);
    }
  }
}
