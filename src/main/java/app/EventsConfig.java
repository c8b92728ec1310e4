/*
 * Collects settings for the events plugin through a Builder. The Builder starts from defaults,
 * lets callers override them with chained setters, and hands everything to the constructor in
 * build. Construction passes the HTTP settings and Plugins.EVENTS up to PluginBase and stores the
 * rest for the getters. HTTP and blacklisting settings must be given to the Builder up front;
 * every other setting is optional.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.playground.Plugins;

import lib.BlacklistConfig;
import o.BatchConfig;
import o.EventsPersistenceConfig;
import o.PluginBase;
import plugger.HttpConfig;

public final class EventsConfig extends PluginBase {

    private final boolean enabled;

    private final boolean optIn;

    private final BatchConfig batchConfig;

    private final boolean loggingEnabled;

    private final EventsPersistenceConfig persistenceConfig;

    private boolean syncEnabled;

    /**
     * Null when the Builder's globalPropsConfig method was never called, because the Builder gives
     * this field no default.
     */
    private GlobalPropsConfig globalPropsConfig;

    private BlacklistConfig eventsBlacklistingConfig;

    /**
     * A mutable Builder whose setters return the same Builder so calls chain. build can be called
     * more than once, each time making a new EventsConfig from the current values, which share the
     * same nested config objects.
     */
    public static final class Builder {

        private final HttpConfig httpConfig;

        /**
         * Events start enabled unless enabled(false) is called; optIn and loggingEnabled start
         * false.
         */
        private boolean enabled = true;

        private BatchConfig batchConfig;

        private boolean optIn;

        private GlobalPropsConfig globalPropsConfig;

        private BlacklistConfig eventsBlacklistingConfig;

        private boolean syncEnabled;

        private boolean loggingEnabled;

        private EventsPersistenceConfig persistenceConfig;

        /**
         * Both arguments are checked for null. Defaults are then filled in: BatchConfig(5, 5000L),
         * EventsPersistenceConfig(2000L) and syncEnabled true.
         */
        public Builder(HttpConfig httpConfig, BlacklistConfig eventsBlacklistingConfig) {
            Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
            Intrinsics.checkNotNullParameter(eventsBlacklistingConfig, "eventsBlacklistingConfig");
            this.httpConfig = httpConfig;
            this.eventsBlacklistingConfig = eventsBlacklistingConfig;
            this.batchConfig = new BatchConfig(5, 5000L);
            this.persistenceConfig = new EventsPersistenceConfig(2000L);
            this.syncEnabled = true;
        }

        /**
         * Plain setter, reached from the chaining persistenceConfig method; a null argument fails
         * with the label <set-?> in its error.
         */
        public final void setPersistenceConfig(EventsPersistenceConfig persistenceConfig) {
            Intrinsics.checkNotNullParameter(persistenceConfig, "<set-?>");
            this.persistenceConfig = persistenceConfig;
        }

        public final Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder optIn(boolean optIn) {
            this.optIn = optIn;
            return this;
        }

        public final Builder batchConfig(BatchConfig batchConfig) {
            // The null-check label batchingConfig differs from the parameter name, so the error
            // for a null argument reports that label.
            Intrinsics.checkNotNullParameter(batchConfig, "batchingConfig");
            this.batchConfig = batchConfig;
            return this;
        }

        public final Builder syncEnabled(boolean syncEnabled) {
            this.syncEnabled = syncEnabled;
            return this;
        }

        public final Builder loggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public final Builder persistenceConfig(EventsPersistenceConfig persistenceConfig) {
            Intrinsics.checkNotNullParameter(persistenceConfig, "persistenceConfig");
            // The argument was already null-checked under its own label; the plain setter checks
            // it again before storing it.
            setPersistenceConfig(persistenceConfig);
            return this;
        }

        public final Builder globalPropsConfig(GlobalPropsConfig globalPropsConfig) {
            Intrinsics.checkNotNullParameter(globalPropsConfig, "globalPropsConfig");
            this.globalPropsConfig = globalPropsConfig;
            return this;
        }

        public final EventsConfig build() {
            // The trailing (byte) 0 selects the public constructor. The plugin identity is always
            // Plugins.EVENTS, whatever the Builder holds.
            return new EventsConfig(this.enabled, this.batchConfig, this.optIn, this.persistenceConfig, Plugins.EVENTS, this.httpConfig, this.syncEnabled, this.globalPropsConfig, this.eventsBlacklistingConfig, this.loggingEnabled, (byte) 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) obj;
            // Only the two constructor arguments take part in equality. Builders that differ in
            // flags, batching, persistence or global props still compare equal.
            if (!Intrinsics.areEqual(this.httpConfig, builder.httpConfig)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eventsBlacklistingConfig, builder.eventsBlacklistingConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal Builders hash alike; neither field can
            // be null because the constructor checks both.
            return (this.httpConfig.hashCode() * 31) + this.eventsBlacklistingConfig.hashCode();
        }

        @Override
        public String toString() {
            return "Builder(httpConfig=" + this.httpConfig + ", eventsBlacklistingConfig=" + this.eventsBlacklistingConfig + ')';
        }
    }

    private EventsConfig(boolean enabled, BatchConfig batchConfig, boolean optIn, EventsPersistenceConfig persistenceConfig, Plugins plugins, HttpConfig httpConfig, boolean syncEnabled, GlobalPropsConfig globalPropsConfig, BlacklistConfig eventsBlacklistingConfig, boolean loggingEnabled) {
        // The superclass gets httpConfig and plugins first. The remaining values are stored as
        // given, with no null checks here.
        super(httpConfig, plugins);
        this.enabled = enabled;
        this.batchConfig = batchConfig;
        this.optIn = optIn;
        this.persistenceConfig = persistenceConfig;
        this.syncEnabled = syncEnabled;
        this.globalPropsConfig = globalPropsConfig;
        this.eventsBlacklistingConfig = eventsBlacklistingConfig;
        this.loggingEnabled = loggingEnabled;
    }

    // The trailing byte only distinguishes this public overload from the private constructor.
    public EventsConfig(boolean enabled, BatchConfig batchConfig, boolean optIn, EventsPersistenceConfig persistenceConfig, Plugins plugins, HttpConfig httpConfig, boolean syncEnabled, GlobalPropsConfig globalPropsConfig, BlacklistConfig eventsBlacklistingConfig, boolean loggingEnabled, byte marker) {
        this(enabled, batchConfig, optIn, persistenceConfig, plugins, httpConfig, syncEnabled, globalPropsConfig, eventsBlacklistingConfig, loggingEnabled);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final BatchConfig getBatchConfig() {
        return this.batchConfig;
    }

    public final boolean isOptIn() {
        return this.optIn;
    }

    public final EventsPersistenceConfig getPersistenceConfig() {
        return this.persistenceConfig;
    }

    public final boolean isSyncEnabled() {
        return this.syncEnabled;
    }

    public final GlobalPropsConfig getGlobalPropsConfig() {
        return this.globalPropsConfig;
    }

    public final BlacklistConfig getEventsBlacklistingConfig() {
        return this.eventsBlacklistingConfig;
    }

    public final boolean isLoggingEnabled() {
        return this.loggingEnabled;
    }
}
