/*
 * Builds an AnalyticsTracker on demand. Each get reads a ClientConfig from the provider, passes it
 * to the module's provideAnalyticsTracker and sends the result through
 * ProvisionChecks.checkNotNull.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class TrackerFactory
implements ObjectFactory {
    private final EventsModule module;
    private final Provider<ClientConfig> provider;

    @Override
    public Object get() {
        // Nothing is cached here; every call goes to the provider and the module again.
        return this.tracker();
    }

    public TrackerFactory(EventsModule eventsModule, Provider<ClientConfig> provider) {
        this.module = eventsModule;
        this.provider = provider;
    }

    public AnalyticsTracker tracker() {
        return TrackerFactory.provideTracker(this.module, this.provider.get());
    }

    public static TrackerFactory create(EventsModule eventsModule, Provider<ClientConfig> provider) {
        return new TrackerFactory(eventsModule, provider);
    }

    /**
     * The static form lets callers supply a config directly, without a provider.
     */
    public static AnalyticsTracker provideTracker(EventsModule eventsModule, ClientConfig clientConfig) {
        return ProvisionChecks.checkNotNull(eventsModule.provideAnalyticsTracker(clientConfig));
    }
}
