/*
 * Supplies the core network and storage objects for the dependency graph from values passed in at
 * construction. A Gson with custom Date and boxed Double handling and an SslSocketFactoryCreator
 * feed both HTTP clients. The token client gets only logging. The API client gets the full chain
 * that adds identity headers and reacts to auth, blocked account, old build and update responses,
 * then adds AppInfo headers, logging and response-header handling. Most bindings are singletons,
 * so each client is built once per component.
 */
package ru.welrera.core.di

import android.content.Context
import android.content.SharedPreferences
import app.appinfo.AppInfo
import app.appinfo.AppInfoRepository
import app.logging.info
import app.network.OkHttpClientProvider
import app.network.RetrofitServiceFactory
import app.network.TokenClient
import app.network.TokenClientBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.welrera.core.network.NetworkLogger
import ru.welrera.core.network.ErrorHandlingCallAdapterFactory.RxErrorHandler
import ru.welrera.core.network.SslSocketFactoryCreator
import ru.welrera.core.network.adapters.DateAdapter
import ru.welrera.core.network.interceptors.AccountBlockedInterceptor
import ru.welrera.core.network.interceptors.ActualMobileBuildInterceptor
import ru.welrera.core.network.interceptors.AuthInterceptor
import ru.welrera.core.network.interceptors.CommonHeadersInterceptor
import ru.welrera.core.network.interceptors.HeaderInjectingInterceptor
import ru.welrera.core.network.interceptors.LoggingInterceptor
import ru.welrera.core.network.interceptors.ResponseHeadersInterceptor
import ru.welrera.core.network.interceptors.UpdateInProgressInterceptor

/**
 * Because the module has constructor state, it must be passed in. Most providers and listeners are
 * read only when the API client is built.
 */
@Module
class CoreModule(
    private val currentActualMobileBuild: Int,
    private val context: Context,
    private val instanceIdProvider: Provider<String>,
    private val xTokenProvider: Provider<String>,
    private val companyIdProvider: Provider<String>,
    private val userIdProvider: Provider<String>,
    private val onAuthInterceptorFired: AuthInterceptor.AuthFiredListener,
    private val onAccountBlockedFireListener: AccountBlockedInterceptor.AccountBlockedListener,
    private val rxOnErrorHandler: RxErrorHandler,
    private val onOldVersionListener: ActualMobileBuildInterceptor.OldVersionListener,
    private val onUpdateInProgressListener: UpdateInProgressInterceptor.UpdateInProgressListener,
    private val appInfoRepository: AppInfoRepository,
    private val networkLogger: NetworkLogger,
    private val ibSdkCookieProvider: Provider<String>
) {

    /**
     * The AppInfo returned on first request is cached and reused for the component's life.
     */
    @Provides
    @Singleton
    fun provideAppInfo(appInfoRepository: AppInfoRepository) =  appInfoRepository.appInfo

    @Provides
    @Singleton
    fun getAppInfoRepository(): AppInfoRepository = appInfoRepository

    @Provides
    @Singleton
    fun createSslSocketFactory(appInfo: AppInfo): SslSocketFactoryCreator =
        SslSocketFactoryCreator(context, appInfo.isDebug)

    /**
     * Only java.lang.Double is matched, so non-null Kotlin Double properties, which compile to
     * primitive double, keep Gson's default number writing.
     */
    @Provides
    @Singleton
    fun getGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateAdapter())
        // Boxed doubles are written as BigDecimal values
        .registerTypeAdapter(Double::class.javaObjectType, object : JsonSerializer<Double> {
            override fun serialize(
                src: Double?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement? =
                src?.let {
                    // BigDecimal.valueOf goes through Double.toString, so 0.1 is written as 0.1
                    // rather than its full binary expansion. NaN or infinite values make it throw
                    // NumberFormatException.
                    JsonPrimitive(BigDecimal.valueOf(src))
                }
        })
        .create()

    @Provides
    @Singleton
    fun createTokenClient(
        sslSocketFactoryCreator: SslSocketFactoryCreator,
        appInfo: AppInfo,
        gson: Gson
    ): TokenClient {
        // The token client is built from its own builder and gets only the logging chain, with
        // none of the identity, auth or version interceptors the API client uses.
        val tokenClient = TokenClientBuilder(context, sslSocketFactoryCreator)
                .createBuilder()
        return TokenClient(
            addLoggingInterceptors(
                tokenClient
            ).build(),
            appInfo.appId,
            gson
        )
    }

    @Provides
    @Singleton
    fun createApiClient(
        sslSocketFactoryCreator: SslSocketFactoryCreator,
        appInfo: AppInfo,
        gson: Gson
    ): RetrofitServiceFactory {
        // rxOnErrorHandler reaches only this factory; the token client is created without it.
        return RetrofitServiceFactory(
            buildHttpClient(sslSocketFactoryCreator, appInfo, gson),
            appInfo.appId,
            rxOnErrorHandler,
            gson
        )
    }

    @Provides
    @Singleton
    fun getNetworkLogger(): NetworkLogger = networkLogger

    /**
     * This binding is not scoped, so each injection calls getSharedPreferences. Android returns
     * the same instance per name within a process, so all consumers share one private file.
     */
    @Provides
    fun getSharedPreferences2(): SharedPreferences =
        context.getSharedPreferences("Modul_v3_SharedPreferences", Context.MODE_PRIVATE)

    private fun buildHttpClient(
        sslSocketFactoryCreator: SslSocketFactoryCreator,
        appInfo: AppInfo,
        gson: Gson
    ): OkHttpClient {
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. The header injectors therefore act before
        // Auth/AccountBlocked/ActualMobileBuild/UpdateInProgress, and those see the response after
        // the inner interceptors do. Several arguments share the type Provider<String>,
        // so swapping two of them still compiles but sends the wrong header.
        val builder =
            OkHttpClientProvider(context, sslSocketFactoryCreator, appInfo.appId).createBuilder()
                .addInterceptor(CommonHeadersInterceptor())
                .addInterceptor(HeaderInjectingInterceptor(instanceIdProvider, "Instance-Id"))
                .addInterceptor(HeaderInjectingInterceptor(xTokenProvider, "X-TOKEN"))
                .addInterceptor(HeaderInjectingInterceptor(companyIdProvider, "Company"))
                .addInterceptor(HeaderInjectingInterceptor(userIdProvider, "X-USER-ID"))
                .addInterceptor(HeaderInjectingInterceptor(ibSdkCookieProvider, "IbSdkCookie"))
                .addInterceptor(AuthInterceptor(onAuthInterceptorFired))
                .addInterceptor(AccountBlockedInterceptor(onAccountBlockedFireListener, gson))
                .addInterceptor(ActualMobileBuildInterceptor(currentActualMobileBuild, onOldVersionListener))
                .addInterceptor(UpdateInProgressInterceptor(onUpdateInProgressListener))
        // AppInfo headers and logging are added last, which makes them the innermost application
        // interceptors. The logger therefore sees the request with every injected header, and sees
        // the response before the outer interceptors handle it.
        return addLoggingInterceptors(addHeaderInterceptors(builder, appInfo)).build()
    }

    private fun addHeaderInterceptors(builder: OkHttpClient.Builder, appInfo: AppInfo) =
        builder.apply {
            // Each pair gives the header name first and its value second. The lambda is converted
            // to the Provider the interceptor expects, so the value comes from the AppInfo used to
            // build the client.
            appInfo.headers.forEach { header ->
                addInterceptor(
                    HeaderInjectingInterceptor({ header.second }, header.first)
                )
            }
        }

    private fun addLoggingInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.apply {
            val redactedHeaders = setOf(
                "Server",
                "Transfer-Encoding",
                "Connection",
                "Vary",
                "X-Content-Type-Options",
                "X-XSS-Protection",
                "Cache-Control",
                "Pragma",
                "Expires",
                "X-Frame-Options",
                "x-unauthorized-conflict",
                "Content-Type",
                "Date",
                "X-AspNet-Version",
                "X-Powered-By",
                "Access-Control-Allow-Credentials",
                "Access-Control-Allow-Origin",
                "Access-Control-Allow-Headers",
                "Access-Control-Allow-Methods",
                "Access-Control-Max-Age",
                "Content-Type",
                "Content-Length"
            )

            // Uses BASIC level with the listed header names redacted; run only calls redactHeaders
            // and returns the interceptor itself.
            val loggingInterceptors =
                LoggingInterceptor(HttpCallLogger(), LoggingInterceptor.Level.BASIC).run {
                    redactHeaders(redactedHeaders)
                    this
                }
            addInterceptor(loggingInterceptors)
            // This sits inside the logger, closer to the network, so it sees each response before
            // the logger does.
            addInterceptor(ResponseHeadersInterceptor())
            // Whatever setupClient returns is ignored; apply still returns this same builder for
            // the caller to build.
            networkLogger.setupClient(builder)
        }

    class HttpCallLogger : LoggingInterceptor.HttpLogger {
        /**
         * Routes every log line from the interceptor to the app's info logging under the HTTP_CALL
         * tag.
         */
        override fun log(message: String) {
            "HTTP_CALL".info(message)
        }
    }
}
