package common;

/**
 * Written for common/HttpRepositoryFactory, which provides (and gets on each provide(), without using it).
 * No caller names a member of it, so it holds none.
 */
public interface NetworkMonitor {
}
