package app;

/**
 * Written for its callers app/EntryStore.
 * It takes an EntryQuery in resolve and calls nothing on it, so it has no members.
 */
public interface EntryQuery {
}
