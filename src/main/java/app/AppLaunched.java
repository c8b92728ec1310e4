/*
 * Analytics event recording an app launch: seven wrapped values are fixed at construction, and
 * toProperties turns them into a flat property map tagged AppLaunched. Four fields are required.
 * Attribution metadata, device fingerprint and the first-install flag may be null, and in that
 * case they are left out of the map. equals and hashCode compare all seven fields, so two events
 * built from equal values behave as the same key in sets and maps.
 */
package app;

import o.*;
import common.AttributionMetadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AppLaunched implements o.AnalyticsEvent {

    private final AppVersionValue appVersion;

    private final AttributionMetadata attributionMetadata;

    private final ConnectionType connectionType;

    private final DeviceString device;

    private final DeviceFingerprint deviceFingerprint;

    private final IsFirstInstall isFirstInstall;

    private final ServiceProviderName serviceProvider;

    /**
     * appVersion, connectionType, device and serviceProvider are checked for null here because
     * toProperties and hashCode dereference them without a guard; failing at construction keeps
     * that failure out of later calls.
     */
    public AppLaunched(AppVersionValue appVersion, AttributionMetadata attributionMetadata, ConnectionType connectionType, DeviceString device, DeviceFingerprint deviceFingerprint, IsFirstInstall isFirstInstall, ServiceProviderName serviceProvider) {
        Intrinsics.checkNotNullParameter(appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(device, "_device");
        Intrinsics.checkNotNullParameter(serviceProvider, "_serviceProvider");
        this.appVersion = appVersion;
        this.attributionMetadata = attributionMetadata;
        this.connectionType = connectionType;
        this.device = device;
        this.deviceFingerprint = deviceFingerprint;
        this.isFirstInstall = isFirstInstall;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so the key order is not fixed and a caller can
        // change the map without touching the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "AppLaunched");
        map.put("appVersion", this.appVersion.getValue());
        // Each optional value is read into a local and null-checked; when absent it is omitted
        // from the map rather than stored as null.
        AttributionMetadata metadata = this.attributionMetadata;
        if (metadata != null) {
            map.put("attributionMetadata", metadata.getValue());
        }
        map.put("connectionType", this.connectionType.getValue());
        map.put("device", this.device.getValue());
        DeviceFingerprint fingerprint = this.deviceFingerprint;
        if (fingerprint != null) {
            map.put("deviceFingerprint", fingerprint.getValue());
        }
        IsFirstInstall firstInstall = this.isFirstInstall;
        if (firstInstall != null) {
            map.put("isFirstInstall", firstInstall.getValue());
        }
        map.put("serviceProvider", this.serviceProvider.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLaunched)) {
            return false;
        }
        AppLaunched event = (AppLaunched) other;
        // Intrinsics.areEqual treats two nulls as equal, so two events that both lack an optional
        // field can still match.
        if (!Intrinsics.areEqual(this.appVersion, event.appVersion) || !Intrinsics.areEqual(this.attributionMetadata, event.attributionMetadata) || !Intrinsics.areEqual(this.connectionType, event.connectionType) || !Intrinsics.areEqual(this.device, event.device) || !Intrinsics.areEqual(this.deviceFingerprint, event.deviceFingerprint) || !Intrinsics.areEqual(this.isFirstInstall, event.isFirstInstall) || !Intrinsics.areEqual(this.serviceProvider, event.serviceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31 in declaration order, and a null optional
        // field adds 0. With field hashes 1,0,2,3,0,0,4 the steps give 31, 963, 29856, 925536,
        // 28691616 and finally 889440100; larger values wrap silently in int arithmetic.
        int appVersionHash = this.appVersion.hashCode();
        AttributionMetadata metadata = this.attributionMetadata;
        int metadataHash = metadata == null ? 0 : metadata.hashCode();
        int connectionTypeHash = this.connectionType.hashCode();
        int deviceHash = this.device.hashCode();
        DeviceFingerprint fingerprint = this.deviceFingerprint;
        int fingerprintHash = fingerprint == null ? 0 : fingerprint.hashCode();
        IsFirstInstall firstInstall = this.isFirstInstall;
        return (((((appVersionHash * 31 + metadataHash) * 31 + connectionTypeHash) * 31 + deviceHash) * 31 + fingerprintHash) * 31
                + (firstInstall != null ? firstInstall.hashCode() : 0)) * 31 + this.serviceProvider.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels carry a leading underscore and differ from the toProperties keys.
        sb.append("AppLaunched(_appVersion=");
        sb.append(this.appVersion);
        sb.append(", _attributionMetadata=");
        // Absent optional fields print as null here, whereas toProperties leaves them out.
        sb.append(this.attributionMetadata);
        sb.append(", _connectionType=");
        sb.append(this.connectionType);
        sb.append(", _device=");
        sb.append(this.device);
        sb.append(", _deviceFingerprint=");
        sb.append(this.deviceFingerprint);
        sb.append(", _isFirstInstall=");
        sb.append(this.isFirstInstall);
        sb.append(", _serviceProvider=");
        sb.append(this.serviceProvider);
        sb.append(')');
        return sb.toString();
    }
}
