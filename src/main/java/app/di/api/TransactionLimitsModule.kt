/*
 * Dagger module that wires up limit transactions. RetrofitServiceFactory creates the
 * ILimitTransactionListApi, which then goes with Gson into a LimitTransactionRepository exposed as
 * TariffsApi.
 */
package app.di.api

import app.network.RetrofitServiceFactory
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import welrera.ru.repository.tariffs.api.ILimitTransactionListApi
import tariffs.limits.LimitTransactionRepository

@Module
class TransactionLimitsModule{

    @Provides
    fun createLimitsApi(
        apiFactory: RetrofitServiceFactory
    ): ILimitTransactionListApi {
        return apiFactory.create(ILimitTransactionListApi::class.java)
    }

     /**
      * The method is unscoped, so each injection receives a new repository instance.
      */
     @Provides
    fun createLimitsRepository(
        api: ILimitTransactionListApi,
        gson: Gson
    ): TariffsApi {
        return LimitTransactionRepository(
            api = api,
            gson = gson
        )
    }

}
