/*
 * Moxy view contract for the tariffs screen, covering tariff data, progress, content, empty and
 * error states, and closing. DetailAmount is an import alias of TariffVariantInfo.
 */
package tariffs.view

import app.option.model.OptionAction
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.welrera.core.network.error.ApiError
import tariffs.TariffVariantInfo as DetailAmount

/**
 * By default, each command runs once and is not replayed when the view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface TariffsView : MvpView {
    fun showTariff(denyServiceInfo: DenyServiceInfo)

    /**
     * AddToEndSingle keeps only the latest call of this command in the view state and replays it
     * on reattach; showSuccess and showErrorDialog behave the same way.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTariffItems(detailAmount: DetailAmount, first: Boolean)
    fun showRefresh()
    fun hideContent()
    fun showTariffDetails(smsRequestStatus: SmsRequestStatus)
    fun showPaymentInfo(optionAction: OptionAction)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSuccess()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDialog(error: Throwable)

    fun showError(error: Throwable)
    fun showContent()
    fun showEmptyState()
    fun showMessage(title: String, message: String)
    fun showApiError(apiError: ApiError)

    fun showProgress()

    fun hideProgress()
    fun close()
}
