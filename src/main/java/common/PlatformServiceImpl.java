package common;

import o.Device;
import o.PlatformService;
import o.ServiceCallback;
import o.SessionTracker;

/** Platform services over the device: the session tracker. */
public class PlatformServiceImpl implements PlatformService {
  private final SessionTracker tracker;
  private final ServiceCallback callback;

  public PlatformServiceImpl(Device device, ServiceCallback callback) {
    this.tracker = new SessionTracker(device.getSettings());
    this.callback = callback;
  }

  @Override
  public SessionTracker getTracker() {
    return tracker;
  }

  /** Opens the remote config's "alneren_url" outside the app; nothing when it is unset. */
  @Override
  public void openAlneRen() {
    String url = new core.RemoteConfigImpl().getString("alneren_url");
    if (url.isEmpty()) {
      return;
    }
    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    com.app.dream11.dream11.DreamApplication.getInstance().startActivity(intent);
  }
}
