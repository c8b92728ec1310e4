/*
 * An immutable value holding eighteen independently typed elements, with value equality, a
 * matching hash and a labelled string form. Each element is set once in the constructor and read
 * back through its own getter. equals, hashCode and toString all walk the elements from first to
 * eighteenth, the same order in which the constructor takes them.
 */
package o;

import arrow.Kind;
import kotlin.jvm.internal.Intrinsics;

/**
 * The nested Kind chain is Arrow's encoding of a type applied to its arguments one at a time. The
 * innermost layer applies Object to A, each outer layer adds the next parameter, and R is applied
 * last, so the tuple can be handled as a kinded value in its final type parameter.
 */
public final class Tuple18<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R>
        implements Kind<Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, ? extends Q>, R> {
    /**
     * The fields are final, so a tuple never changes after construction, though the objects it
     * refers to may themselves be mutable.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;
    private final I ninth;
    private final J tenth;
    private final K eleventh;
    private final L twelfth;
    private final M thirteenth;
    private final N fourteenth;
    private final O fifteenth;
    private final P sixteenth;
    private final Q seventeenth;
    private final R eighteenth;

    /**
     * Arguments a to r map in order onto first to eighteenth. Any of them may be null, and each
     * reference is stored exactly as passed.
     */
    public Tuple18(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m, N n, O o, P p, Q q, R r) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
        this.seventh = g;
        this.eighth = h;
        this.ninth = i;
        this.tenth = j;
        this.eleventh = k;
        this.twelfth = l;
        this.thirteenth = m;
        this.fourteenth = n;
        this.fifteenth = o;
        this.sixteenth = p;
        this.seventeenth = q;
        this.eighteenth = r;
    }

    /**
     * Each getter returns its stored element unchanged, including null.
     */
    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final I getNinth() {
        return this.ninth;
    }

    public final J getTenth() {
        return this.tenth;
    }

    public final K getEleventh() {
        return this.eleventh;
    }

    public final L getTwelfth() {
        return this.twelfth;
    }

    public final M getThirteenth() {
        return this.thirteenth;
    }

    public final N getFourteenth() {
        return this.fourteenth;
    }

    public final O getFifteenth() {
        return this.fifteenth;
    }

    public final P getSixteenth() {
        return this.sixteenth;
    }

    public final Q getSeventeenth() {
        return this.seventeenth;
    }

    public final R getEighteenth() {
        return this.eighteenth;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before any element is compared.
        if (this != obj) {
            // The check is against the raw Tuple18 type, so tuples with different type arguments
            // but equal elements compare equal. A null obj fails instanceof and gives false.
            if (obj instanceof Tuple18) {
                Tuple18 other = (Tuple18) obj;
                // The comparison is null-safe: two nulls are equal, and a null never equals a
                // non-null. The chain stops at the first mismatch.
                if (Intrinsics.areEqual(this.first, other.first)
                    && Intrinsics.areEqual(this.second, other.second)
                    && Intrinsics.areEqual(this.third, other.third)
                    && Intrinsics.areEqual(this.fourth, other.fourth)
                    && Intrinsics.areEqual(this.fifth, other.fifth)
                    && Intrinsics.areEqual(this.sixth, other.sixth)
                    && Intrinsics.areEqual(this.seventh, other.seventh)
                    && Intrinsics.areEqual(this.eighth, other.eighth)
                    && Intrinsics.areEqual(this.ninth, other.ninth)
                    && Intrinsics.areEqual(this.tenth, other.tenth)
                    && Intrinsics.areEqual(this.eleventh, other.eleventh)
                    && Intrinsics.areEqual(this.twelfth, other.twelfth)
                    && Intrinsics.areEqual(this.thirteenth, other.thirteenth)
                    && Intrinsics.areEqual(this.fourteenth, other.fourteenth)
                    && Intrinsics.areEqual(this.fifteenth, other.fifteenth)
                    && Intrinsics.areEqual(this.sixteenth, other.sixteenth)
                    && Intrinsics.areEqual(this.seventeenth, other.seventeenth)
                    && Intrinsics.areEqual(this.eighteenth, other.eighteenth)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // A null element contributes 0, which fits equals treating two nulls as equal, so equal
        // tuples always get the same hash.
        int firstHash = a != null ? a.hashCode() : 0;
        B b = this.second;
        int secondHash = b != null ? b.hashCode() : 0;
        C c = this.third;
        int thirdHash = c != null ? c.hashCode() : 0;
        D d = this.fourth;
        int fourthHash = d != null ? d.hashCode() : 0;
        E e = this.fifth;
        int fifthHash = e != null ? e.hashCode() : 0;
        F f = this.sixth;
        int sixthHash = f != null ? f.hashCode() : 0;
        G g = this.seventh;
        int seventhHash = g != null ? g.hashCode() : 0;
        H h = this.eighth;
        int eighthHash = h != null ? h.hashCode() : 0;
        I i = this.ninth;
        int ninthHash = i != null ? i.hashCode() : 0;
        J j = this.tenth;
        int tenthHash = j != null ? j.hashCode() : 0;
        K k = this.eleventh;
        int eleventhHash = k != null ? k.hashCode() : 0;
        L l = this.twelfth;
        int twelfthHash = l != null ? l.hashCode() : 0;
        M m = this.thirteenth;
        int thirteenthHash = m != null ? m.hashCode() : 0;
        N n = this.fourteenth;
        int fourteenthHash = n != null ? n.hashCode() : 0;
        O o = this.fifteenth;
        int fifteenthHash = o != null ? o.hashCode() : 0;
        P p = this.sixteenth;
        int sixteenthHash = p != null ? p.hashCode() : 0;
        Q q = this.seventeenth;
        int seventeenthHash = q != null ? q.hashCode() : 0;
        R r = this.eighteenth;
        int eighteenthHash = r != null ? r.hashCode() : 0;
        // Builds a base-31 polynomial starting from firstHash, so element order matters, and int
        // overflow simply wraps. Example: all-null elements give 0, and a tuple whose only
        // non-null element is eighteenth, with hash 7, gives 7, because every earlier term is 0.
        int result = firstHash;
        result = result * 31 + secondHash;
        result = result * 31 + thirdHash;
        result = result * 31 + fourthHash;
        result = result * 31 + fifthHash;
        result = result * 31 + sixthHash;
        result = result * 31 + seventhHash;
        result = result * 31 + eighthHash;
        result = result * 31 + ninthHash;
        result = result * 31 + tenthHash;
        result = result * 31 + eleventhHash;
        result = result * 31 + twelfthHash;
        result = result * 31 + thirteenthHash;
        result = result * 31 + fourteenthHash;
        result = result * 31 + fifteenthHash;
        result = result * 31 + sixteenthHash;
        result = result * 31 + seventeenthHash;
        return result * 31 + eighteenthHash;
    }

    @Override
    public String toString() {
        // The labels a to r follow the constructor parameter names, not the getter names. Null
        // elements print as "null" through string concatenation.
        return "Tuple18(a=" + this.first + ", b=" + this.second + ", c=" + this.third + ", d=" + this.fourth + ", e=" + this.fifth + ", f=" + this.sixth + ", g=" + this.seventh + ", h=" + this.eighth + ", i=" + this.ninth + ", j=" + this.tenth + ", k=" + this.eleventh + ", l=" + this.twelfth + ", m=" + this.thirteenth + ", n=" + this.fourteenth + ", o=" + this.fifteenth + ", p=" + this.sixteenth + ", q=" + this.seventeenth + ", r=" + this.eighteenth + ")";
    }
}
