package o;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface ContextAware
{
    /**
     * The shared default is built once, when the interface initialises.
     */
    public static final ContextAware DEFAULT = createDefault();

    static ContextAware createDefault() {
        // Touches Holder so that its class initialises before the default is created.
        Holder holder = Holder.INSTANCE;
        return (ContextAware) new ActivityResult$1();
    }
    
     <D extends ComponentActivity$NonConfigurationInstances.Data, T, V extends ComponentActivity$NonConfigurationInstances.Variables> clearAvailableContext<Boolean> registerLaunch( ComponentActivity$NonConfigurationInstances< D, T, V> nonConfigurationInstances,  D contextComponent, final  UUID uuid);
    
     <D extends ComponentActivity$NonConfigurationInstances.Data, T, V extends ComponentActivity$NonConfigurationInstances.Variables> clearAvailableContext<isEnabled<T>> attach(ComponentActivity$NonConfigurationInstances<D, T, V> contextAware, OnBackPressedDispatcher$OnBackPressedCancellable<D> listener, getContract<ContextAwareKt$withContextAvailable$$inlined$suspendCancellableCoroutine$lambda$2> look, ContextAwareHelper headers);
    
     <T> T resolveContract( getResultContract<getLauncher, T> getResultContract);
    
     getContract<Map<String, Object>> getSavedState();
    
     clearAvailableContext<Set<String>> getRequestKeys( UUID uuid);
    
    /**
     * Takes a set of keys to restore as registered.
     */
    void restoreKeys( Set<String> set);
    
    getContract<ContextAwareKt$withContextAvailable$$inlined$suspendCancellableCoroutine$lambda$2> getLaunchers();
    
    /**
     * Tells whether this uuid has a registration, delivered through clearAvailableContext.
     */
    clearAvailableContext<Boolean> isRegistered( UUID uuid);
    
    final class Holder
    {
        static final  Holder INSTANCE;
        
        static {
            INSTANCE = new Holder();
        }
        
        private Holder() {
        }
    }
}
