/*
 * Builds the credit line repository from the application context and an ICreditLineApi service
 * made by the given RetrofitServiceFactory, keeping no state between calls.
 */
package app.di.creditline

import android.content.Context
import app.network.RetrofitServiceFactory
import torrador.CreditLineRepositoryImpl
import welrera.ru.repository.creditline.api.ICreditLineApi

class CreditLineModule {

    fun createCreditLineRepository(appContext: Context, myWelreraApiFactory: RetrofitServiceFactory): CreditLineRepository {
        return CreditLineRepositoryImpl(
            appContext,
            myWelreraApiFactory.create(ICreditLineApi::class.java)
        )
    }

}
