/*
 * Subscribes to a MessagePool for REACT_CALLBACK notifications and forwards action messages to an
 * instrumentation call. The remaining methods read device and configuration values through the
 * inherited dataProvider. The subscription happens in the constructor, so each instance starts
 * receiving messages as soon as it is built.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;

public final class ReactCallbackHandler extends DataProviderModule implements MessagePool.Listener {

    /**
     * Pool message carrying the anchor and type that handleMessage passes on; its constructor
     * hands null to PoolMessage.
     */
    public static final class ActionMessage extends PoolMessage {
        private ConstraintWidget.valueOf type;
        private ActionAnchor anchor;

        public final ActionAnchor getAnchor() {
            return this.anchor;
        }

        public final ConstraintWidget.valueOf getType() {
            return this.type;
        }

        protected ActionMessage() {
            super(null);
        }
    }

    @Override
    public void onMessage(Object message) {
        // Casting to PoolMessage throws ClassCastException for any other payload.
        handleMessage((PoolMessage) message);
    }

    public ReactCallbackHandler(IAppDataProvider iAppDataProvider, ServiceProvider serviceProvider, MessagePool<PoolMessage> messagePool) {
        super(iAppDataProvider, serviceProvider);
        // The arguments are checked only after super has already received them; a null makes the
        // check throw.
        Intrinsics.checkNotNullParameter((Object) iAppDataProvider, "provider");
        Intrinsics.checkNotNullParameter((Object) serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter((Object) messagePool, "messagePool");
        messagePool.subscribe(NotifyType.REACT_CALLBACK, (MessagePool.Listener) this);
    }

    public final int getDeviceType() {
        return this.dataProvider.getDevice().getDeviceType();
    }

    public final String getSiteId() {
        // Passes "1" as the fallback argument to smartGet for the site id key.
        return this.dataProvider.getDevice().getConfigProvider().getRemoteConfig().smartGet(FireBaseKeys.siteId, "1");
    }

    public final String getPackageSha1() {
        String packageSha1 = this.dataProvider.getDevice().getPackageSHA1();
        // The check throws if the device reports a null SHA-1.
        Intrinsics.checkNotNullExpressionValue((Object) packageSha1, "dataProvider.device.packageSHA1");
        return packageSha1;
    }

    public final String getAppVersionName() {
        String appVersionName = this.dataProvider.getDevice().getAppVersionName();
        Intrinsics.checkNotNullExpressionValue((Object) appVersionName, "dataProvider.device.appVersionName");
        return appVersionName;
    }

    public static void handleMessage(PoolMessage message) {
        Intrinsics.checkNotNullParameter((Object) message, "message");
        // Only ActionMessage instances are forwarded; any other PoolMessage is ignored.
        if (message instanceof ActionMessage) {
            ConstraintWidget.Instrument.InstrumentAction(((ActionMessage) message).getAnchor(), ((ActionMessage) message).getType());
        }
    }
}
