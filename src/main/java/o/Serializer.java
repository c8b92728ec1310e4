/*
 * Contract for writing a T to a kotlinx Encoder, described by a SerialDescriptor.
 */
package o;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer<T> {

    void serialize(Encoder output, T data);

    SerialDescriptor getDescriptor();
}
