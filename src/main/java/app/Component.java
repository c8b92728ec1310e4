package app;

/** The base app/ConfigurableComponent names; no member of it is used. */
public interface Component {
}
