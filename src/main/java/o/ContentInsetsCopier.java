/*
 * Builds a SessionOptions from the given builder's fields during construction and has no other
 * behavior.
 */
package o;

public final class ContentInsetsCopier {
    ContentInsetsCopier(SessionOptionsBuilder builder) {
        // The built options are not kept.
        new SessionOptions(builder.isLogoutPending, builder.source, builder.channel, builder.category, builder.label, builder.mode, builder.state, builder.scope, builder.origin, builder.tag, builder.extras, builder.options);
    }
}
