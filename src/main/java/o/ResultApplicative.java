/*
 * Type-class interface for a Result-like type with a fixed left type L, combining Applicative and
 * Functor over Kind. Its nested Ops class holds static bodies for the operations. Most take the
 * instance as parcelizer, check their reference arguments with Preconditions, and forward to
 * Applicative.Companion. Others, such as pure, of, map, ap and apEval, take no instance and call
 * Some or Functor.Companion directly.
 */
package o;

public interface ResultApplicative<L> extends Applicative<Kind<? extends Object, ? extends L>, L>, Functor<L> {

    // Static bodies of the interface's default operations, delegating to the base type classes.
    final class Ops {
        /**
         * Needs no instance. The value is wrapped straight away with Some.of.
         */
        public static <L, A> Result<L, A> pure(L value) {
            return Some.of(value);
        }

        public static <L, A> Kind<Kind<Object, L>, Unit> voidOf(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver) {
            // The string is the name reported when receiver is null. The "$this$" prefix marks it
            // as the receiver of the operation rather than an ordinary argument, and the same
            // pattern repeats in the methods below.
            Preconditions.checkNotNullParameter(receiver, "$this$void");
            // The raw Applicative cast drops the wildcard Kind types so the companion accepts this
            // instance. It cannot fail at runtime because ResultApplicative extends Applicative.
            return Applicative.Companion.voidOf((Applicative) parcelizer, receiver);
        }

        /**
         * The return type Pair<B, A> puts the supplied value first and the contents second, the
         * reverse of tupleRight.
         */
        public static <L, A, B> Kind<Kind<Object, L>, Pair<B, A>> tupleLeft(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, B value) {
            Preconditions.checkNotNullParameter(receiver, "$this$tupleLeft");
            return Applicative.Companion.tupleLeft((Applicative) parcelizer, receiver, value);
        }

        public static <L, A, B> Eval<Kind<Kind<Object, L>, B>> apEval(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Eval<? extends Kind<? extends Kind<Object, ? extends L>, ? extends Function1<? super A, ? extends B>>> ff) {
            Preconditions.checkNotNullParameter(receiver, "$this$apEval");
            // Both the receiver and ff must be non-null. Like ap and map, this forwards to
            // Functor.Companion without passing the instance.
            Preconditions.checkNotNullParameter(ff, "ff");
            return Functor.Companion.apEval(receiver, ff);
        }

        public static <L, A, B> Result<L, B> ap(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Kind<? extends Kind<Object, ? extends L>, ? extends Function1<? super A, ? extends B>> ff) {
            Preconditions.checkNotNullParameter(receiver, "$this$ap");
            Preconditions.checkNotNullParameter(ff, "ff");
            return Functor.Companion.ap(receiver, ff);
        }

        public static <L, A, B> Result<L, B> map(Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Function1<? super A, ? extends B> f) {
            Preconditions.checkNotNullParameter(receiver, "$this$map");
            Preconditions.checkNotNullParameter(f, "f");
            // map takes no parcelizer, so it can run without a ResultApplicative instance.
            // Operations built on it, such as fproduct, instead pass the instance through
            // Applicative.Companion.
            return Functor.Companion.map(receiver, f);
        }

        public static <L, A, B> Kind<Kind<Object, L>, B> mapConst(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, B value) {
            Preconditions.checkNotNullParameter(receiver, "$this$mapConst");
            return Applicative.Companion.mapConst((Applicative) parcelizer, receiver, value);
        }

        public static <L, A, B> Function1<Kind<? extends Kind<Object, ? extends L>, ? extends A>, Kind<Kind<Object, L>, B>> lift(ResultApplicative<L> parcelizer, Function1<? super A, ? extends B> f) {
            Preconditions.checkNotNullParameter(f, "f");
            return Applicative.Companion.lift((Applicative) parcelizer, f);
        }

        public static <L, F, A> Object fold(ResultApplicative<L> parcelizer, Applicative<F, Throwable> builder, Function1<? super Box<? super A>, ? extends Object> distance, Box<? super Kind<? extends F, ? extends A>> state) {
            // fold and foldError check no arguments here and return an untyped Object, so callers
            // must cast the result themselves.
            return Applicative.Companion.fold((Applicative) parcelizer, builder, distance, state);
        }

        public static <L, A> Object foldError(ResultApplicative<L> parcelizer, Function1<? super Throwable, ? extends L> distance, Function1<? super Box<? super A>, ? extends Object> distance2, Box<? super Kind<? extends Kind<Object, ? extends L>, ? extends A>> state) {
            // Per the signature, distance turns a Throwable into the left type L. Here state boxes
            // a container of this same Result type, whereas fold's builder and state work over
            // another type F.
            return Applicative.Companion.foldError((Applicative) parcelizer, distance, distance2, state);
        }

        public static <L, A, B> Kind<Kind<Object, L>, Pair<A, B>> fproduct(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Function1<? super A, ? extends B> f) {
            Preconditions.checkNotNullParameter(receiver, "$this$fproduct");
            Preconditions.checkNotNullParameter(f, "f");
            return Applicative.Companion.fproduct((Applicative) parcelizer, receiver, f);
        }

        /**
         * Same shape as pure, but the value is typed as the right-hand A and forwarded to
         * Functor.Companion.of.
         */
        public static <L, A> Result<L, A> of(A value) {
            return Functor.Companion.of(value);
        }

        /**
         * Because A extends B, the contents can be viewed at the supertype B without a mapping
         * function.
         */
        public static <L, B, A extends B> Kind<Kind<Object, L>, B> widen(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver) {
            Preconditions.checkNotNullParameter(receiver, "$this$widen");
            return Applicative.Companion.widen((Applicative) parcelizer, receiver);
        }

        /**
         * The return type Pair<A, B> keeps the contents first and the supplied value second.
         */
        public static <L, A, B> Kind<Kind<Object, L>, Pair<A, B>> tupleRight(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, B value) {
            Preconditions.checkNotNullParameter(receiver, "$this$tupleRight");
            return Applicative.Companion.tupleRight((Applicative) parcelizer, receiver, value);
        }

        public static <L, A, B> Kind<Kind<Object, L>, B> imap(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver, Function1<? super A, ? extends B> f, Function1<? super B, ? extends A> g) {
            // All three references are checked before delegation. f maps A to B and g maps back
            // from B to A.
            Preconditions.checkNotNullParameter(receiver, "$this$imap");
            Preconditions.checkNotNullParameter(f, "f");
            Preconditions.checkNotNullParameter(g, "g");
            return Applicative.Companion.imap((Applicative) parcelizer, receiver, f, g);
        }

        public static <L, A, B> Kind<Kind<Object, L>, A> constLeft(ResultApplicative<L> parcelizer, A value, Kind<? extends Kind<Object, ? extends L>, ? extends B> fb) {
            // Only fb is null-checked, so a null value is passed on. The result takes the type A
            // of value, not fb's type B.
            Preconditions.checkNotNullParameter(fb, "fb");
            return Applicative.Companion.constLeft((Applicative) parcelizer, value, fb);
        }

        public static <L, A> Kind<Kind<Object, L>, Unit> unit(ResultApplicative<L> parcelizer, Kind<? extends Kind<Object, ? extends L>, ? extends A> receiver) {
            Preconditions.checkNotNullParameter(receiver, "$this$unit");
            // Same signature as voidOf, and both yield a Unit-typed container. Each forwards to
            // its own companion operation.
            return Applicative.Companion.unit((Applicative) parcelizer, receiver);
        }
    }
}
