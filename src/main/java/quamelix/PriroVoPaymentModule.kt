/*
 * Dagger module that wires the PriroVo payment stack. Both API clients feed a
 * PriroVoPaymentsRepository bound as PaymentApi, and that repository in turn feeds the interactor
 * and the availability checker. The account and additional-info dependencies the interactor needs
 * are not provided here.
 */
package quamelix

import prirovo.PriroVoPaymentsRepository
import paymentsapi.AccountsRepository
import app.prirovo.AccountAvailabilityChecker
import app.api2.PaymentApi
import app.welvevia.WelveViaApi
import app.transfer.AdditionalInfoService
import dagger.Module
import dagger.Provides
import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi
import welrera.ru.payments.account_to_card_payments.model.interactor.impl.PriroVoPaymentsInteractor
import participants.navigation.AvailabilityProvider

@Module
class PriroVoPaymentModule {

    /**
     * Binds PriroVoPaymentsInteractor as WelveViaApi, built from the shared PaymentApi.
     */
    @Provides
    fun provideInteractor(paymentsRepository: PaymentApi, bankAccountsProvider: AccountsRepository, layerAdditionalInfoRepository: AdditionalInfoService): WelveViaApi =
            PriroVoPaymentsInteractor(paymentsRepository, bankAccountsProvider, layerAdditionalInfoRepository )

    /**
     * No scope is declared, so each injection gets a new checker.
     */
    @Provides
    fun provideUseCase(repository: PaymentApi): AvailabilityProvider {
        return AccountAvailabilityChecker(repository)
    }

    /**
     * Also unscoped, so each request builds a new repository over the injected APIs.
     */
    @Provides
    fun provideRepository(paymentsApi: IPriroVoPaymentsApi, securePaymentsApi: ISecurePriroVoPaymentsApi): PaymentApi =
            PriroVoPaymentsRepository(paymentsApi, securePaymentsApi)
}
