package common;

/**
 * Written for the first commit's common/HttpRepositoryFactory, which provides (and gets on each provide(), without using it).
 * No caller names a member of it, so it holds none.
 */
public interface NetworkMonitor {
}
