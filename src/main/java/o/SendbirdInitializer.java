package o;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.caching.CachedDataClearOrder;
import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.params.InitParams;

/**
 * Used to initialize the Sendbird SDK through {@link #initSendbird}.
 */
public final class SendbirdInitializer {
    /**
     * Supplies the config property for the app id and the application context.
     */
    private final Device device;
    private final AppService appService;

    /**
     * @param device The device abstraction with device specific data.
     */
    public SendbirdInitializer(Device device, AppService appService) {
        this.device = device;
        this.appService = appService;
    }

    /**
     * Initializes the Sendbird chat SDK. The app id is read from the device config
     * and upper-cased before it is used for InitParams.
     * Local caching is switched on by a feature flag and its cache is limited to 150
     * and cleared by message collection access time.
     *
     * @param onSuccess InitResultHandler.onInitSucceed callback.
     * @param onFailure InitResultHandler.onInitFailed callback.
     */
    public final void initSendbird(final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        String sendbirdAppId = device.getConfigProperty(SendbirdConfig.appIdConfigKey());
        String upperCaseAppId = sendbirdAppId.toUpperCase();
        Context applicationContext = device.getContext();
        // The caching flag is read from the feature service on every call, so a changed flag takes
        // effect at the next init.
        final InitParams initParams = new InitParams(
                upperCaseAppId, applicationContext,
                appService.isEnabled("enable_sendbird_local_caching"), null, false, null, null, 120, null
        );
        LocalCacheConfig cacheConfig = new LocalCacheConfig();
        cacheConfig.setMaxSize(150L);
        cacheConfig.setClearOrder(CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT);
        // Set before SendbirdChat.init so the cache limit and clear order apply to this
        // initialization.
        initParams.setLocalCacheConfig(cacheConfig);
        // SendbirdInitCallback takes the failure callback first, so the argument order is swapped
        // here.
        SendbirdChat.init(initParams, new SendbirdInitCallback(onFailure, onSuccess));
    }
}
