/*
 * Creates the network objects for the SBP refill feature. The OkHttp client feeds createRetrofit,
 * and that Retrofit builds the SBP banks API, while the general SBP API comes from the app's own
 * RetrofitServiceFactory instead.
 */
package app.quavaria

import app.network.RetrofitServiceFactory
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi
import welrera.ru.repository.sbp.api.ISbpApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RefillBySbpNetworkModule {

    fun createHttpClient(): OkHttpClient {
        // Reads and connects each time out after 10 seconds.
        return OkHttpClient().newBuilder().readTimeout(10, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).build()
    }

    fun createRetrofit(client: OkHttpClient): Retrofit {
        // The base URL is the trimmed system property when it is set and not blank, otherwise the
        // default widget address; Gson converts request and response bodies.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(SBP_MEMBERS_URL_PROPERTY)?.trim().orEmpty().ifEmpty { "https://widget.cbrpay.ru/" })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun createSbpApi(apiFactory: RetrofitServiceFactory): ISbpApi {
        return apiFactory.create(ISbpApi::class.java)
    }

    fun createSbpBanksApi(retrofit: Retrofit): ISbpBanksApi {
        return retrofit.create(ISbpBanksApi::class.java)
    }

}

/** The SBP members server's address; the host that runs the app may point it at its own server. */
private const val SBP_MEMBERS_URL_PROPERTY = "welrera.sbpmembers.url"
