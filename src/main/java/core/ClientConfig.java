package core;

import app.FluentBuilder;

/**
 * Written for core/ClientSettingsBuilder, whose Mapped builder implements
 * ClientConfig.Builder: a connect builder that, once set up, creates its result.
 */
public interface ClientConfig {
    interface Builder<P> extends FluentBuilder<Builder<P>> {
        /** Builds the settings and maps them to the result. */
        P create();
    }
}
