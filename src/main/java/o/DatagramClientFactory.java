/*
 * Dependency factory that produces a new DatagramClient around a DatagramSocketWrapper. get
 * delegates to build, which fetches a wrapper from the provider on each call and hands it to the
 * static create overload.
 */
package o;

import javax.inject.Provider;

public final class DatagramClientFactory implements DependencyFactory {
    private final Provider<DatagramSocketWrapper> provider;

    @Override
    public Object get() {
        return build();
    }

    public DatagramClientFactory(Provider<DatagramSocketWrapper> provider) {
        this.provider = provider;
    }

    public DatagramClient build() {
        return create(this.provider
          .get());
    }

    public static DatagramClientFactory create(Provider<DatagramSocketWrapper> provider) {
        return new DatagramClientFactory(provider);
    }

    public static DatagramClient create(DatagramSocketWrapper wrapper) {
        return new DatagramClient(wrapper);
    }
}
