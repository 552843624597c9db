/*
 * Builds a BankServicesListPresenter from nine dependencies and adds no logic of its own.
 */
package welrera.ru.commonapp.ui.bankServices.common.list

import android.content.res.Resources
import app.analytics6.CommandListener
import app.api.EvmeRenApi
import app.api.TapToGoApi
import app.providers.FeatureToggleRepository
import bankservices.factory.CompanyRepository
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor

class BankServicesListPresenterFactory {

    /**
     * Each dependency goes to the same-named constructor parameter as a named argument, so
     * reordering the presenter's parameters cannot swap two arguments. Callers must supply all
     * nine, because none has a default.
     */
    fun createPresenter(
        analyticsTracker: CommandListener,
        accountContext: AccountState,
        bankServicesBusinessService: CompanyRepository,
        cardService: ICardService,
        garsaToService: FeatureToggleRepository,
        qrPayInteractor: TapToGoApi,
        sytaVelInteractor: EvmeRenApi,
        model: DepositInteractor,
        resources: Resources
    ): BankServicesListPresenter = BankServicesListPresenter(
        analyticsTracker = analyticsTracker,
        accountContext = accountContext,
        bankServicesBusinessService = bankServicesBusinessService,
        cardService = cardService,
        garsaToService = garsaToService,
        qrPayInteractor = qrPayInteractor,
        sytaVelInteractor = sytaVelInteractor,
        model = model,
        resources = resources
    )

}
