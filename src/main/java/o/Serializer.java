package o;

/**
 * Writes a T into the given encoder and exposes a type descriptor.
 */
public interface Serializer<T> {

    void serialize(ValueEncoder output, T data);

    TypeDescriptor getDescriptor();
}
