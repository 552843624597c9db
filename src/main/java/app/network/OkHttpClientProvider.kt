/*
 * Prepares an OkHttp client builder with a disk cache in the app cache directory, 60-second
 * connect and read timeouts, and cookies persisted through SharedPreferences. For https base URLs
 * it also installs the socket factory and trust manager from the injected creator. The caller gets
 * the builder back, so it can add its own settings before building.
 */
package app.network

import android.content.Context
import logging.errorThrowableMessage
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.OkHttpClient
import ru.welrera.core.network.SslSocketFactoryCreator
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.X509TrustManager

class OkHttpClientProvider(private val context: Context, private val sslSocketFactoryCreator: SslSocketFactoryCreator, private val baseUrl: String) {
    private fun verifyHostname(s: String, sslSession: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)

    fun createBuilder(): OkHttpClient.Builder {
        // 5242880 bytes is 5 × 1024 × 1024, a 5 MiB response cache.
        val cache = Cache(this.context.cacheDir, 5242880L)
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(this.context)
                )
            )

        if (this.baseUrl.startsWith("https")) {
            try {
                val allowAllHostnames = this.sslSocketFactoryCreator.isSelfSigned()
                val trustManagers = this.sslSocketFactoryCreator.getTrustManagers2()
                val socketFactory = this.sslSocketFactoryCreator.getSocketFactory2()
                // Only the first trust manager is used; an empty array or a non-X509 manager
                // throws here, before sslSocketFactory runs, which leaves OkHttp's default SSL in
                // place.
                val trustManager = trustManagers[0] as X509TrustManager
                builder.sslSocketFactory(socketFactory, trustManager)
                    // When the creator reports a self-signed setup, a verifier is installed that
                    // passes each check to the platform default hostname verifier.
                    if (allowAllHostnames)
                        builder.hostnameVerifier { s, sslSession -> verifyHostname(s, sslSession) }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, so the caller still receives the builder
                // with the cache, timeout and cookie settings above.
                errorThrowableMessage(
                    this,
                    e,
                    "Build SSL Failed!"
                )
            }
        }
        return builder
    }
}
