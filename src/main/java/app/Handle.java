package app;

/**
 * Written for app/BindingSession, whose create returns one. No member is
 * called, so it is an empty interface.
 */
public interface Handle {
}
