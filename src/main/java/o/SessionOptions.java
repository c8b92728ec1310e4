package o;

/**
 * Written for o/ContentInsetsCopier, which makes one from a
 * SessionOptionsBuilder's twelve fields (in the builder's field order). It stores what it is
 * given; no file reads it back.
 */
public class SessionOptions {
    final Object isLogoutPending;
    final Object source;
    final Object channel;
    final Object category;
    final Object label;
    final Object mode;
    final Object state;
    final Object scope;
    final Object origin;
    final Object tag;
    final Object extras;
    final Object options;

    SessionOptions(Object isLogoutPending, Object source, Object channel, Object category, Object label, Object mode,
            Object state, Object scope, Object origin, Object tag, Object extras, Object options) {
        this.isLogoutPending = isLogoutPending;
        this.source = source;
        this.channel = channel;
        this.category = category;
        this.label = label;
        this.mode = mode;
        this.state = state;
        this.scope = scope;
        this.origin = origin;
        this.tag = tag;
        this.extras = extras;
        this.options = options;
    }
}
