/*
 * Builds a FirebaseBackedService from seven dependency providers, in the style of a
 * dependency-injection factory. The providers are captured once, at construction. Each call to get
 * or createService asks every provider for a value and passes the seven results, in constructor
 * order, to newInstance. create is a static form of the constructor. newInstance builds the
 * service straight from values the caller has already resolved, with no providers involved.
 */
package o;

import com.google.firebase.FirebaseApp;

import javax.inject.Provider;

public final class ServiceFactory implements InstanceFactory {
    /**
     * Each provider is resolved again on every createService call, so whether a dependency is
     * shared depends on how its provider behaves, not on this class.
     */
    private final Provider<FirebaseApp> firebaseAppProvider;
    private final Provider<ComponentProvider<PrimaryComponent>> listProvider;
    private final Provider<CallbackService> callbackProvider;
    private final Provider<ComponentProvider<SecondaryComponent>> list1Provider;
    private final Provider<ConfigService> configProvider;
    private final Provider<HardwareService> hardwareProvider;
    private final Provider<SaveService> saveProvider;

    public ServiceFactory(Provider<FirebaseApp> firebaseAppProvider, Provider<ComponentProvider<PrimaryComponent>> listProvider,
                          Provider<CallbackService> callbackProvider, Provider<ComponentProvider<SecondaryComponent>> list1Provider,
                          Provider<ConfigService> configProvider, Provider<HardwareService> hardwareProvider,
                          Provider<SaveService> saveProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.listProvider = listProvider;
        this.callbackProvider = callbackProvider;
        this.list1Provider = list1Provider;
        this.configProvider = configProvider;
        this.hardwareProvider = hardwareProvider;
        this.saveProvider = saveProvider;
    }

    /**
     * Meets the InstanceFactory contract by delegating. newInstance always calls new, so this
     * factory keeps no service instance between calls.
     */
    @Override
    public Object get() {
        return createService();
    }

    public FirebaseBackedService createService() {
        // Java evaluates these arguments left to right, so the FirebaseApp provider runs first and
        // the SaveService provider runs last. Swapping the two ComponentProvider arguments would
        // not compile, because their type parameters differ.
        return newInstance(firebaseAppProvider.get(), listProvider.get(), callbackProvider.get(),
                list1Provider.get(), configProvider.get(), hardwareProvider.get(),
                saveProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor and adds no behaviour of its
     * own.
     */
    public static ServiceFactory create(Provider<FirebaseApp> firebaseAppProvider,
                                        Provider<ComponentProvider<PrimaryComponent>> listProvider,
                                        Provider<CallbackService> callbackProvider,
                                        Provider<ComponentProvider<SecondaryComponent>> list1Provider,
                                        Provider<ConfigService> configProvider,
                                        Provider<HardwareService> hardwareProvider,
                                        Provider<SaveService> saveProvider) {
        return new ServiceFactory(firebaseAppProvider, listProvider, callbackProvider, list1Provider,
                configProvider, hardwareProvider, saveProvider);
    }

    /**
     * Needs no providers, so a caller that already holds every dependency can build the service
     * without a factory.
     */
    public static FirebaseBackedService newInstance(FirebaseApp firebaseApp,
                                                    ComponentProvider<PrimaryComponent> primaryComponents,
                                                    CallbackService callbackService,
                                                    ComponentProvider<SecondaryComponent> secondaryComponents,
                                                    ConfigService configService,
                                                    HardwareService hardwareService,
                                                    SaveService saveService) {
        return new FirebaseBackedService(firebaseApp, primaryComponents, callbackService, secondaryComponents,
                configService, hardwareService, saveService);
    }
}
