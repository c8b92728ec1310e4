package common;

import android.app.Application;

import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import kotlin.jvm.functions.Function0;

import o.AppService;
import o.Device;
import o.EventServicesManager;
import o.HttpClient;
import o.ServiceCallback;

/** Starts the event services: opens the device's event store so events can be queued. */
public class EventServicesManagerImpl implements EventServicesManager {
  private final Application app;
  private final ServiceCallback callback;
  private final Function0<Device> device;
  private final AppService appService;
  private final HttpClient httpClient;
  private boolean initialized;

  public EventServicesManagerImpl(Application app, ServiceCallback callback, Function0<Device> device,
      AppService appService, HttpClient httpClient) {
    this.app = app;
    this.callback = callback;
    this.device = device;
    this.appService = appService;
    this.httpClient = httpClient;
  }

  @Override
  public synchronized void initialize() {
    if (initialized) {
      return;
    }
    device.invoke().getDatabase().getWritableDatabase();
    initialized = true;
  }

  @Override
  public String getCleverTapUri() {
    return device.invoke().getSettings().getString("clevertap_deeplink_uri", "");
  }

  /** AppsFlyer's invite link (built on the device, as o.AppsFlyerAnalytics.createInviteLink asks it). */
  @Override
  public ReferralLink screenFor(String referralCode) {
    if (referralCode == null || referralCode.isEmpty()) {
      return null;
    }
    return (onLink, onError) -> {
      try {
        LinkGenerator link = ShareInviteHelper.generateInviteUrl(app);
        link.addParameter("af_adset", "redirectUrl_" + "https://www.fantasyapp.example/referral?referralCode=" + referralCode);
        onLink.invoke(link.generateLink());
      } catch (RuntimeException e) {
        onError.invoke(e);
      }
    };
  }
}
