/*
 * Builds a BankServiceWebViewPresenter by passing its five dependencies positionally, so their
 * order must match the constructor.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

import app.analytics6.CommandListener
import app.api.TapToGoApi
import app.providers.FeatureToggleRepository
import welrera.ru.commonapp.core.TextHolder
import welrera.ru.commonapp.logic.AccountState

class BankServiceWebViewPresenterFactory {

    fun createPresenter(
        qrPayInteractor: TapToGoApi,
        accountContext: AccountState,
        tokenProvider: TextHolder,
        garsaToService: FeatureToggleRepository,
        analyticsTracker: CommandListener
    ): BankServiceWebViewPresenter = BankServiceWebViewPresenter(
        qrPayInteractor,
        accountContext,
        tokenProvider,
        garsaToService,
        analyticsTracker
    )

}
