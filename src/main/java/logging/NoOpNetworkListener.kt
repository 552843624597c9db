/*
 * Provides a NetworkLogger whose methods do nothing: the OkHttp builder is left unchanged and
 * events are discarded.
 */
package logging

import okhttp3.OkHttpClient
import ru.welrera.core.network.NetworkLogger

object NoOpNetworkListener : NetworkLogger {

    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField val instance: NetworkLogger = this

    override fun setupClient(okHttpBuilder: OkHttpClient.Builder) {}

    override fun logEvent(eventName: String, jsonData: String) {}
}
