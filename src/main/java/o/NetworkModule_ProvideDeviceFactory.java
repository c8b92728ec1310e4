package o;

import android.content.Context;
import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: Device from NetworkModule.provideDevice. */
public final class NetworkModule_ProvideDeviceFactory implements Factory<Device> {
    private final NetworkModule module;
    private final Provider<Context> p0;

    private NetworkModule_ProvideDeviceFactory(NetworkModule module, Provider<Context> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public Device get() {
        return Preconditions.checkNotNullFromProvides(module.provideDevice(p0.get()));
    }

    public static NetworkModule_ProvideDeviceFactory create(NetworkModule module, Provider<Context> p0) {
        return new NetworkModule_ProvideDeviceFactory(module, p0);
    }
}
