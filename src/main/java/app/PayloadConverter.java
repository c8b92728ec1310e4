/*
 * Retrofit converter type that turns a value of T into a Payload.
 */
package app;

import retrofit2.Converter;

public interface PayloadConverter<T> extends Converter<T, Payload> {
}
