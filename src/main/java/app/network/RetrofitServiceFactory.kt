/*
 * Wraps one Retrofit instance, built from the given client, base URL, Gson converter and
 * error-handling call adapter, and creates API implementations from it.
 */
package app.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.welrera.core.network.ApiProvider
import ru.welrera.core.network.ErrorHandlingCallAdapterFactory

class RetrofitServiceFactory(
    private val okHttpClient: OkHttpClient,
    baseUrl: String,
    rxOnErrorHandler: ErrorHandlingCallAdapterFactory.RxErrorHandler,
    gson: Gson,
) : ApiProvider() {

    /**
     * This is built in the constructor, so an invalid base URL makes construction fail with
     * Retrofit's IllegalArgumentException.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(rxOnErrorHandler))
        .client(okHttpClient)
        .build()

    override fun <T : Any?> create(api: Class<T>): T {
        return this.retrofit.create(api)
    }

    /**
     * Returns the same client instance that Retrofit uses.
     */
    public fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }
}
