package app;

/**
 * Written for its callers app/EntryStore.
 * It returns a StoreConfig from getConfig and calls nothing on it, so it has no members.
 */
public interface StoreConfig {
}
