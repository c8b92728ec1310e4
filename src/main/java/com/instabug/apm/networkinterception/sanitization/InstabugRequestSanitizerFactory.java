/*
 * Creates the sanitizer for requests to the SDK's own domains. It returns null when the
 * configuration is missing or sanitization is disabled.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfiguration;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class InstabugRequestSanitizerFactory implements Factory {

    private final NetworkInterceptionConfiguration configuration;

    private final IBGDomainProvider domainProvider;

    /**
     * The configuration is not null-checked, unlike the domain provider; a null configuration
     * simply makes createSanitizer return null.
     */
    public InstabugRequestSanitizerFactory(NetworkInterceptionConfiguration configuration, IBGDomainProvider domainProvider) {
        Intrinsics.checkNotNullParameter(domainProvider, "domainProvider");
        this.configuration = configuration;
        this.domainProvider = domainProvider;
    }

    public Sanitizer createSanitizer() {
        NetworkInterceptionConfiguration configurationLocal = this.configuration;
        NetworkUrlSanitizer sanitizer;
        if (configurationLocal != null && configurationLocal.isInstabugRequestSanitizationEnabled()) {
            // The domain set is rebuilt from the static getters on each call. If both getters
            // return the same domain, the set holds one element.
            String[] elements = new String[]{IBGDomainProvider.getInstabugDomain(), IBGDomainProvider.getAPMDomain()};
            Set ibgDomains = SetsKt.setOf(elements);
            sanitizer = new NetworkUrlSanitizer(ibgDomains, configurationLocal.getSanitizationSettings());
        } else {
            sanitizer = null;
        }

        return sanitizer;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
