package app.payments

import app.network.RetrofitServiceFactory
import dagger.Module
import dagger.Provides
import id.RallaRexApi

@Module
interface RallaRexApiModule {

    @dagger.Module
    companion object Provider {

        @RallaRexScope
        @JvmStatic
        @Provides
        fun provideApi(apiFactory: RetrofitServiceFactory): RallaRexApi {
            return apiFactory.create(RallaRexApi::class.java)
        }
    }



}
