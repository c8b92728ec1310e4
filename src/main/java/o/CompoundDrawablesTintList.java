package o;

/**
 * Written for o/AppCompatEditText, whose getDefaultTintList() returns this type
 * (always null). No caller names a member of it, so it holds none.
 */
public interface CompoundDrawablesTintList {
}
