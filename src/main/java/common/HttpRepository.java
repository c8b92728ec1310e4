package common;

import com.app.dream11.core.service.HttpInterface;

/**
 * Written for common/HttpRepositoryFactory, whose provide() builds
 * {@code new HttpRepository.Impl(httpInterface, networkConfig)}. No caller names a member of the
 * repository, so it holds none; Impl stores what it is given.
 */
public interface HttpRepository {
    final class Impl implements HttpRepository {
        private final HttpInterface httpInterface;
        private final NetworkConfig networkConfig;

        public Impl(HttpInterface httpInterface, NetworkConfig networkConfig) {
            this.httpInterface = httpInterface;
            this.networkConfig = networkConfig;
        }
    }
}
