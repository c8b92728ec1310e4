/*
 * Static helpers that give an Applicative instance a call syntax. Apart from pure, each one
 * forwards to Functor.Ops or Apply.Ops, and that delegate does the actual work. of, map and ap go
 * to Apply.Ops, and the rest go to Functor.Ops. No state is kept, and each result comes straight
 * from the delegate.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** A type class that allows chaining operations on an Applicative Functor. */
public interface Applicative<E> extends Functor<Kind<?, ? extends E>, E>, Apply<E> {
  /** [Applicative] related operations syntax. */
  final class Syntax {

    /**
     * Builds the wrapper directly as a Wrapped.Value around the argument, with an unchecked cast
     * to the requested type parameters, without going through Apply.Ops as of does.
     */
    public static <E, A> Wrapped<E, A> pure(E a) {
      return (Wrapped) new Wrapped.Value<>(a);
    }

    public static <E, A> Wrapped<E, A> of(A a) {
      return Apply.Ops.pure(a);
    }

    public static <E, A> Kind<Kind<Object, E>, Unit> voided(
        Applicative<E> AL, Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$void) {
      // A null receiver fails here, with the parameter name in the message, before any delegate
      // runs; the methods below check their object arguments the same way.
      Intrinsics.checkNotNull($this$void, "$this$void");
      return Functor.Ops.voided(AL, $this$void);
    }

    public static <E, A, B> Wrapped<E, B> map(
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$map,
        Function<? super A, ? extends B> f) {
      Intrinsics.checkNotNull($this$map, "$this$map");
      Intrinsics.checkNotNull(f, "f");
      // The Apply.Ops route needs no Applicative instance, so unlike most helpers here, map takes
      // none.
      return Apply.Ops.map($this$map, f);
    }

    public static <E, A, B> Eval<Kind<Kind<Object, E>, B>> apEval(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$apEval,
        Eval<? extends Kind<? extends Kind<Object, ? extends E>, ? extends Function<? super A, ? extends B>>> ff) {
      // Only the Eval itself is checked for null here, not what it yields.
      Intrinsics.checkNotNull($this$apEval, "$this$apEval");
      Intrinsics.checkNotNull(ff, "ff");
      return Functor.Ops.apEval(AL, $this$apEval, ff);
    }

    public static <E, A, B> Wrapped<E, B> ap(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$ap,
        Kind<? extends Kind<Object, ? extends E>, ? extends Function<? super A, ? extends B>> ff) {
      Intrinsics.checkNotNull($this$ap, "$this$ap");
      Intrinsics.checkNotNull(ff, "ff");
      return Apply.Ops.ap(AL, $this$ap, ff);
    }

    public static <E, A, B>
        Function<Kind<? extends Kind<Object, ? extends E>, ? extends A>, Kind<Kind<Object, E>, B>>
            lift(Applicative<E> AL, Function<? super A, ? extends B> f) {
      // The returned function is built by Functor.Ops; f is checked now, so a null shows up at
      // lift time rather than when the lifted function is called.
      Intrinsics.checkNotNull(f, "f");
      return Functor.Ops.lift(AL, f);
    }

    public static <E, A, B> Kind<Kind<Object, E>, A> as(
        Applicative<E> AL, A a, Kind<? extends Kind<Object, ? extends E>, ? extends B> fb) {
      // Only fb is checked; the constant a is passed on as given.
      Intrinsics.checkNotNull(fb, "fb");
      return Functor.Ops.as(AL, a, fb);
    }

    /**
     * The pair's order follows the name: tupleLeft puts b first, giving Tuple2<B, A>, while
     * tupleRight below gives Tuple2<A, B>.
     */
    public static <E, A, B> Kind<Kind<Object, E>, Tuple2<B, A>> tupleLeft(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$tupleLeft,
        B b) {
      Intrinsics.checkNotNull($this$tupleLeft, "$this$tupleLeft");
      return Functor.Ops.tupleLeft(AL, $this$tupleLeft, b);
    }

    public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> tupleRight(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$tupleRight,
        B b) {
      Intrinsics.checkNotNull($this$tupleRight, "$this$tupleRight");
      return Functor.Ops.tupleRight(AL, $this$tupleRight, b);
    }

    public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> fproduct(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$fproduct,
        Function<? super A, ? extends B> f) {
      Intrinsics.checkNotNull($this$fproduct, "$this$fproduct");
      Intrinsics.checkNotNull(f, "f");
      return Functor.Ops.fproduct(AL, $this$fproduct, f);
    }

    public static <E, A, B> Kind<Kind<Object, E>, B> imap(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$imap,
        Function<? super A, ? extends B> f,
        Function<? super B, ? extends A> g) {
      Intrinsics.checkNotNull($this$imap, "$this$imap");
      Intrinsics.checkNotNull(f, "f");
      Intrinsics.checkNotNull(g, "g");
      return Functor.Ops.imap(AL, $this$imap, f, g);
    }

    /**
     * The bound A extends B makes this an upcast of the element type only; the instance still goes
     * to Functor.Ops.
     */
    public static <E, B, A extends B> Kind<Kind<Object, E>, B> widen(
        Applicative<E> AL, Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$widen) {
      Intrinsics.checkNotNull($this$widen, "$this$widen");
      return Functor.Ops.widen(AL, $this$widen);
    }

    public static <E, A, B> Kind<Kind<Object, E>, B> mapConst(
        Applicative<E> AL,
        Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$mapConst,
        B b) {
      Intrinsics.checkNotNull($this$mapConst, "$this$mapConst");
      return Functor.Ops.mapConst(AL, $this$mapConst, b);
    }

    public static <E, A> Kind<Kind<Object, E>, Unit> unit(
        Applicative<E> AL, Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$unit) {
      Intrinsics.checkNotNull($this$unit, "$this$unit");
      return Functor.Ops.unit(AL, $this$unit);
    }

    /**
     * recoverWith and handle pass every argument on without null checks and return Object, so the
     * result's type depends on Functor.Ops.
     */
    public static <E, F, A> Object recoverWith(
        Applicative<E> AL,
        Functor<F, Throwable> builder,
        Function<? super Callback<? super A>, ? extends Object> distance,
        Callback<? super Kind<? extends F, ? extends A>> state) {
      return Functor.Ops.recoverWith(AL, builder, distance, state);
    }

    public static <E, A> Object handle(
        Applicative<E> AL,
        Function<? super Throwable, ? extends E> distance,
        Function<? super Callback<? super A>, ? extends Object> distance1,
        Callback<? super Kind<? extends Kind<Object, ? extends E>, ? extends A>> state) {
      return Functor.Ops.handle(AL, distance, distance1, state);
    }
  }
}
