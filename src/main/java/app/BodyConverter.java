package app;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import o.TypeUtils;
import retrofit2.Retrofit;

/**
 * Converts a value of type F into type T. A factory returns null for any type it does not handle.
 */
public interface BodyConverter<F, T> {
  /** Converts {@code value} to an instance of the target type. */
  T convert(F value) throws IOException;

  /**
   * Subclasses override only the conversions they support; every default returns null. Unlike
   * responseBodyConverter, requestBodyConverter receives only the type.
   */
  abstract class Factory {
    /**
     * Returns a converter for response bodies of {@code type}, or null if this factory does not
     * handle it. The base implementation returns null.
     */
    public BodyConverter<ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, Retrofit retrofit) {
      return null;
    }

    /**
     * Returns a converter from {@code type} to a request body, or null if this factory does not
     * handle it. The base implementation returns null.
     */
    public BodyConverter<?, RequestBody> requestBodyConverter(Type type) {
      return null;
    }

    /**
     * Returns a converter to {@code String}, or null if this factory does not provide one. The base
     * implementation returns null.
     */
    public BodyConverter<?, String> stringConverter() {
      return null;
    }

    /** Returns the upper bound of the generic parameter at {@code index} of {@code type}. */
    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.parameterUpperBound(index, type);
    }

    /** Returns the raw class of {@code type}. */
    protected static Class<?> getRawType(Type type) {
      return TypeUtils.rawType(type);
    }
  }
}
