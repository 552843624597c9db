/*
 * Binds the application to CometService for one token at a time, using BIND_AUTO_CREATE so the
 * service is created while bound. connect always unbinds the previous connection first. Both
 * methods are synchronized, so a connect and a disconnect cannot interleave. The listener's
 * callbacks are empty, so the returned binder is never used.
 */
package comet.connection

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import welrera.ru.commonapp.service.CometClient.CometService

class CometServiceBinder(private val application: Application) {

    private var connection: ServiceConnection? = null

    @Synchronized
    fun connect(token: String) {
        disconnect()
        connection = ServiceConnectionListener()
        CometService.createIntent(application, token).also {
            application.bindService(it, connection ?: return, Context.BIND_AUTO_CREATE)
        }
    }

    @Synchronized
    fun disconnect() {
        connection?.let {
            application.unbindService(it)
            connection = null
        }
    }

    private class ServiceConnectionListener : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {}

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }
}
