/*
 * Implements the events data source by delegating to the module provider. Network calls build a
 * request from the shared header store and pass it to the data source's execute. Event storage,
 * status marking and client-config caching go straight to the data source. Suspending methods take
 * a callback and return whatever the data source returns, which can be the suspension marker.
 * applyApiKeyHeader adds the API key to the shared header store, and each request picks up the
 * headers present when it is built.
 */
package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PluggerEventsRepository implements PluggerEventsDataSource {
    private final PluggerModuleProvider moduleProvider;

    @Injected
    public PluggerEventsRepository(PluggerModuleProvider moduleProvider) {
        ParamChecks.requireNotNull((Object) moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    @Override // o.PluggerEventsDataSource
    public EventQueue eventQueue() {
        return this.moduleProvider.eventQueue();
    }

    @Override // o.PluggerEventsDataSource
    public Object saveClientConfig(String config) {
        // Stored under the same fixed key that getCachedClientConfig reads back.
        this.moduleProvider.dataSource().putCachedValue("Plugger_Events_Client_Config", config);
        return VoidResult.INSTANCE;
    }

    @Override // o.PluggerEventsDataSource
    public Object getCachedClientConfig() {
        return this.moduleProvider.dataSource().getCachedValue("Plugger_Events_Client_Config");
    }

    @Override // o.PluggerEventsDataSource
    public void applyApiKeyHeader() {
        this.moduleProvider.config().headers().put("api-key", this.moduleProvider.settings().auth().getApiKey());
    }

    @Override // o.PluggerEventsDataSource
    public Object postEvents(EventsPayload payload, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        // Headers are read while the request is built, so an api-key header is included only if it
        // was put in the store before this call, for example by applyApiKeyHeader. The payload
        // travels as the request body and no URL is given.
        PluggerRequest request = new PluggerRequest(RequestType.POST_EVENTS, null, this.moduleProvider.config().headers().getAll(), false, false, null, payload, null, false, null, 946);
        return this.moduleProvider.dataSource().execute(request, callback);
    }

    @Override // o.PluggerEventsDataSource
    public Object getUnfilteredEvents(EventCategory category, ArrayList<String> ids) {
        // The two getters differ only in the status string passed with the category and ids:
        // UNFILTERED here, FILTERED below.
        return this.moduleProvider.dataSource().getEvents(category, "UNFILTERED", ids);
    }

    @Override // o.PluggerEventsDataSource
    public Object getFilteredEvents(EventCategory category, ArrayList<String> ids) {
        return this.moduleProvider.dataSource().getEvents(category, "FILTERED", ids);
    }

    @Override // o.PluggerEventsDataSource
    public Object insertEvents(EventCategory category, List<EventRecord> list, SuspendCallback<? super VoidResult> callback) {
        Object result = this.moduleProvider.dataSource().insertEvents(category, list, callback);
        // A suspended call is passed on as is; otherwise the insert has finished.
        return result == SuspendMarkers.suspended() ? result : VoidResult.INSTANCE;
    }

    @Override // o.PluggerEventsDataSource
    public Object markEvents(EventCategory category, ArrayList<String> ids, String status, SuspendCallback<? super Integer> callback) {
        return this.moduleProvider.dataSource().markEvents(category, ids, status, callback);
    }

    @Override // o.PluggerEventsDataSource
    public Object markEventsWithRetry(EventCategory category, ArrayList<String> ids, String status, int retryCount, SuspendCallback<? super Integer> callback) {
        // Works like markEvents but also forwards a retry count to the data source.
        return this.moduleProvider.dataSource().markEventsWithRetry(category, ids, status, retryCount, callback);
    }

    @Override // o.PluggerEventsDataSource
    public Object fetchClientConfig(Map<String, String> map, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        // Casts the shared config to PluggerConfig to read the client-config URL; a config of any
        // other type throws ClassCastException here.
        String url = ((PluggerConfig) this.moduleProvider.config()).endpoints().clientConfigUrl();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        // Unlike postEvents, this request carries the given map and an explicit URL but no
        // payload.
        PluggerRequest request = new PluggerRequest(requestType, map, this.moduleProvider.config().headers().getAll(), false, false, url, null, null, false, null, 984);
        return this.moduleProvider.dataSource().execute(request, callback);
    }
}
