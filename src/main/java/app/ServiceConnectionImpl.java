/*
 * Forwards Android service bind and unbind callbacks to its ServiceConnector. Each callback logs
 * the component name, then posts a task to the connector's handler, so the work runs on the
 * handler's thread later instead of inside the callback.
 */
package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
    final ServiceConnector owner;

    ServiceConnectionImpl(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceConnector.getLogger(this.owner).log("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
        ServiceConnector connector = this.owner;
        // The binder travels inside the task; this object does not store it.
        final ConnectedTask task = new ConnectedTask(this, binder);
        connector.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceConnector.getLogger(this.owner).log("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
        ServiceConnector connector = this.owner;
        final DisconnectedTask task = new DisconnectedTask(this);
        connector.getHandler().post(task);
    }
}
