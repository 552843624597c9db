/*
 * Builds Retrofit services for payment purposes, debts and stories from the factory the caller
 * passes in. The provider holds no state, so each call asks the factory to create a new service.
 */
package welrera.ru.repository.account

import app.network.RetrofitServiceFactory
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi

class AccountApiProvider {

    fun providePaymentPurposeApi(myWelreraApiFactory: RetrofitServiceFactory) = myWelreraApiFactory.create(
        IPaymentPurposeApi::class.java)

    fun provideDebtsApi(myWelreraApiFactory: RetrofitServiceFactory) = myWelreraApiFactory.create(
        IDebtsApi::class.java)

    fun provideStoryApi(myWelreraApiFactory: RetrofitServiceFactory) = myWelreraApiFactory.create(
        IStoryApi::class.java)

}
