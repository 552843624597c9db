/*
 * Builds TLS socket factories and trust managers for the network client. Unless the server is
 * marked self-signed, the trust managers come from an in-memory key store that holds only the four
 * CA certificates bundled as raw resources, so any server certificate must chain to one of them.
 * With selfSignedServer set, a custom trust manager whose check methods never throw is used. Each
 * call to getSocketFactory2 or getTrustManagers2 builds everything again, reading the certificate
 * resources anew, and nothing is cached between calls.
 */
package ru.welrera.core.network

import android.content.Context
import certificates.R
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.ArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslSocketFactoryCreator(
    private val context: Context,
    private val selfSignedServer: Boolean
) {

    /**
     * Aliases come from the position in this array, not from the resource names, so the third
     * entry becomes ca2 even though it is certificate 4.
     */
    private val certificateResIds = intArrayOf(
        R.raw.ca_certificate_1, R.raw.ca_certificate_2, R.raw.ca_certificate_4, R.raw.ca_certificate_3
    )

    fun getSocketFactory2(): SSLSocketFactory = createSocketFactory(getTrustManagers2())

    fun isSelfSigned() = selfSignedServer

    fun getTrustManagers2(): Array<TrustManager> {
        if (selfSignedServer) {
            return createTrustAllManagers()
        }

        val keyStoreType: String = KeyStore.getDefaultType()
        val factory: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm())
        val keyStore = KeyStore.getInstance(keyStoreType)
        // Loading with null makes an empty key store, which has to be done before entries can be
        // added. As a result, the device's system CAs are not included.
        keyStore.load(null, null)
        val count = certificateResIds.size
        for (index in 0 until count) {
            val certificateResId = certificateResIds[index]
            // A certificate resource that fails to parse throws here, and trust managers are not
            // built.
            keyStore.setCertificateEntry("ca$index", readCertificate(certificateResId))
        }
        // The default algorithm, usually PKIX, checks server chains against exactly the entries
        // added above.
        factory.init(keyStore)
        return factory.trustManagers
    }

    private fun createSocketFactory(trustManagers: Array<TrustManager>): SSLSocketFactory {
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        // With null key managers no client certificate is offered, and with a null random source
        // the platform default is used.
        sslContext.init(null, trustManagers, null)
        return sslContext.socketFactory
    }

    // Accepts every certificate; only used when talking to a self-signed server
    private fun createTrustAllManagers(): Array<TrustManager> {
        return arrayOf<TrustManager>(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                println("checkClientTrusted =============")
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                println("checkServerTrusted =============")
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                println("getAcceptedIssuers =============")
                // getAcceptedIssuers reports the bundled CAs. If reading one fails, the error is
                // printed and only the certificates read so far are returned.
                val certificateList = ArrayList<X509Certificate>()
                try {
                    for (resId in certificateResIds) {
                        certificateList.add(readCertificate(resId))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return certificateList.toTypedArray()
            }
        })
    }

    private fun readCertificate(resourceId: Int): X509Certificate {
        // A new X.509 factory is made for each certificate. The resource stream is closed in
        // finally, whether parsing succeeds or throws.
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

        val res = context.resources
        val caInput = res.openRawResource(resourceId)
        try {
            return certificateFactory.generateCertificate(caInput) as X509Certificate
        } finally {
            caInput.close()
        }
    }
}
