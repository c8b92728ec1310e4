package app;

/**
 * Fixes Converter's target type to Payload and adds no members.
 */
public interface PayloadConverter<T> extends Converter<T, Payload> {
}
