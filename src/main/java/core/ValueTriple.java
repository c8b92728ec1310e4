/*
 * Immutable holder of three values of independent types, compared and hashed by all three. Each
 * value has two equivalent accessors (getFirst and first, and so on). describe renders the triple
 * through caller-supplied ValueFormatter instances, and toString delegates to describe with the
 * default formatter for each slot.
 */
package core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import arrow.Kind;
import app.ValueFormatter;

public final class ValueTriple<A, B, C> implements Kind<Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, C> {

    private final B second;

    private final C third;

    private final A first;

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C third() {
        return this.third;
    }

    public final A first() {
        return this.first;
    }

    public final B second() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public ValueTriple(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    /**
     * Throws if a formatter is null. Otherwise it formats each value with its own formatter and
     * joins them with ", " inside parentheses with no element limit, so formatters yielding 1, x
     * and 2 give "(1, x, 2)".
     */
    public final String describe(ValueFormatter<? super A> firstFormatter, ValueFormatter<? super B> secondFormatter, ValueFormatter<? super C> thirdFormatter) {
        Intrinsics.checkNotNull(firstFormatter, "SA");
        Intrinsics.checkNotNull(secondFormatter, "SB");
        Intrinsics.checkNotNull(thirdFormatter, "SC");
        return '(' + CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{firstFormatter.format(this.first), secondFormatter.format(this.second), thirdFormatter.format(this.third)}), (CharSequence) ", ", "", "", -1, "...", null) + ')';
    }

    @Override
    public String toString() {
        return describe(ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueTriple)) {
            return false;
        }
        ValueTriple retryFailed = (ValueTriple) obj;
        // Values are compared with null-safe equality, so two triples of nulls are equal.
        return Intrinsics.areEqual(this.first, retryFailed.first) && Intrinsics.areEqual(this.second, retryFailed.second) && Intrinsics.areEqual(this.third, retryFailed.third);
    }

    @Override
    public int hashCode() {
        A a = this.first;
        int i = 0;
        // Combines as (h1 * 31 + h2) * 31 + h3 with null counted as 0, e.g. hashes 1, 2, 3 give
        // 1026.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        int hashCode2 = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        C c = this.third;
        if (c != null) {
            i = c.hashCode();
        }
        return hashCode2 + i;
    }
}
