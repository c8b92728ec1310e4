package common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

// Handles Optional<T> return types by wrapping the converter for T.
final class OptionalConverterFactory extends ResponseConverter.Factory {
   static final ResponseConverter.Factory FACTORY = new OptionalConverterFactory();

   @Override
   public ResponseConverter<ResponseBody, ?> createResponseConverter(Type type, Annotation[] annotations, RestClient client) {
      if (getRawType(type) != Optional.class) {
         return null;
      } else {
         // The cast needs Optional to carry a type argument; the converter for that argument does
         // the actual decoding.
         ResponseConverter delegate = client.responseConverter(getTypeArgument(0, (ParameterizedType)type), annotations);
         return new OptionalConverterFactory.OptionalBodyConverter(delegate);
      }
   }

   static final class OptionalBodyConverter<T> implements ResponseConverter<ResponseBody, Optional<T>> {
      final ResponseConverter<ResponseBody, T> delegate;

      OptionalBodyConverter(ResponseConverter<ResponseBody, T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public Optional<T> convert(ResponseBody body) throws IOException {
         // A null from the delegate becomes Optional.empty() rather than a null Optional.
         return Optional.ofNullable(this.delegate.convert(body));
      }
   }
}
