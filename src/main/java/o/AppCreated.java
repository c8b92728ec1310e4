/*
 * Builds the analytics record for an app-created event from eight non-null value wrappers and
 * flattens it into a string-keyed property map with a fixed "eventName" entry. The constructor
 * checks every argument for null before storing it, so toProperties, equals and hashCode can
 * dereference each field without guards. equals, hashCode and toString all cover the same eight
 * fields, so equal events hash alike.
 */
package o;

import common.AttributionMetadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AppCreated implements AnalyticsEvent
{
    private final AppInitTime appInitTime;
    private final AppVersionValue appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final DeviceString device;
    private final DeviceFingerprint fingerprint;
    private final IsFirstInstall isFirstInstall;
    private final ServiceProviderName serviceProvider;
    
    /**
     * Each check throws during construction, so a partly filled event is never built. The reported
     * parameter names carry a leading underscore, and the fingerprint is reported as
     * "_deviceFingerprint" rather than by its Java name.
     */
    public AppCreated(final AppInitTime appInitTime, final AppVersionValue appVersion, final AttributionMetadata attributionMetadata, final ConnectionType connectionType, final DeviceString device, final DeviceFingerprint fingerprint, final IsFirstInstall isFirstInstall, final ServiceProviderName serviceProvider) {
        Intrinsics.checkNotNullParameter(appInitTime, "_appInitTime");
        Intrinsics.checkNotNullParameter(appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(attributionMetadata, "_attributionMetadata");
        Intrinsics.checkNotNullParameter(connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(device, "_device");
        Intrinsics.checkNotNullParameter(fingerprint, "_deviceFingerprint");
        Intrinsics.checkNotNullParameter(isFirstInstall, "_isFirstInstall");
        Intrinsics.checkNotNullParameter(serviceProvider, "_serviceProvider");
        this.appInitTime = appInitTime;
        this.appVersion = appVersion;
        this.attributionMetadata = attributionMetadata;
        this.connectionType = connectionType;
        this.device = device;
        this.fingerprint = fingerprint;
        this.isFirstInstall = isFirstInstall;
        this.serviceProvider = serviceProvider;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        // A fresh HashMap is built on every call, so a caller may change the returned map without
        // affecting the event or later calls; entry order is not defined.
        final Map<String, Object> map = (Map<String, Object>)new HashMap();
        map.put("eventName", "AppCreated");
        // Each entry holds the unwrapped result of getValue, not the wrapper itself; the
        // fingerprint field is stored under the key "deviceFingerprint".
        map.put("appInitTime", this.appInitTime.getValue());
        map.put("appVersion", this.appVersion.getValue());
        map.put("attributionMetadata", this.attributionMetadata.getValue());
        map.put("connectionType", this.connectionType.getValue());
        map.put("device", this.device.getValue());
        map.put("deviceFingerprint", this.fingerprint.getValue());
        map.put("isFirstInstall", this.isFirstInstall.getValue());
        map.put("serviceProvider", this.serviceProvider.getValue());
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppCreated)) {
            return false;
        }
        final AppCreated appCreated = (AppCreated)o;
        // Fields are compared in declaration order with Intrinsics.areEqual, stopping at the first
        // mismatch; the result is true only when all eight match.
        return Intrinsics.areEqual(this.appInitTime, appCreated.appInitTime) && Intrinsics.areEqual(this.appVersion, appCreated.appVersion) && Intrinsics.areEqual(this.attributionMetadata, appCreated.attributionMetadata) && Intrinsics.areEqual(this.connectionType, appCreated.connectionType) && Intrinsics.areEqual(this.device, appCreated.device) && Intrinsics.areEqual(this.fingerprint, appCreated.fingerprint) && Intrinsics.areEqual(this.isFirstInstall, appCreated.isFirstInstall) && Intrinsics.areEqual(this.serviceProvider, appCreated.serviceProvider);
    }
    
    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same eight fields that equals compares, in the same
        // order; int overflow simply wraps, which does no harm to hashing.
        return ((((((this.appInitTime.hashCode() * 31 + this.appVersion.hashCode()) * 31 + this.attributionMetadata.hashCode()) * 31 + this.connectionType.hashCode()) * 31 + this.device.hashCode()) * 31 + this.fingerprint.hashCode()) * 31 + this.isFirstInstall.hashCode()) * 31 + this.serviceProvider.hashCode();
    }
    
    @Override
    public String toString() {
        return "AppCreated(_appInitTime=" + this.appInitTime + ", _appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.fingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
