package o;

/**
 * Constructor arguments are not kept, and every callback value is ignored.
 */
public final class ConfigurationListener implements Callbacks.Listener {

    public ConfigurationListener(ConfigStore.Config config, int rating, boolean fromUser) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
