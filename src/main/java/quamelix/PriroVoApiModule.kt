/*
 * Dagger module that provides the two PriroVo payment API interfaces. The plain API comes straight
 * from the shared RetrofitServiceFactory. The secure API gets its own Retrofit instance, built on
 * the factory's OkHttp client with the app's base URL, Gson conversion and an error-handling call
 * adapter.
 */
package quamelix

import app.appinfo.AppInfoRepository
import app.network.RetrofitServiceFactory
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.welrera.core.network.ErrorHandlingCallAdapterFactory as NetworkCallAdapterFactory

@Module
class PriroVoApiModule {

    @Provides
    fun provideApi(apiFactory: RetrofitServiceFactory): IPriroVoPaymentsApi =
            apiFactory.create(IPriroVoPaymentsApi::class.java)

    @Provides
    fun provideSecureApi(apiFactory: RetrofitServiceFactory, appInfoRepository: AppInfoRepository): ISecurePriroVoPaymentsApi {
        // Shares the factory's OkHttp client instead of creating a new one.
        val client = apiFactory.getOkHttpClient()
        return Retrofit.Builder()
            .baseUrl(appInfoRepository.appInfo.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(NetworkCallAdapterFactory.create())
            .client(client)
            .build()
            .create(ISecurePriroVoPaymentsApi::class.java)
    }
}
