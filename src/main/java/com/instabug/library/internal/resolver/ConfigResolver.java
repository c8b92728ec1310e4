package com.instabug.library.internal.resolver;

import com.instabug.library.model.LogLimitsConfig;
import com.instabug.library.model.e;

/** Reads the log limits the features response set, from the SDK's own config resolver. */
public final class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    /** Null until the SDK has a limits config. */
    public LogLimitsConfig getLogLimitsConfig() {
        e limits = a.a().b();
        return limits == null ? null : new LogLimitsConfig(limits.f(), limits.h());
    }
}
