package common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import o.IMainProcessServerCommunication

/**
 * One process-wide binding to MainProcessServerService. It is reset on disconnect or binding
 * death, so the next runWhenBound binds again.
 */
object ServerConnection : ServiceConnection {
    private var service: IMainProcessServerCommunication? = null
    private var isBound = false

    private val pendingCallbacks = ConcurrentLinkedQueue<(Boolean) -> Unit>()

    private fun bind(context: Context, callback: (Boolean) -> Unit) {
        if (isBound) {
            callback.invoke(true)
        } else {
            // Every caller waiting before onServiceConnected is held and heard.
            pendingCallbacks.add(callback)
            val intent = Intent(context, MainProcessServerService::class.java)
            // A refused bind gets no connection callback, so the callback hears false at once.
            if (context.applicationContext?.bindService(
                intent, this,
                Context.BIND_AUTO_CREATE
            ) != true && pendingCallbacks.remove(callback)) callback.invoke(false)
        }
    }

    override fun onBindingDied(name: ComponentName) {
        super.onBindingDied(name)
        reset()
    }

    fun runWhenBound(context: Context, processFunction: () -> Unit, catchFunction: () -> Unit) {
        if (isBound) {
            processFunction()
        } else {
            // Blocks the caller until the bind callback has run processFunction or catchFunction.
            val latch = CountDownLatch(1)
            bind(context) {
                if (it) processFunction() else catchFunction()
                latch.countDown()
            }
            try {
                latch.await()
            } catch (c: Exception) {
                catchFunction()
            }
        }
    }

    /**
     * This function should be called from a thread other than main because of the underlying IPC call.
     * If the IPC is called from main it might make the app ANR </br>
     * Call like this </br></br>
     * CoroutineScope(Dispatchers.IO).launch {
     *     ServerConnection.isGroupAllowed(groupId)
     * }
     * */
    @JvmStatic
    fun isGroupAllowed(groupId: String): Boolean {
        // Returns false while not bound.
        return service?.check(groupId) ?: false
    }


    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = IMainProcessServerCommunication.Stub.asInterface(binder)
        isBound = true
        // Each callback is taken off as it runs, so it runs at most once per bind.
        while (true) pendingCallbacks.poll()?.invoke(true) ?: break
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }

    private fun reset() {
        isBound = false
        service = null
        // Callers still waiting for this binding hear false.
        while (true) pendingCallbacks.poll()?.invoke(false) ?: break
    }
}
