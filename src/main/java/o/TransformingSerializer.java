/*
 * Wraps another serializer so subclasses can rewrite the JSON tree on the way in and out.
 * serialize writes the value to a JsonElement with the wrapped serializer, passes it through
 * transformSerialize and emits the result. deserialize reads the raw element, passes it through
 * transformDeserialize and decodes the result with the wrapped serializer. Both hooks return the
 * element unchanged by default, and the descriptor is the wrapped serializer's. Each direction
 * first converts its argument to a JSON encoder or decoder.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.TreeJsonEncoderKt;

public abstract class TransformingSerializer<T> implements KSerializer<T> {

    private final KSerializer<T> serializer;

    public TransformingSerializer(KSerializer<T> tSerializer) {
        Intrinsics.checkNotNullParameter(tSerializer, "tSerializer");
        this.serializer = tSerializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        JsonEncoder treeEncoder = JsonElementSerializersKt.asJsonEncoder(encoder);
        treeEncoder.encodeJsonElement(this.transformSerialize(TreeJsonEncoderKt.writeJson(treeEncoder.getJson(), value, (SerializationStrategy) this.serializer)));
    }

    @Override
    public final T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder treeDecoder = JsonElementSerializersKt.asJsonDecoder(decoder);
        JsonElement element = treeDecoder.decodeJsonElement();
        // The decoder's own Json instance is used, so its configuration also applies when decoding
        // the transformed tree.
        return (T) treeDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) this.serializer, this.transformDeserialize(element));
    }

    protected JsonElement transformDeserialize(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return element;
    }

    protected JsonElement transformSerialize(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return element;
    }
}
