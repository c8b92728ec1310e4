package common;

/**
 * Written for the first commit's common/HttpRepositoryFactory, which provides and hands to HttpRepository.Impl.
 * No caller names a member of it, so it holds none.
 */
public interface NetworkConfig {
}
