package app.network

import android.content.Context
import app.logging.errorThrowableMessage
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import ru.welrera.core.network.SslSocketFactoryCreator

/**
 * Builds the OkHttp client of the token client: the same timeouts and SSL trust as the API
 * client (OkHttpClientProvider), but no cookie jar and no cache. The trust settings only apply to
 * https hosts.
 */
class TokenClientBuilder(
    private val context: Context,
    private val sslSocketFactoryCreator: SslSocketFactoryCreator
) {

    fun createBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
        try {
            val trustManager = sslSocketFactoryCreator.getTrustManagers2()[0] as X509TrustManager
            builder.sslSocketFactory(sslSocketFactoryCreator.getSocketFactory2(), trustManager)
        } catch (e: Exception) {
            // As in OkHttpClientProvider, the client is still returned with OkHttp's default trust.
            errorThrowableMessage(e, "Build SSL for ${context.packageName} token client failed!")
        }
        return builder
    }
}
