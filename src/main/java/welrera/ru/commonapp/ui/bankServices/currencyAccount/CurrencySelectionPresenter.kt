/*
 * Keeps the unfiltered currency items for the selection screen and pushes either the full list or
 * a filtered one to the view. On first attach it maps the cached currencies from currenciesHolder
 * into items and shows them. Only if that cache is empty does it request them from
 * bankAccountsRepository, and it replaces the list when the request succeeds. Search input then
 * reaches onSearchQueryChanged, which always works from the stored list.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import bankaccounts.di.BankAccountsRepository
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

/**
 * With a value of 1, only an empty query falls back to the full list.
 */
private const val MIN_CURRENCIES_QUERY_CHARS = 1

class CurrencySelectionPresenter(
    private val bankAccountsRepository: BankAccountsRepository,
    private val selectedCurrency: CurrencyInfo?,
    private val currenciesHolder: CurrencyRepository
) : BaseMvpPresenter<CurrencyListView>() {

    private var subscription: Disposable? = null
    /**
     * The source for every search. It is replaced on first attach and when a load succeeds, and
     * filtering never changes it.
     */
    private var currencies: List<CurrencyItem> = emptyList()

    companion object {}

    private fun mapToItems(currencies: List<CurrencyInfo>, selectedCurrency: CurrencyInfo?) =
        currencies.map { currency ->
            CurrencyItem(currency, selectedCurrency)
        }

    private fun showItems(items: List<CurrencyItem>) {
        viewState.setCurrenciesList(items)
    }

    /**
     * Only whole values match, ignoring case. "usd" keeps an item with code "USD" but not "US",
     * and an item with a null code is always kept.
     */
    private fun filterCurrencies(query: String) {
        // An item is dropped only when both its code and its name are present and do not match
        val filteredCurrencies = currencies.filter { currency ->
            currency.getCurrency().isoCode?.equals(query, ignoreCase = true) != false ||
                currency.getCurrency().name?.equals(query, ignoreCase = true) != false
        }
        viewState.setCurrenciesList(filteredCurrencies)
    }

    private fun loadCurrencies() {
        // Disposes any earlier request before starting a new one, so only one load can write
        // currencies.
        subscription.disposeIfNotDisposed()
        val request = bankAccountsRepository.getAccountList()
            .applySingleSchedulers()
            .subscribe({ response ->
                currencies = mapToItems(response, selectedCurrency)
                showItems(currencies)
            }, {
                viewState.showDefaultError()
            })
        // Kept in the field so a reload can dispose it, and also registered through
        // addDestroyable.
        subscription = addDestroyable(request)
    }

    fun onSearchQueryChanged(query: String) {
        if (query.length >= MIN_CURRENCIES_QUERY_CHARS) {
            filterCurrencies(query)
        } else {
            viewState.setCurrenciesList(currencies)
        }
    }

    override fun onFirstViewAttach() {
        currencies = mapToItems(currenciesHolder.getCurrencies(), selectedCurrency)
        showItems(currencies)
        // Checks the cache again, not the mapped list, and the loaded result is not written back
        // to currenciesHolder.
        if (currenciesHolder.getCurrencies().isEmpty()) {
            loadCurrencies()
        }
    }

}
