/*
 * Holds four values of independent types in final fields. The getters and componentN methods both
 * read those fields. format renders each value with its own formatter and joins them inside
 * parentheses, and toString does the same with default formatters. equals and hashCode cover all
 * four fields in order and accept nulls.
 */
package app;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import arrow.Kind;

public final class Quadruple<A, B, C, D> implements Kind<Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, D> {

    private final A first;

    private final D fourth;

    private final B second;

    private final C third;

    public Quadruple(A first, B second, C third, D fourth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final String format(ValueFormatter<? super A> sa, ValueFormatter<? super B> sb, ValueFormatter<? super C> sc, ValueFormatter<? super D> sd) {
        // Each formatter must be non-null, or the check fails with an exception that names the
        // parameter (SA to SD).
        Intrinsics.checkNotNullParameter(sa, "SA");
        Intrinsics.checkNotNullParameter(sb, "SB");
        Intrinsics.checkNotNullParameter(sc, "SC");
        Intrinsics.checkNotNullParameter(sd, "SD");
        // The separator is ", " with no prefix or postfix. The limit -1 means there is no limit,
        // so the "..." truncation never applies. For example, formatters that give "1", "a", "x"
        // and "2" produce "(1, a, x, 2)".
        return String.valueOf("(" + CollectionsKt.joinToString(CollectionsKt.listOf(new String[] { sa.format(first), sb.format(second), sc.format(third), sd.format(fourth) }), (CharSequence) ", ", "", "", -1, "...", null) + ")");
    }

    @Override
    public String toString() {
        return format(ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter());
    }

    public final C component3() {
        return this.third;
    }

    public final D component4() {
        return this.fourth;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            // The check is against the raw Quadruple, so type arguments play no part. Two
            // instances with equal values are equal whatever their declared types.
            if (p1 instanceof Quadruple) {
                p1 = (Quadruple)p1;
                if (!Intrinsics.areEqual(this.first, ((Quadruple)p1).first) || !Intrinsics.areEqual(this.second, ((Quadruple)p1).second) || !Intrinsics.areEqual(this.third, ((Quadruple)p1).third) || !Intrinsics.areEqual(this.fourth, ((Quadruple)p1).fourth)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        int i1 = this.first != null ? this.first.hashCode() : 0;
        int i2 = this.second != null ? this.second.hashCode() : 0;
        int i3 = this.third != null ? this.third.hashCode() : 0;
        if (this.fourth != null) {
            i = this.fourth.hashCode();
        }
        // With first hashing to 1 and the rest null: (1*31+0)*31+0 = 961, then 961*31+0 = 29791.
        return i + ((i1 * 31 + i2) * 31 + i3) * 31;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }
}
