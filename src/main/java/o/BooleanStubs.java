/*
 * Static boolean helpers: one reports whether an MQTT 5 reason code is 128 or above, the range
 * MQTT 5 uses for failure codes; the others return fixed constants.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;
import org.jetbrains.annotations.NotNull;

public final class BooleanStubs {
    public static boolean isNonAscii(@NotNull Mqtt5ReasonCode Queue) {
        int code = Queue.getCode();
        return code >= 128;
    }
    
    public static boolean alwaysTrue() {
        return true;
    }
    
    public static boolean alwaysFalse() {
        return false;
    }
    
    public static boolean returnsFalse() {
        return false;
    }
}
