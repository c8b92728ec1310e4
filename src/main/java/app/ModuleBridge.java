/*
 * Carries out session calls by turning each one into a network request sent through the client
 * that the injected provider supplies. Both request methods take the same steps in order: ensure
 * the request context is initialized, read the current client id, put it in a body object with the
 * caller's arguments, and pass a request of the matching type to the network client's execute.
 * That call's return value and the callback go straight back to the caller.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.network.RequestType;

public final class ModuleBridge implements SessionApi {
    private final ModuleProvider moduleProvider;

    @Injectable
    public ModuleBridge(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNull(moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    public final ModuleProvider getModuleProvider() {
        return this.moduleProvider;
    }

    @Override
    public Object checkSession(String visitorId, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        RequestContext.Companion companion = RequestContext.COMPANION;
        // This runs on every call, before the client id is read.
        RequestContext.Companion.ensureInitialized();
        String clientId = ClientInfo.currentId();
        CheckSessionBody body = new CheckSessionBody(visitorId, clientId);
        RequestType type = RequestType.CHECK_SESSION;
        // Only the request type and body differ from the markConsent request; all other
        // constructor arguments are the same.
        NetworkRequest request = new NetworkRequest(type, null, null, false, true, null, body, null, false, null, 942);
        return getModuleProvider().getNetworkClient().execute(request, callback);
    }

    @Override
    public Object markConsent(String sessionId, boolean granted, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        RequestContext.Companion companion = RequestContext.COMPANION;
        RequestContext.Companion.ensureInitialized();
        String clientId = ClientInfo.currentId();
        MarkConsentBody body = new MarkConsentBody(sessionId, granted, clientId);
        RequestType type = RequestType.MARK_CONSENT;
        NetworkRequest request = new NetworkRequest(type, null, null, false, true, null, body, null, false, null, 942);
        return getModuleProvider().getNetworkClient().execute(request, callback);
    }

    @Override
    public ModuleConfig getConfig() {
        // The config is read through the provider on every call and never cached here.
        return this.moduleProvider.getModuleConfig();
    }
}
