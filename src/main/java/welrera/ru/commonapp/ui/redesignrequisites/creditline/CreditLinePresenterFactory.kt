/*
 * Keeps a credit line id fixed at construction and builds a CreditLinePresenter for it from the
 * supplied API, account state and analytics tracker.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

import app.analytics6.CommandListener as AnalyticsTracker
import creditline.CreditLineApi
import welrera.ru.commonapp.logic.AccountState

class CreditLinePresenterFactory(
    private val creditLineId: String
) {

    /**
     * Each call returns a new presenter instance bound to the same creditLineId.
     */
    fun createPresenter(
        iCreditLineInteractor: CreditLineApi,
        accountContext: AccountState,
        analyticsTracker: AnalyticsTracker
    ): CreditLinePresenter {
        return CreditLinePresenter(
            creditLineId,
            iCreditLineInteractor,
            accountContext,
            analyticsTracker
        )
    }
}
