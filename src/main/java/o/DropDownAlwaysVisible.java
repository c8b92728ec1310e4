package o;

/**
 * Written for its caller o/ResetListener: a source that tells its Listener which
 * Section changed. The caller uses no other member of it.
 */
public interface DropDownAlwaysVisible {
    interface Listener {
        void onChanged(DropDownAlwaysVisible source, Section section);
    }
}
