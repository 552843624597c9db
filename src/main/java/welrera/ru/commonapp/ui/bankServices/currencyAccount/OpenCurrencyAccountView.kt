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

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    /**
     * [currencyCode] is the ISO code of the selected currency, null when none is selected.
     */
    fun showAccountInfo(names: ForeignName?, currencyCode: String?)

    fun setSubmitEnabled(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAgreementChecked(checked: Boolean)

    /**
     * Opens the SMS confirmation for [phone]; [requestId] is the id of the sent code.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDialog(phone: String, requestId: String?)

    fun showCurrencyInfo(currencyInfo: CurrencyInfo?)

    fun setCreateButtonEnabled(isEnabled: Boolean)

    fun showCurrencyAccountState(validationResult: NewCurrencyAccountPresenter.ValidationResult)

    fun setLoading(loading: Boolean)

    /**
     * Shown once, so the same error is not repeated after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showApiError(apiError: ApiError?)

    /**
     * Leaves this screen for the currency list, with [currency] preselected.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencyAccountClosed(currency: CurrencyInfo?)

    fun showFreeAccountingBanner()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencyAccountOpened()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencyAccountOpenError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrencySelectionError()
}
