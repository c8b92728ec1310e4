package o;

/**
 * Written for the first commit's o/AppCompatEditText, whose getDefaultTintList() returns this type
 * (always null). No caller names a member of it, so it holds none.
 */
public interface CompoundDrawablesTintList {
}
