/*
 * Supplies device and app facts to the metadata interface, reading static Build fields directly
 * and, through the held Context, system services and the package manager. Getters that need the
 * Context return UNKNOWN, null or an empty string when none was given or after release has cleared
 * it, so callers must accept those fallbacks. Several getters always return null.
 */
package app;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.conviva.api.ConvivaConstants;
import com.conviva.api.system.IMetadataInterface;
import com.conviva.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class AndroidDeviceMetadata implements IMetadataInterface {
    /**
     * Cleared by release; the device-type, resolution and app-version getters each check it before
     * use.
     */
    private Context context;

    public AndroidDeviceMetadata(Context context) {
        this.context = context;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getAndroidBuildModel() {
        return Build.MODEL;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public ConvivaConstants.DeviceType getDeviceType() {
        // SETTOP is returned only when the context, the UI mode service and a television mode type
        // are all present; any missing piece gives UNKNOWN.
        UiModeManager uiModeManager;
        // Read once into a local so the null check and the service lookup use the same reference.
        Context context = this.context;
        // UI mode type 4 is television
        return (context == null || (uiModeManager = (UiModeManager) context.getSystemService("uimode")) == null || uiModeManager.getCurrentModeType() != 4) ? ConvivaConstants.DeviceType.UNKNOWN : ConvivaConstants.DeviceType.SETTOP;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getDeviceBrand() {
        return Build.BRAND;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getOperatingSystemVersion() {
        // Amazon devices, matched case-insensitively, report the Fire OS version from a system
        // property, falling back to "Unknown"; all others report Build.VERSION.RELEASE.
        return Build.MANUFACTURER.equalsIgnoreCase("amazon") ? Util.getSystemProperty("ro.build.mktg.fireos", "Unknown") : Build.VERSION.RELEASE;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getDeviceVersion() {
        return null;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getDeviceModel() {
        return null;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getFrameworkName() {
        return null;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getFrameworkVersion() {
        return null;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public Map<String, Object> getDeviceResolution() {
        Display display;
        Context context = this.context;
        if (context != null) {
            Point point = new Point();
            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
            // Display id 0 is the default display; a missing service or display means no
            // resolution can be reported.
            if (displayManager == null || (display = displayManager.getDisplay(0)) == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            // getRealSize gives the full physical pixel size including system decoration areas,
            // for example 1920 by 1080, which is stored with a fixed scale factor of 1.0.
            display.getRealSize(point);
            // A zero or negative dimension returns null rather than a partial map, discarding the
            // map created above.
            if (point.x <= 0 || point.y <= 0) {
                return null;
            }
            map.put("deviceScreenWidth", point.x);
            map.put("deviceScreenHeight", point.y);
            map.put("deviceScreenScaleFactor", 1.0);
            return map;
        }
        return null;
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public String getAppVersion() {
        if (this.context == null) {
            return "";
        }
        try {
            // versionName of this app's own package; a lookup failure yields "" just like the
            // missing-context case.
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.conviva.api.system.IMetadataInterface
    public void release() {
        // After this the Context-based getters fall back to their defaults, while the Build-based
        // ones keep working.
        this.context = null;
    }
}
