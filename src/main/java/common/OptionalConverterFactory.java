/*
 * Retrofit converter factory for Optional return types. It looks up the Retrofit converter for the
 * inner type and wraps it, so the body is decoded as T and then boxed.
 */
package common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Handles Optional<T> return types by wrapping the converter for T.
final class OptionalConverterFactory extends Converter.Factory {
   static final Converter.Factory FACTORY = new OptionalConverterFactory();

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit client) {
      // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
      // moves on to the next registered factory.
      if (getRawType(type) != Optional.class) {
         return null;
      } else {
         Converter delegate = client.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType)type), annotations);
         return new OptionalConverterFactory.OptionalBodyConverter(delegate);
      }
   }

   static final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
      final Converter<ResponseBody, T> delegate;

      OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public Optional<T> convert(ResponseBody body) throws IOException {
         // ofNullable turns a null result from the delegate into Optional.empty() rather than
         // failing.
         return Optional.ofNullable(this.delegate.convert(body));
      }
   }
}
