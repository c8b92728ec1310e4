package app;

/**
 * Written for the first commit's callers app/EntryStore.
 * It returns a StoreConfig from getConfig and calls nothing on it, so it has no members.
 */
public interface StoreConfig {
}
