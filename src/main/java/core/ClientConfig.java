package core;

/**
 * Written for the first commit's core/ClientSettingsBuilder, whose Mapped builder implements
 * ClientConfig.Builder: a connect builder that, once set up, creates its result.
 */
public interface ClientConfig {
    interface Builder<P> extends ConfigBuilder {
        /** Builds the settings and maps them to the result. */
        P create();
    }
}
