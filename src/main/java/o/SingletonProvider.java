/*
 * Dagger Factory for Mqtt3PublishEncoder whose get delegates through create and createDefault to
 * Mqtt3PublishEncoder_Factory.newInstance without keeping the result. The holder class builds the
 * shared provider only on the first getInstance call.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.encoder.mqtt3.Mqtt3PublishEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.mqtt3.Mqtt3PublishEncoder_Factory;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<Mqtt3PublishEncoder> {

    @Override
    public Mqtt3PublishEncoder get() {
        return create();
    }

    public static Mqtt3PublishEncoder create() {
        return createDefault();
    }

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Mqtt3PublishEncoder createDefault() {
        return Mqtt3PublishEncoder_Factory.newInstance();
    }

    static final class Holder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
