/*
 * Runs once a binder arrives: it converts the IBinder with asInterface and stores the result on
 * the service's client, calls access$6900, then notifyConnected. Only after that does it replay
 * the client's queued calls. The interface is set before the connection notice and before the
 * replay.
 */
package o;

import android.os.IBinder;

import java.util.Iterator;

final class addPages extends addActions {
  final getCustomContentHeight service;
  final IBinder binder;

  addPages(getCustomContentHeight service, IBinder iBinder) {
    super();
    this.service = service;
    this.binder = iBinder;
  }

  @Override
  public final void $values() {
    getContentIconGravity.setService(this.service.client, extractStyleFromNotification.asInterface(this.binder));
    getContentIconGravity.access$6900(this.service.client);
    getContentIconGravity.notifyConnected(this.service.client);
    // run the calls queued while the service was not connected
    Iterator<Runnable> it = getContentIconGravity.getPendingCalls(this.service.client).iterator();
    while (it.hasNext()) {
      it.next().run();
    }
    // The queue is cleared only after every runnable has run; if one throws, clear() is skipped
    // and all the queued calls remain.
    getContentIconGravity.getPendingCalls(this.service.client).clear();
  }
}
