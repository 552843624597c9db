/*
 * Loads the currencies from CurrencyRepository once, when the first view attaches, and hands them
 * to the view state, which delivers them to setupCurrencies.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository

class NewCurrencyAccountPresenter(
    private val currenciesHolder: CurrencyRepository,
) : BaseMvpPresenter<CurrencySelectionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupCurrencies(currenciesHolder.getCurrencies())
    }

    enum class ValidationResult {
        EMPTY_NAME,
        NOT_VALID_NAME,
        SUCCESS_VALIDATION,
    }
}
