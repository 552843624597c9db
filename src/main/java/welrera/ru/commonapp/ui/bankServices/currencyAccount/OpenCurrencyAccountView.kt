package welrera.ru.commonapp.ui.bankServices.currencyAccount

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.ForeignName
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.welrera.core.network.error.ApiError

/**
 * By default the latest call of each command is replayed on reattach. One-shot commands below
 * override this.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OpenCurrencyAccountView : MvpView {

    /**
     * Runs once, so recreating the view does not open selection or dialogs again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCurrencySelection(currency: CurrencyInfo?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    fun showAccountInfo(
            name: ForeignName,
            description: String
    )

    fun setSubmitEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAgreementChecked(checked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDialog(title: String, description: String)

    fun showCurrencyInfo(currency: CurrencyInfo)

    fun setCreateButtonEnabled(isEnabled: Boolean)

    fun showCurrencyAccountState(state: NewCurrencyAccountPresenter.ValidationResult)

    fun setLoading(isLoading: Boolean)

    /**
     * Shown once, so the same error is not repeated after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showApiError(error: ApiError)

    fun showCurrencyAccountClosed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencyAccountOpened()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencyAccountOpenError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencySelectionError()
}
