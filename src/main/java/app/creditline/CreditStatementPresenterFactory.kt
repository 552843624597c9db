/*
 * Builds a CreditStatementPresenter from the credit line settings and tariff fixed at
 * construction, plus the API, account state, resources and tracker passed to each call.
 */
package app.creditline

import android.content.res.Resources
import app.analytics6.CommandListener
import app.events.CreditLineSettings
import app.events.TariffInfo
import creditline.CreditLineApi
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementPresenter

class CreditStatementPresenterFactory(
    private val creditRequestDto: CreditLineSettings,
    private val creditLineOffer: TariffInfo
) {

    /**
     * Each call returns a new presenter, and every presenter from one factory shares the same two
     * constructor values.
     */
    fun createPresenter(
        creditLineInteractor: CreditLineApi,
        accountContext: AccountState,
        resources: Resources,
        analyticsTracker: CommandListener
    ): CreditStatementPresenter {

        return CreditStatementPresenter(
            creditRequestDto,
            creditLineOffer,
            creditLineInteractor,
            accountContext,
            resources,
            analyticsTracker
        )
    }

}
