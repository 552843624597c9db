/*
 * Dagger module that turns the Retrofit factory into the RallaRexApi service, held once per
 * RallaRexScope instance.
 */
package app.payments

import app.network.RetrofitServiceFactory
import dagger.Module
import dagger.Provides
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi as RallaRexApi

@Module
interface RallaRexApiModule {

    @dagger.Module
    companion object Provider {

        @RallaRexScope
        @JvmStatic
        @Provides
        fun provideApi(apiFactory: RetrofitServiceFactory): RallaRexApi {
            // Retrofit builds the implementation from the interface's annotated methods.
            return apiFactory.create(RallaRexApi::class.java)
        }
    }



}
