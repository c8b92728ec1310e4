package common;

/**
 * Written for common/HttpRepositoryFactory, which provides and hands to HttpRepository.Impl.
 * No caller names a member of it, so it holds none.
 */
public interface NetworkConfig {
}
