package o;

import java.util.Set;

/**
 * Written for the first commit's o/SetHelper, whose wrap(set) builds one around the set it is
 * given (Arrow-style SetK wrapper); no caller reads a member of it. No file of the first commit
 * holds the type.
 */
public final class SetWrapper<A> {
    private final Set<? extends A> set;

    public SetWrapper(Set<? extends A> set) {
        this.set = set;
    }
}
