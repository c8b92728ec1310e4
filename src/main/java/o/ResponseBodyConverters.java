/*
 * Retrofit converters that turn a whole ResponseBody into one scalar value. Each nested converter
 * is a stateless singleton reached through INSTANCE. Its Converter method casts the argument to
 * ResponseBody and delegates to a static convert, which reads the entire body as a String and
 * parses it with the matching wrapper's valueOf.
 */
package o;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converters from a {@link ResponseBody} to scalar types. */
final class ResponseBodyConverters {
  /** Returns the body as a {@link String}. */
  static final class StringConverter implements Converter {
    static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Object convert(Object value) throws IOException {
      // An argument that is not a ResponseBody fails here with ClassCastException.
      return convert((ResponseBody) value);
    }

    public static String convert(ResponseBody value) throws IOException {
      return value.string();
    }
  }

  static final class BooleanConverter implements Converter {
    static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Boolean convert(ResponseBody value) throws IOException {
      // True only for the text true in any letter case; any other body, including one with
      // surrounding whitespace or a trailing newline, gives false rather than an error.
      return Boolean.valueOf(value.string());
    }
  }

  static final class ByteConverter implements Converter {
    static final ByteConverter INSTANCE = new ByteConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Byte convert(ResponseBody value) throws IOException {
      // valueOf does not trim, so a body of 42 followed by a newline, or one outside -128..127
      // such as 300, throws NumberFormatException, which is unchecked and not wrapped in
      // IOException.
      return Byte.valueOf(value.string());
    }
  }

  static final class ShortConverter implements Converter {
    static final ShortConverter INSTANCE = new ShortConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Short convert(ResponseBody value) throws IOException {
      return Short.valueOf(value.string());
    }
  }

  static final class IntegerConverter implements Converter {
    static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Integer convert(ResponseBody value) throws IOException {
      // The same rule holds for int: 2147483648 overflows and throws NumberFormatException.
      return Integer.valueOf(value.string());
    }
  }

  static final class LongConverter implements Converter {
    static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Long convert(ResponseBody value) throws IOException {
      return Long.valueOf(value.string());
    }
  }

  static final class FloatConverter implements Converter {
    static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Float convert(ResponseBody value) throws IOException {
      // Unlike the integer parsers, Float.valueOf trims surrounding whitespace and accepts forms
      // such as 1e3 or NaN.
      return Float.valueOf(value.string());
    }
  }

  static final class DoubleConverter implements Converter {
    static final DoubleConverter INSTANCE = new DoubleConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Double convert(ResponseBody value) throws IOException {
      return Double.valueOf(value.string());
    }
  }

  static final class CharacterConverter implements Converter {
    static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public Object convert(Object value) throws IOException {
      return convert((ResponseBody) value);
    }

    public static Character convert(ResponseBody value) throws IOException {
      String string = value.string();
      // The length counts UTF-16 units, so both an empty body and a single character outside the
      // Basic Multilingual Plane, which takes two units, are rejected.
      if (string.length() != 1) {
        throw new IOException(
            "Expected body of length 1 for Character conversion but was " + string.length());
      }
      return string.charAt(0);
    }
  }
}
