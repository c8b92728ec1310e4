/*
 * Builds a NetworkLogSanitizer around the listener registered in the repository. It does so only
 * when a listener exists, the configuration enables the network log listener, and a mapper was
 * supplied; otherwise it returns null. The listener is read again on each call, so the result
 * reflects the current registration.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class UserDefinedSanitizerFactory implements Factory {

    private final Mapper mapper;

    private final ApmConfigurationProvider apmConfigurationProvider;

    private final NetworkInterceptionRepository networkInterceptionRepo;

    private final InternalLogger logger;

    /**
     * The mapper alone is not null-checked; a null mapper makes every createSanitizer call return
     * null.
     */
    public UserDefinedSanitizerFactory(Mapper mapper, ApmConfigurationProvider apmConfigurationProvider, NetworkInterceptionRepository networkInterceptionRepo, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(apmConfigurationProvider, "apmConfigurationProvider");
        Intrinsics.checkNotNullParameter(networkInterceptionRepo, "networkInterceptionRepo");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.mapper = mapper;
        this.apmConfigurationProvider = apmConfigurationProvider;
        this.networkInterceptionRepo = networkInterceptionRepo;
        this.logger = logger;
    }

    public Sanitizer createSanitizer() {
        NetworkLogListener userNetworkListener = this.networkInterceptionRepo.getNetworkLogListener();
        NetworkLogSanitizer sanitizer = null;
        if (userNetworkListener != null) {
            // A disabled setting discards a registered listener, giving the same null result as
            // having none.
            if (!this.apmConfigurationProvider.isNetworkLogListenerEnabled()) {
                userNetworkListener = null;
            }

            if (userNetworkListener != null) {
                Mapper mapperLocal = this.mapper;
                // The null check on the mapper is needed because NetworkLogSanitizer's constructor
                // rejects a null mapper.
                if (mapperLocal != null) {
                    sanitizer = new NetworkLogSanitizer(userNetworkListener, mapperLocal, this.logger);
                }
            }
        }

        return sanitizer;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
