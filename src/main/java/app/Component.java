package app;

/** The base app/ConfigurableComponent names (the first commit does not hold it); no member of it is used. */
public interface Component {
}
