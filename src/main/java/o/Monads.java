/*
 * Holds one shared isConnected implementation, built as an anonymous class and handed out by
 * instance(). No override does work of its own: each forwards its arguments to a matching method
 * on isConnected.valueOf. The raw overrides Instrument(Object), Instrument(result, distance), map
 * and valueOf go through the static helpers and cast the onNavigationEvent they get back to
 * extraCallbackWithResult. Of the generic overrides, all but values() pass this as the helper's
 * first argument, ahead of the receiver and functions.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Monads {
    /**
     * Created once when Monads is initialized and shared by every caller of instance().
     */
    private static final isConnected INSTANCE = new isConnected() {
        // Static helpers delegating to the interface defaults; the raw overrides below call them.
        public static <A, B> onNavigationEvent<B> mapDefault(extraCallbackWithResult<Object, ? extends A> $this$map,
                majorAxisDistance<? super A, ? extends B> f) {
            // Each parameter is paired with its Kotlin-style name string, and the boolean from
            // areEqual is not used.
            Intrinsics.areEqual($this$map, "$this$map");
            Intrinsics.areEqual(f, "f");
            // Yields an onNavigationEvent, which the raw map override casts to
            // extraCallbackWithResult.
            return isConnected.valueOf.valueOf($this$map, f);
        }

        public static <A, B> onNavigationEvent<B> flatMapDefault(extraCallbackWithResult<Object, ? extends A> $this$flatMap,
                majorAxisDistance<? super A, ? extends extraCallbackWithResult<Object, ? extends B>> f) {
            Intrinsics.areEqual($this$flatMap, "$this$flatMap");
            Intrinsics.areEqual(f, "f");
            // Reached from the two-argument raw Instrument override, which acts as the flatMap
            // entry point.
            return isConnected.valueOf.Instrument($this$flatMap, f);
        }

        public static <A> onNavigationEvent<A> justDefault(A value) {
            // The value is not checked here; it goes straight to the helper, and
            // Instrument(Object) casts what comes back.
            return isConnected.valueOf.InstrumentAction(value);
        }

        public static <A, B> onNavigationEvent<B> apDefault(extraCallbackWithResult<Object, ? extends A> $this$ap,
                extraCallbackWithResult<Object, ? extends majorAxisDistance<? super A, ? extends B>> ff) {
            Intrinsics.areEqual($this$ap, "$this$ap");
            Intrinsics.areEqual(ff, "ff");
            // The raw valueOf(result, other) override lands here with other in the ff position,
            // the wrapped functions to apply.
            return isConnected.valueOf.values($this$ap, ff);
        }

        @Override
        public <A, B> onNavigationEvent<extraCallbackWithResult<Object, B>> $values(extraCallbackWithResult<Object, ? extends A> $this$apEval,
                onNavigationEvent<? extends extraCallbackWithResult<Object, ? extends majorAxisDistance<? super A, ? extends B>>> ff) {
            Intrinsics.areEqual($this$apEval, "$this$apEval");
            Intrinsics.areEqual(ff, "ff");
            // Unlike the static helpers, this passes this first, followed by the receiver and the
            // onNavigationEvent-wrapped ff.
            return isConnected.valueOf.Instrument(this, $this$apEval, ff);
        }

        @Override
        public extraCallbackWithResult Instrument(Object value) {
            // The cast succeeds only if the onNavigationEvent from justDefault is also an
            // extraCallbackWithResult; otherwise a ClassCastException is thrown here.
            return (extraCallbackWithResult) justDefault(value);
        }

        @Override
        public extraCallbackWithResult Instrument(extraCallbackWithResult result, majorAxisDistance distance) {
            return (extraCallbackWithResult) flatMapDefault(result, distance);
        }

        @Override
        public <A> extraCallbackWithResult<Object, A> InstrumentAction(extraCallbackWithResult<Object, ? extends extraCallbackWithResult<Object, ? extends A>> $this$flatten) {
            Intrinsics.areEqual($this$flatten, "$this$flatten");
            // $values(this, x) is also used by lift; Java picks the helper overload from the
            // static type of the second argument.
            return isConnected.valueOf.$values(this, $this$flatten);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, ITrustedWebActivityCallback$_Parcel<A, B>> fproduct(extraCallbackWithResult<Object, ? extends A> $this$fproduct,
                majorAxisDistance<? super A, ? extends B> f) {
            Intrinsics.areEqual($this$fproduct, "$this$fproduct");
            Intrinsics.areEqual(f, "f");
            // The three-argument values overload is used here; imap uses the four-argument one
            // with both f and g.
            return isConnected.valueOf.values(this, $this$fproduct, f);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, B> imap(extraCallbackWithResult<Object, ? extends A> $this$imap,
                majorAxisDistance<? super A, ? extends B> f, majorAxisDistance<? super B, ? extends A> g) {
            Intrinsics.areEqual($this$imap, "$this$imap");
            Intrinsics.areEqual(f, "f");
            Intrinsics.areEqual(g, "g");
            return isConnected.valueOf.values(this, $this$imap, f, g);
        }

        @Override
        public <A, B> majorAxisDistance<extraCallbackWithResult<Object, ? extends A>, extraCallbackWithResult<Object, B>> lift(majorAxisDistance<? super A, ? extends B> f) {
            Intrinsics.areEqual(f, "f");
            return isConnected.valueOf.$values(this, f);
        }

        @Override
        public extraCallbackWithResult map(extraCallbackWithResult result, majorAxisDistance distance) {
            return (extraCallbackWithResult) mapDefault(result, distance);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, A> mapConst(A value, extraCallbackWithResult<Object, ? extends B> fb) {
            Intrinsics.areEqual(fb, "fb");
            // The two mapConst overloads differ in argument order: this one takes the constant
            // first and uses Instrument, while the other takes the receiver first and uses values.
            return isConnected.valueOf.Instrument(this, value, fb);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, B> mapConst(extraCallbackWithResult<Object, ? extends A> $this$mapConst,
                B value) {
            Intrinsics.areEqual($this$mapConst, "$this$mapConst");
            return isConnected.valueOf.values(this, $this$mapConst, value);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, ITrustedWebActivityCallback$_Parcel<B, A>> tupleLeft(extraCallbackWithResult<Object, ? extends A> $this$tupleLeft,
                B value) {
            Intrinsics.areEqual($this$tupleLeft, "$this$tupleLeft");
            // The pair comes back as <B, A>, with the value first; tupleRight below gives <A, B>
            // via valueOf instead.
            return isConnected.valueOf.$values(this, $this$tupleLeft, value);
        }

        @Override
        public <A, B> extraCallbackWithResult<Object, ITrustedWebActivityCallback$_Parcel<A, B>> tupleRight(extraCallbackWithResult<Object, ? extends A> $this$tupleRight,
                B value) {
            Intrinsics.areEqual($this$tupleRight, "$this$tupleRight");
            return isConnected.valueOf.valueOf(this, $this$tupleRight, value);
        }

        @Override
        public <A> extraCallbackWithResult<Object, getDigitStrings> unit(extraCallbackWithResult<Object, ? extends A> $this$unit) {
            Intrinsics.areEqual($this$unit, "$this$unit");
            // unit and void_ share a signature but call different helpers, Instrument and
            // InstrumentAction.
            return isConnected.valueOf.Instrument(this, $this$unit);
        }

        @Override
        public extraCallbackWithResult valueOf(extraCallbackWithResult result, extraCallbackWithResult other) {
            return (extraCallbackWithResult) apDefault(result, other);
        }

        @Override
        public onSessionDestroyed<Object> values() {
            // The only override that passes neither this nor any argument to the helper.
            return isConnected.valueOf.InstrumentAction();
        }

        @Override
        public <A> extraCallbackWithResult<Object, getDigitStrings> void_(extraCallbackWithResult<Object, ? extends A> $this$void) {
            Intrinsics.areEqual($this$void, "$this$void");
            return isConnected.valueOf.InstrumentAction(this, $this$void);
        }

        @Override
        public <B, A extends B> extraCallbackWithResult<Object, B> widen(extraCallbackWithResult<Object, ? extends A> $this$widen) {
            Intrinsics.areEqual($this$widen, "$this$widen");
            return isConnected.valueOf.valueOf(this, $this$widen);
        }
    };

    /**
     * Returns the shared INSTANCE, not a new object per call.
     */
    public static final isConnected instance() {
        return INSTANCE;
    }
}
