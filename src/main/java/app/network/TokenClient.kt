package app.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.welrera.core.network.ApiProvider

/**
 * Creates Retrofit services on the bare client built by TokenClientBuilder (SSL and logging
 * only), for calls such as the config files that need no session headers. Unlike
 * RetrofitServiceFactory its calls bypass the app-wide error handler.
 */
class TokenClient(
    private val okHttpClient: OkHttpClient,
    baseUrl: String,
    gson: Gson
) : ApiProvider() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()

    override fun <T> create(api: Class<T>): T = retrofit.create(api)
}
