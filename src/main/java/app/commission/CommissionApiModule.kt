/*
 * Builds the commission network client from the shared Retrofit service factory, then wraps it in
 * the repository behind CommissionService.
 */
package app.commission

import app.network.RetrofitServiceFactory
import app.payments.commission.CommissionRepositoryImpl
import welrera.ru.repository.comission.api.ICommissionApi

class CommissionApiModule {

    fun provideCommissionApi(apiFactory: RetrofitServiceFactory): ICommissionApi {
        return apiFactory.createService(ICommissionApi::class.java)
    }

    fun provideCommissionService(commissionApi: ICommissionApi): CommissionService {
        // Callers depend only on the interface, so the implementation can be swapped here.
        return CommissionRepositoryImpl(commissionApi)
    }

}
