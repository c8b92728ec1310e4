/*
 * Answers device and app queries for DeviceInfo, pulling hardware values from DeviceInfoUtils and
 * app values from a weakly held Context. Each context-based method reads the reference afresh, so
 * a cleared reference yields null or an empty string, except invoke, which throws.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class DeviceInfoProvider implements DeviceInfo {

  /**
   * Weak, so this provider does not keep the Context alive; every read must allow for it being
   * cleared.
   */
  private WeakReference<Context> applicationContextRef;

  public DeviceInfoProvider(WeakReference<Context> applicationContext) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    // Each construction registers a config with ProviderRegistry, so creating several providers
    // registers several times.
    ProviderRegistry.register((ProviderConfig) QuantityFormatter.create(null, 1));
    applicationContextRef = applicationContext;
  }

  @Override public Context getContext() {
    Context context = applicationContextRef.get();

    // Null when the referenced Context has been collected.
    return (context == null) ? null : context.getApplicationContext();
  }

  @Override public String getModel() {
    return DeviceInfoUtils.model();
  }

  @Override public String getDeviceLabel() {
    // Same source as getDeviceName, so both methods return the same value.
    return DeviceInfoUtils.deviceName();
  }

  @Override public String getManufacturer() {
    return DeviceInfoUtils.manufacturer();
  }

  @Override public String getOsVersion() {
    return DeviceInfoUtils.osVersion();
  }

  @Override public String getDeviceName() {
    return DeviceInfoUtils.deviceName();
  }

  @Override public String getAppName() {
    String str;
    Context context = applicationContextRef.get();

    if (context != null) {
      str = DeviceInfoUtils.appName(context);
    } else {
      // Empty string rather than null once the Context is gone.
      str = "";
    }

    return str;
  }

  @Override public boolean invoke() {
    Context it = applicationContextRef.get();

    // Throws NullPointerException if the Context has been collected, unlike the other
    // context-based methods.
    Intrinsics.checkNotNull(it);

    Intrinsics.checkNotNullExpressionValue(it, "context.get()!!");

    return DeviceInfoUtils.isTablet(it);
  }

  @Override public String getAppVersion() {
    String str;
    Context context = applicationContextRef.get();

    if (context != null) {
      str = DeviceInfoUtils.appVersion(context);
    } else {
      str = "";
    }

    return str;
  }

  @Override public String getNetworkOperator() {
    String str;
    Context context = applicationContextRef.get();

    if (context != null) {
      String str1 = DeviceInfoUtils.networkOperator(context);
      String str2 = str1;

      // A null operator name is turned into an empty string.
      if (str1 != null) {
        str = str2;
      } else {
        str = "";
      }
    } else {
      str = "";
    }

    return str;
  }

  @Override public String getBuildLabel() {
    return "Sample";
  }

  // Name of the Build.VERSION_CODES constant that matches the running SDK level, else the release string.
  @Override public String getOsCodename() {
    String str = null;
    String fieldName = "";
    Field[] fields = Build.VERSION_CODES.class.getFields();

    Intrinsics.checkNotNullExpressionValue(fields, "fields");

    Field[] allFields = fields;

    // Stops at the first constant whose value equals SDK_INT; getFields returns no set order, so
    // if two constants share a value either name may win.
    for (Field field : allFields) {
      fieldName = field.getName();

      int versionCode = 0;

      try {
        // The object argument is ignored for static fields; a non-int field throws and falls to
        // -1, which never equals SDK_INT.
        versionCode = field.getInt(new Object());
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
        versionCode = -1;
      } catch (IllegalAccessException e) {
        e.printStackTrace();
        versionCode = -1;
      } catch (NullPointerException e) {
        e.printStackTrace();
        versionCode = -1;
      }

      if (versionCode == Build.VERSION.SDK_INT) {
        str = fieldName;

        break;
      }
    }

    String nullcodename = str;
    String codename = nullcodename;

    if (nullcodename != null) {
      fieldName = codename;
    } else {
      // No constant matched, so the release string such as "14" is returned instead.
      fieldName = Build.VERSION.RELEASE;
    }

    return fieldName;
  }
}
