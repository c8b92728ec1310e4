package app;

/**
 * Written for its caller app/PayloadConverter.
 * The target type PayloadConverter fixes for retrofit2.Converter; nothing is called on it, so it has no members.
 */
public interface Payload {
}
