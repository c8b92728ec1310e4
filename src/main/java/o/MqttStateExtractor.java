package o;

import com.hivemq.client.mqtt.MqttClientState;

public final class MqttStateExtractor {

    /**
     * Reads the state at each call and stores nothing.
     */
    public static MqttClientState getClientState(SplashScreen$Impl$setOnExitAnimationListener$2 client) {
        return client.valueOf().getState();
    }

}
