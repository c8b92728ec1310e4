package o;

public interface ExtendedSerializer<T> extends Serializer<T> {
  Serializer<?>[] typeParametersSerializers();

  Serializer<?>[] childSerializers();

  final class Companion {
    /**
     * Returns the shared EmptySerializers.EMPTY array, not a new array on each call.
     */
    public static <T> Serializer<?>[] empty() {
      return EmptySerializers.EMPTY;
    }
  }
}
