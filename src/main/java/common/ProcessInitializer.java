package common;

import android.app.Application;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.dream11.DreamApplication;

/** What the app's start does depending on the process it runs in. */
public final class ProcessInitializer {
  public static final ProcessInitializer INSTANCE = new ProcessInitializer();
  private DeviceInfo deviceInfo;

  private ProcessInitializer() {
  }

  /** True in the app's own process (named as the package); see ProcessUtils. */
  public boolean isMainProcess() {
    return ProcessUtils.isMainProcess(DreamApplication.getInstance().getPackageName());
  }

  /** Starts the main process's device: its settings and store are opened now, not on first use. */
  public void init(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
    deviceInfo.invoke();
  }

  /** A secondary process only gets its device provider. */
  public static void initProcess(Application application) {
    INSTANCE.deviceInfo = DeviceProviders.create(application);
  }
}
