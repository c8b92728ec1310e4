/*
 * Static helpers that turn caller values into HiveMQ MQTT 5 wire types. Optional strings become
 * UTF-8 strings, byte arrays are null-checked, length-checked and wrapped, and a Mqtt5Publish is
 * handed back as the internal MqttPublish.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttBinaryData;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;
import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;

import java.nio.ByteBuffer;

public final class PropertyEncoders {

    public static MqttUtf8StringImpl encodeOptionalString(String text, String name) {
        // Null passes through as null, so an absent optional property stays absent instead of
        // failing. Otherwise MqttUtf8StringImpl.of encodes the text, with name labelling it.
        return text == null ? null : MqttUtf8StringImpl.of(text, name);
    }

    public static MqttUtf8StringImpl encodeReasonString(String reasonString) {
        return encodeOptionalString(reasonString, "Reason string");
    }

    private static ByteBuffer wrapBinary(byte[] array, String name) {
        final boolean valid = MqttBinaryData.isInRange(array);
        if (!valid) {
            // The 65535-byte limit in the message matches MQTT's two-byte length prefix for binary
            // data. For example, a 70000-byte array throws here.
            throw new IllegalArgumentException(name + " can not be encoded as binary data. Maximum length is 65535 bytes, but was " + array.length + " bytes.");
        }
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to the array
        // show through the buffer.
        return ByteBuffer.wrap(array);
    }

    public static ByteBuffer encodeBinary(byte[] bytes, String name) {
        // Null is rejected with the given name before the length check runs.
        final byte[] binary = Checks.notNull(bytes, name);
        return wrapBinary(binary, name);
    }

    public static MqttPublish encodePublish(Mqtt5Publish compat) {
        return Checks.notImplemented(compat, MqttPublish.class, "Publish");
    }
}
