/*
 * Builds the bank services component by wiring the given repository, facade, presenter provider,
 * API and feature toggle repository into a BankServicesInteractorImpl, returned as a
 * CompanyRepository.
 */
package bankservices.factory

import app.api.TapToGoApi
import app.bankservices.di.BankServicesRepository
import app.providers.FeatureToggleRepository
import credit.line.ui.CreditLinePresenter
import javax.inject.Provider
import welrera.ru.bl.bankServices.impl.BankServicesInteractorImpl
import seltevia.connection.BelriTraFacade

class BankServicesFactory {

    fun createBankServices(
            bankServicesRepository: BankServicesRepository,
            selteViaService: BelriTraFacade,
            alvaLixServiceProvider: Provider<CreditLinePresenter>,
            qrPayInteractor: TapToGoApi,
            garsaToService: FeatureToggleRepository
    ): CompanyRepository {
        // Arguments are positional and their order differs from this method's parameters: the API
        // goes third and the presenter provider fourth, matching the constructor.
        return BankServicesInteractorImpl(
                bankServicesRepository,
                selteViaService,
                qrPayInteractor,
                alvaLixServiceProvider,
                garsaToService
        )
    }

}
