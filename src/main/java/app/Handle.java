package app;

/**
 * Written for the first commit's app/BindingSession, whose create returns one. No member is
 * called, so it is an empty interface.
 */
public interface Handle {
}
