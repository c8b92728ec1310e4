package app;

/** The type app/ConfigurableComponent's config() returns (the first commit does not hold it); no member of it is used. */
public interface ComponentConfig {
}
