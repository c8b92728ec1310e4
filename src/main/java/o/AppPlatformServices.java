/*
 * Exposes named methods over the inherited platformServices object and the app data provider. Each
 * method forwards to a single call and returns its result. putLong and getLong reach a store
 * through the provider's device, and getLong passes 0L next to the key.
 */
package o;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;

public final class AppPlatformServices extends PlatformServicesBase {
  private final IAppDataProvider appDataProvider;

  public AppPlatformServices(ServiceProvider serviceProvider, IAppDataProvider appDataProvider) {
    super(appDataProvider, serviceProvider);
    // Kept here as well as passed to super, because putLong and getLong go through it directly.
    this.appDataProvider = appDataProvider;
  }

  public final long getTimestamp(String url) {
    return platformServices.Instrument(url);
  }

  public final getBoundsInScreen<PermissionEnum> getStoragePermission() {
    getBoundsInScreen<PermissionEnum> permission = platformServices.InstrumentAction();
    return permission;
  }

  public final boolean sharePdf(PdfFile pdf) {
    Boolean shared = platformServices.Instrument(pdf);
    // The Boolean result is unboxed on return.
    return shared;
  }

  public final PdfFile fetchPdf(String url) {
    return platformServices.InstrumentAction(url);
  }

  public final int convertToInt(long value) {
    return platformServices.Instrument(Long.valueOf(value));
  }

  public final void putLong(String key, long value) {
    this.appDataProvider.getDevice().invoke().InstrumentAction().valueOf(key, value);
  }

  public final Long getLong(String key) {
    GravityInt sharePrefs = this.appDataProvider.getDevice().invoke().InstrumentAction();
    return HalfFloat.Instrument(sharePrefs, key, 0L, 2, null);
  }
}
