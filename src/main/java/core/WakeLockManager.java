/*
 * Holds a wake lock only while both enabled and stayAwake are true; each setter stores its flag
 * and then reapplies the lock. The lock is created the first time enabling succeeds and is not
 * reference counted, so repeated acquire calls need only one release.
 */
package core;

import android.content.Context;
import android.os.PowerManager;

final class WakeLockManager {
  private final PowerManager powerManager;
  private boolean stayAwake;
  private boolean enabled;
  private PowerManager.WakeLock wakeLock;
  
  public WakeLockManager(Context context) {
    // getSystemService may return null; setEnabled checks for that before creating a lock.
    this.powerManager = (PowerManager)context.getApplicationContext().getSystemService("power");
  }
  
  public final void setEnabled(boolean enabled) {
    if (enabled && this.wakeLock == null) {
      PowerManager powerManager = this.powerManager;
      // Without a PowerManager a warning is logged and the enabled flag is left unchanged.
      if (powerManager == null) {
        Logger.warn();
        return;
      } 
      this.wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
      this.wakeLock.setReferenceCounted(false);
    } 
    this.enabled = enabled;
    updateWakeLock();
  }
  
  public final void setStayAwake(boolean stayAwake) {
    this.stayAwake = stayAwake;
    updateWakeLock();
  }
  
  /**
   * Before a lock exists, this does nothing, so stayAwake is only stored until enabling creates
   * the lock.
   */
  private void updateWakeLock() {
    PowerManager.WakeLock lock = this.wakeLock;
    if (lock == null)
      return; 
    if (this.enabled && this.stayAwake) {
      lock.acquire();
    } else {
      lock.release();
    } 
  }
}
