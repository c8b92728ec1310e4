/*
 * Receives the binding callbacks for a connection to an Android service, logs each one through the
 * ServiceClient's logger, and posts the real work to the client's handler as a task instead of
 * doing it inside the callback.
 */
package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class MessagingServiceConnection implements ServiceConnection {
    final ServiceClient client;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceClient.getLogger(this.client)
                .log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        ServiceClient serviceClient = this.client;
        // The binder travels inside the task, so it is used only when the handler runs the task,
        // not at callback time.
        serviceClient.getHandler().post(new ServiceConnectedTask(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        ServiceClient.getLogger(this.client)
                .log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        ServiceClient serviceClient = this.client;
        serviceClient.getHandler().post(new ServiceDisconnectedTask(this));
    }

    MessagingServiceConnection(
            ServiceClient trueImpl) {
        this.client = trueImpl;
    }
}
