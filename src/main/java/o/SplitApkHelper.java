/*
 * Decides whether the installed app needs a recommended or forced update by comparing
 * server-provided version codes with the device's version code. It also picks the split APK
 * download for the device's CPU ABI. Split APK use, home prefetching, the split info event and
 * onboarding variants are each gated by remote config, feature flags or experiment values read
 * through ServiceProvider. The device and remote config are captured in the constructor, after the
 * component is initialized.
 */
package o;

import com.app.dream11.model.ArchitectureSplitAppInfo;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import com.app.dream11.core.factory.ServiceFactory;
import common.AppLog;
import common.BuildFlags;
import common.DeviceInfo;
import common.ServiceProvider;
import core.RemoteConfig;

public class SplitApkHelper extends AppDataHelper {
    private final RemoteConfig featureConfig;
    DeviceInfo device;

    public SplitApkHelper(ServiceFactory component, IAppDataProvider provider) {
        super(provider, component);
        // Initialization comes before featureConfig is read from the component below.
        component.initialize();
        this.device = provider.getDevice();
        this.featureConfig = component.featureConfig();
    }

    public boolean isUpdateAvailable(VersionUpdateModel versionUpdateModel) {
        if (versionUpdateModel == null) {
            // With no model, only the web-build force-install rule can report an update.
            return isForceUpdate(versionUpdateModel);
        }
        if (isRecommendedUpdate(versionUpdateModel) || isForceUpdate(versionUpdateModel)) {
            return true;
        }
        return false;
    }

    public boolean isRecommendedUpdate(VersionUpdateModel versionUpdateModel) {
        if (versionUpdateModel == null) {
            return false;
        }
        // Example: recommended 510 against installed 500 gives true, and equal codes give false.
        if (versionUpdateModel.getRecommendedVersion() > this.device.getAppVersionCode()) {
            return true;
        }
        return false;
    }

    public boolean isForceUpdate(VersionUpdateModel versionUpdateModel) {
        // Web builds with the force-install flag are forced regardless of the model, even when it
        // is null.
        if (BuildFlags.isWebBuild && isForceInstallFromWebEnabled()) {
            return true;
        }
        if (versionUpdateModel == null) {
            return false;
        }
        // Forced when the installed code is below the minimum supported code, or when the model's
        // override check accepts the installed code.
        if (versionUpdateModel.getMinimumSupportedVersion() > this.device.getAppVersionCode() || versionUpdateModel.isVersionOverridenForForceUpdate(this.device.getAppVersionCode())) {
            return true;
        }
        return false;
    }

    public ArchitectureSplitAppInfo getSplitInfoForDevice(SplitApkConfig splitApkConfig) {
        String abi = this.device.getCpuAbi();
        if (splitApkConfig != null) {
            // Needs a non-null ABI whenever a config is given. Both "armeabi-v8a" and "arm64-v8a"
            // map to the ARMv8 split, and any other ABI yields null.
            if (abi.equals("x86")) {
                return splitApkConfig.getX86SplitInfo();
            }
            if (abi.equals("armeabi-v8a") || abi.equals("arm64-v8a")) {
                return splitApkConfig.getArmV8SplitInfo();
            }
            if (abi.equals("armeabi-v7a")) {
                return splitApkConfig.getArmV7SplitInfo();
            }
        }
        return null;
    }

    public String getSplitApkUrl(SplitApkConfig splitApkConfig) {
        // Both the remote config switch and the experiment must be on; otherwise the result is
        // null.
        if (isSplitApkEnabled()) {
            try {
                ArchitectureSplitAppInfo splitInfo = getSplitInfoForDevice(splitApkConfig);
                if (splitInfo != null) {
                    String appUrl = splitInfo.getAppUrl();
                    // Blank URLs count as absent: "  " trims to length 0 and gives null, while a
                    // padded URL is returned trimmed.
                    if (appUrl != null && appUrl.trim().length() > 0) {
                        return appUrl.trim();
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and the method falls back to null.
                AppLog.logError(new Exception("SplitAPKException", e));
            }
        }
        return null;
    }

    public boolean isSplitApkEnabled() {
        if (this.featureConfig.isEnabled("is_split_apk_enabled") && ServiceProvider.experiments().client().isFeatureEnabled("is_split_apk_update")) {
            return true;
        }
        return false;
    }

    public boolean shouldSendSplitApkInfoEvent() {
        boolean sent = this.device.invoke().getSettings().getBoolean(PreferenceKeys.splitApkEventSent, false);
        // Returns false once markSplitApkEventSent has stored the flag, whatever the remote switch
        // says.
        if (this.featureConfig.isEnabled("should_send_split_apk_info_event") && !sent) {
            return true;
        }
        return false;
    }

    public void markSplitApkEventSent() {
        this.device.invoke().getSettings().putBoolean(PreferenceKeys.splitApkEventSent, true);
    }

    public String getAlnerenShopLink() {
        return ServiceProvider.experiments().client().getString("alneren_navigation_experiment", "alneren_shopwebsite_link", false);
    }

    public String getAlnerenShopHeaderTitle() {
        return ServiceProvider.experiments().client().getString("alneren_navigation_experiment", "alneren_shop_header_title", false);
    }

    public void updateProperty(String value) {
        ServiceProvider.userProperties().set(this.device.getContext().getString(R.string.split_apk_user_property), value);
    }

    public boolean isRnHomePrefetchingEnabled() {
        // Needs both the remote config switch and the prefetching experiment value.
        if (this.featureConfig.isEnabled("is_rn_home_prefetching_enabled") && ServiceProvider.experiments().client().getBoolean("rn_prefetching_expirement_enabled", "value", false)) {
            return true;
        }
        return false;
    }

    @Override
    public int getUserId() {
        // Returns 0 when no user id is stored.
        return this.device.invoke().getSettings().getInt("user_id", 0);
    }

    public int getAppVersionCode() {
        return this.device.getAppVersionCode();
    }

    public boolean isForceInstallFromWebEnabled() {
        return ServiceProvider.featureFlags().isEnabled("force_app_install_from_web");
    }

    public boolean isOnboardingMatchCenterV2Enabled() {
        boolean flagEnabled = ServiceProvider.featureFlags().isEnabled("onboarding_match_center_v2");
        String variant = ServiceProvider.experiments().client().getString("onboarding_match_center_v2", "variant", false);
        // Needs the flag plus a variant of tg1, tg2 or tg3. Flag on with any other variant, or
        // with no variant, gives false.
        return flagEnabled && ("tg1".equals(variant) || "tg2".equals(variant) || "tg3".equals(variant));
    }
}
