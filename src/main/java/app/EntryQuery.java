package app;

/**
 * Written for the first commit's callers app/EntryStore.
 * It takes an EntryQuery in resolve and calls nothing on it, so it has no members.
 */
public interface EntryQuery {
}
