package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

import common.CoreComponent;

/** The services DI component; AppComponent is its implementation. */
public interface ServiceComponent {
    void inject(Object instance);

    static Builder builder() {
        return AppComponent.builder();
    }

    interface Builder {
        Builder coreComponent(CoreComponent coreComponent);

        Builder serviceModule(ServiceModule serviceModule);

        Builder networkModule(NetworkModule networkModule);

        ServiceComponent build();
    }
}
