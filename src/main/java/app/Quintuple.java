/*
 * Holds five values of independent types in final fields. The getters and componentN methods
 * return the same fields. format renders each slot with its own formatter, and toString uses the
 * default formatter for all five. equals and hashCode compare and fold the fields from first to
 * fifth, and a null field adds 0 to the hash.
 */
package app;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import arrow.Kind;

public final class Quintuple<A, B, C, D, E> implements Kind<Kind<? extends Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, E> {

    private final A first;

    private final E fifth;

    private final D fourth;

    private final B second;

    private final C third;

    public Quintuple(A first, B second, C third, D fourth, E fifth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final C getThird() {
        return this.third;
    }

    public final B getSecond() {
        return this.second;
    }

    public final String format(ValueFormatter<? super A> sa, ValueFormatter<? super B> sb, ValueFormatter<? super C> sc, ValueFormatter<? super D> sd, ValueFormatter<? super E> se) {
        // All five formatters are checked before any value is formatted, so a null formatter fails
        // before any output is built.
        Intrinsics.checkNotNullParameter(sa, "SA");
        Intrinsics.checkNotNullParameter(sb, "SB");
        Intrinsics.checkNotNullParameter(sc, "SC");
        Intrinsics.checkNotNullParameter(sd, "SD");
        Intrinsics.checkNotNullParameter(se, "SE");
        // The five rendered strings are joined with ", " and no truncation, since the limit is -1.
        // For example, "a", "b", "c", "d" and "e" become "(a, b, c, d, e)".
        return String.valueOf("(" + CollectionsKt.joinToString(CollectionsKt.listOf(new String[] { sa.format(first), sb.format(second), sc.format(third), sd.format(fourth), se.format(fifth) }), (CharSequence) ", ", "", "", -1, "...", null) + ")");
    }

    @Override
    public String toString() {
        // The output depends entirely on what defaultFormatter produces for each value.
        return format(ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter(), ValueFormatter.Companion.defaultFormatter());
    }

    public final D component4() {
        return this.fourth;
    }

    public final A component1() {
        return this.first;
    }

    public final E component5() {
        return this.fifth;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            if (p1 instanceof Quintuple) {
                p1 = (Quintuple)p1;
                // The || chain stops at the first field that differs, comparing first to fifth in
                // order. Because Quintuple is matched raw, type arguments are not compared.
                if (!Intrinsics.areEqual(this.first, ((Quintuple)p1).first) || !Intrinsics.areEqual(this.second, ((Quintuple)p1).second) || !Intrinsics.areEqual(this.third, ((Quintuple)p1).third) || !Intrinsics.areEqual(this.fourth, ((Quintuple)p1).fourth) || !Intrinsics.areEqual(this.fifth, ((Quintuple)p1).fifth)) {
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
        int i4 = this.fourth != null ? this.fourth.hashCode() : 0;
        if (this.fifth != null) {
            i = this.fifth.hashCode();
        }
        // With first hashing to 1 and the rest null: 31, then 961, then 29791, then 29791*31 =
        // 923521, plus 0 for fifth.
        return i + (((i1 * 31 + i2) * 31 + i3) * 31 + i4) * 31;
    }

    public final C component3() {
        return this.third;
    }

    public final B component2() {
        return this.second;
    }
}
