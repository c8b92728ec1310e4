package app;

/** The type app/ConfigurableComponent's config() returns; no member of it is used. */
public interface ComponentConfig {
}
