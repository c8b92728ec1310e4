package app;

/**
 * Written for the first commit's callers app/EntryStore.
 * It holds StoredEntry values in getEntries' map and calls nothing on them, so it has no members.
 */
public interface StoredEntry {
}
