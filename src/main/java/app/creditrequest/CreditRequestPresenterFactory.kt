/*
 * Builds a CreditRequestPresenter from the credit line API, the config, the account state, the
 * resources and the analytics listener.
 */
package app.creditrequest

import android.content.res.Resources
import app.analytics6.CommandListener
import app.network2.ConfigServices
import creditline.CreditLineApi
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestPresenter

class CreditRequestPresenterFactory {

    /**
     * Each call returns a new presenter. The arguments are passed by position in the constructor's
     * order, so any reordering there must be mirrored here.
     */
    fun createPresenter(
        creditLineInteractor: CreditLineApi,
        configService: ConfigServices,
        accountContext: AccountState,
        resources: Resources,
        analyticsTracker: CommandListener
    ): CreditRequestPresenter {
        return CreditRequestPresenter(
            creditLineInteractor,
            configService,
            accountContext,
            resources,
            analyticsTracker
        )
    }
}
