package app;

/**
 * Written for its callers app/EntryStore.
 * It holds StoredEntry values in getEntries' map and calls nothing on them, so it has no members.
 */
public interface StoredEntry {
}
