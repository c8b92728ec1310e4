/*
 * Sets up the events module when initialize is called. The config is stored only if it is an
 * EventsConfig, then used to create the core component. The core component's client is attached,
 * and an events component is built from that client and config. That events component supplies the
 * EventService returned by getEventService, so initialize has to run before any call to
 * getEventService.
 */
package o;

import android.content.Context;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;

public final class EventsInitializer implements Initializer {
    private ComponentFactory2 daggerCoreComponent;
    private EventService eventService;
    private EventsConfig eventsConfig;

    @Override
    public void initialize(Context context, Config config) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(config, "config");
        // Order matters, because initEvents reads eventsConfig, which only storeConfig sets.
        storeConfig(config);
        initEvents(context);
    }

    private final void initEvents(Context context) {
        CoreComponentHolder.Companion companion = CoreComponentHolder.Companion;
        EventsConfig eventsConfig = this.eventsConfig;
        // A config that was not an EventsConfig leaves this field null and sends control to
        // throwUninitialized.
        if (eventsConfig == null) {
            Preconditions.throwUninitialized("eventsConfig");
            eventsConfig = null;
        }
        this.daggerCoreComponent = companion.create(context, (Config) eventsConfig);
        ComponentFactory2 componentFactory2 = this.daggerCoreComponent;
        if (componentFactory2 == null) {
            Preconditions.throwUninitialized("daggerCoreComponent");
            componentFactory2 = null;
        }
        // The core component is given its own core client before the events component is built on
        // top of it.
        componentFactory2.attach(componentFactory2.getCoreClient());
        EventsComponent.Factory factory = EventsComponentProvider.newFactory();
        ComponentFactory2 componentFactory23 = this.daggerCoreComponent;
        if (componentFactory23 == null) {
            Preconditions.throwUninitialized("daggerCoreComponent");
            componentFactory23 = null;
        }
        CoreClient coreClient = componentFactory23.getCoreClient();
        EventsConfig eventsConfig2 = this.eventsConfig;
        if (eventsConfig2 == null) {
            Preconditions.throwUninitialized("eventsConfig");
            eventsConfig2 = null;
        }
        // The events module receives the same core client and config that the core component uses.
        EventsComponent eventsComponent = factory.eventsModule(new EventsModule(coreClient, eventsConfig2)).build();
        if (eventsComponent == null) {
            Preconditions.throwUninitialized("daggerEventsComponent");
            eventsComponent = null;
        }
        this.eventService = eventsComponent.getEventService();
    }

    /**
     * Calling this before initialize, when no service exists yet, reaches throwUninitialized in
     * place of returning a service.
     */
    public final EventService getEventService() {
        EventService eventService = this.eventService;
        if (eventService != null) {
            return eventService;
        }
        Preconditions.throwUninitialized("baseEventService");
        return null;
    }

    private final void storeConfig(Config config) {
        // Other Config types are ignored here without any error.
        if (config instanceof EventsConfig) {
            this.eventsConfig = (EventsConfig) config;
        }
    }
}
