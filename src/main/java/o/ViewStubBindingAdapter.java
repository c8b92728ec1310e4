package o;

/**
 * Written for app/BindingSession, which extends this class and names its nested
 * valueOf as the key type of BindingSession.create. No file calls a member of either, so neither
 * has any.
 */
public abstract class ViewStubBindingAdapter {

    /** The key BindingSession.create takes; no member is called. */
    public interface valueOf {
    }
}
