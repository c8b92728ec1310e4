/*
 * Holds the settings and shared runtime state of one MQTT client: version, identifier, transport
 * and executor settings, listeners, error configurations, connection state and the task loop that
 * runs its work. The constructor builds a client component from this config and starts the state
 * at DISCONNECTED. The state reference doubles as the lock for task-loop reference counting. Calls
 * to acquireTaskLoop and releaseTaskLoop must be paired, and the last release hands the loop back
 * to a shared pool only if no acquire followed it.
 */
package internal;

import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.MqttVersion;

import java.util.concurrent.atomic.AtomicReference;

public class ClientConfig implements ClientStateSource {
    private final MqttVersion mqttVersion;
    private final HardwareProvider hardwareProvider;
    private final ClientComponent clientComponent;
    private boolean optionEnabled;
    private ResolvedTarget resolvedTarget;
    private final ExecutorSettings executorSettings;
    private boolean flagEnabled;
    private final Options options;
    private final ItemList<ErrorConfiguration> errorConfigurations;
    /**
     * Atomic, so the connection state can be read and swapped without the lock; the same object is
     * the monitor guarding acquireCount, acquireGeneration and taskLoop.
     */
    private final AtomicReference<MqttClientState> state;
    private TransportConfig transportConfig;
    /**
     * Volatile because executeInTaskLoop reads it without taking the lock.
     */
    private volatile TaskLoop taskLoop;
    private int acquireCount;
    private final ItemList<ClientListener> listeners;
    private volatile ClientId clientId;
    /**
     * Grows on every acquire and is never reset, so the deferred release task can compare it with
     * the value it captured.
     */
    private long acquireGeneration;
    private volatile SessionConfig sessionConfig;

    public ClientConfig(MqttVersion mqttVersion, ClientId clientId, TransportConfig transportConfig, ExecutorSettings executorSettings, HardwareProvider hardwareProvider, Options options, ItemList<ClientListener> listeners, ItemList<ErrorConfiguration> errorConfigurations) {
        this.mqttVersion = mqttVersion;
        this.clientId = clientId;
        this.executorSettings = executorSettings;
        this.hardwareProvider = hardwareProvider;
        this.options = options;
        this.listeners = listeners;
        this.errorConfigurations = errorConfigurations;
        this.clientComponent = ComponentRegistry.INSTANCE.newClientComponentBuilder().config(this).build();
        this.state = new AtomicReference<>(MqttClientState.DISCONNECTED);
        this.transportConfig = transportConfig;
    }

    public MqttVersion getVersion() {
        return this.mqttVersion;
    }

    public ClientId getClientId() {
        return this.clientId;
    }

    public void setClientId(ClientId clientId) {
        // clientId is volatile, so a replacement made here is visible to readers on other threads.
        this.clientId = clientId;
    }

    public ExecutorSettings getExecutorSettings() {
        return this.executorSettings;
    }

    public HardwareProvider getHardwareProvider() {
        return this.hardwareProvider;
    }

    public Options getOptions() {
        return this.options;
    }

    public ItemList<ClientListener> getListeners() {
        return this.listeners;
    }

    public ItemList<ErrorConfiguration> getErrorConfiguration() {
        return this.errorConfigurations;
    }

    public ClientComponent getClientComponent() {
        return this.clientComponent;
    }

    public TaskLoop acquireTaskLoop() {
        TaskLoop loop;
        synchronized (this.state) {
            this.acquireCount++;
            this.acquireGeneration++;
            loop = this.taskLoop;
            // The first acquire takes a loop from the pool, sized by the executor settings, and
            // later acquires reuse the loop already held.
            if (loop == null) {
                loop = TaskLoopPool.INSTANCE.acquire(this.executorSettings.getExecutor(), this.executorSettings.getThreadCount());
                this.taskLoop = loop;
            }
        }
        return loop;
    }

    /**
     * Trace: acquire (count 1, generation 1), then release (count 0, task captures 1), then
     * acquire before the task runs (count 1, generation 2, same loop reused); the task then sees
     * 2, not 1, and keeps the loop.
     */
    public void releaseTaskLoop() {
        synchronized (this.state) {
            this.acquireCount--;
            if (this.acquireCount == 0) {
                TaskLoop loop = this.taskLoop;
                long generation = this.acquireGeneration;
                // Release only if nobody acquired the loop again in the meantime.
                loop.execute(() -> {
                    synchronized (this.state) {
                        if (generation == this.acquireGeneration) {
                            this.taskLoop = null;
                            TaskLoopPool.INSTANCE.release(this.executorSettings.getExecutor());
                        }
                    }
                });
            }
        }
    }

    public boolean executeInTaskLoop(Runnable runnable) {
        // Returns false when no loop is held, meaning before the first acquire or after the
        // deferred release cleared it; otherwise tryExecute decides.
        TaskLoop loop = this.taskLoop;
        if (loop == null) {
            return false;
        }
        return TaskLoops.tryExecute(loop, runnable);
    }

    @Override // internal.ClientStateSource
    public MqttClientState getState() {
        return this.state.get();
    }

    public AtomicReference<MqttClientState> getStateReference() {
        return this.state;
    }

    public SessionConfig getSessionConfig() {
        return this.sessionConfig;
    }

    public void setSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public TransportConfig getTransportConfig() {
        return this.transportConfig;
    }

    public void setTransportConfig(TransportConfig transportConfig) {
        // An equal config keeps the cached resolved target, while a different one clears it so it
        // is not reused for the new transport.
        if (!this.transportConfig.equals(transportConfig)) {
            this.transportConfig = transportConfig;
            this.resolvedTarget = null;
        }
    }

    public ResolvedTarget getResolvedTarget() {
        return this.resolvedTarget;
    }

    public void setResolvedTarget(ResolvedTarget resolvedTarget) {
        this.resolvedTarget = resolvedTarget;
    }

    public boolean isOptionEnabled() {
        return this.optionEnabled;
    }

    public void setOptionEnabled(boolean z) {
        this.optionEnabled = z;
    }

    public boolean isFlagEnabled() {
        return this.flagEnabled;
    }

    public void setFlagEnabled(boolean z) {
        this.flagEnabled = z;
    }

    public static class Options {
        private static final Options DEFAULT = new Options(null, null, null);
        final Authenticator authenticator;
        final Interceptors interceptors;
        final ExtensionHandler extensionHandler;

        public static Options of(Authenticator authenticator, Interceptors interceptors, ExtensionHandler extensionHandler) {
            // When all three are null, every caller gets the one shared DEFAULT instance rather
            // than a new object.
            if (authenticator == null && interceptors == null && extensionHandler == null) {
                return DEFAULT;
            }
            return new Options(authenticator, interceptors, extensionHandler);
        }

        private Options(Authenticator authenticator, Interceptors interceptors, ExtensionHandler extensionHandler) {
            this.authenticator = authenticator;
            this.interceptors = interceptors;
            this.extensionHandler = extensionHandler;
        }

        public Authenticator getAuthenticator() {
            return this.authenticator;
        }

        public Interceptors getInterceptors() {
            return this.interceptors;
        }

        public ExtensionHandler getExtensionHandler() {
            return this.extensionHandler;
        }
    }
}
