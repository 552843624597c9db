/*
 * Builds the individual payments menu state from a bank account fetched through the injected
 * service. selectBankAccount either loads the account at the given URI or first fetches all
 * accounts, picks the first one whose isRkoFlCard() holds, and loads it by its cacheKey. The
 * loaded account's usage list becomes the payments, and its distinct non-null sections become the
 * headers. Results reach state through updateStateData, and each subscription is passed to attach.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual

import androidx.lifecycle.MutableLiveData
import app.logging.errorThrowable
import app.wellero.PaymentsNavigator
import bankaccounts.BankAccountArgs
import bankaccounts.BankAccountsApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.utils.applyObservableSchedulers

/**
 * [ViewModel] меню ПЛ для физиков
 */
class IndividualPaymentsViewModel(
    private val bankAccountService: BankAccountsApi
) : BaseViewModel<ViewEvent, IndividualPaymentsViewState>() {

    /**
     * Обновление содержимого [data] с помощью [update]
     */
    private fun updateStateData(
        data: MutableLiveData<IndividualPaymentsViewState>,
        update: IndividualPaymentsViewState.() -> IndividualPaymentsViewState
    ) {
        // When state has no value yet, the update is applied to a default state whose menu is
        // Empty, so the first result is still stored.
        data.value = data.value?.update() ?: IndividualPaymentsViewState().update()
    }

    /**
     * Загрузить данные для меню по счету, если [args] - null, то по первому дкбо счету
     */
    fun selectBankAccount(args: BankAccountArgs?) {
        // Falls back to the first account when args is null or its bankAccountUri is null.
        args?.bankAccountUri?.let { loadBankAccountMenu(it) } ?: loadFirstBankAccount()
    }

    /**
     * Загрузить первый ркосный счет/карту и отрисовать для него меню
     */
    private fun loadFirstBankAccount() {
        val disposable = bankAccountService.getAllBankAccounts()
            .applyObservableSchedulers()
            .subscribe({ bankAccounts ->
                bankAccounts.firstOrNull { it.isRkoFlCard() }?.cacheKey?.let(::loadBankAccountMenu)
            }, {
                errorThrowable(it)
            })
        attach(disposable)
    }

    /**
     * Отрисовать меню переводов и платежей для ркосного счета с номером [accountUri]
     */
    private fun loadBankAccountMenu(accountUri: String) {
        val disposable = bankAccountService.getBankAccountByUri(accountUri)
            .map { bankAccountInfo ->
                val payments = bankAccountInfo.usage ?: listOf()
                // Null entries and null sections are skipped, and toSet drops repeated sections
                // while keeping first-seen order.
                val headers = payments.mapNotNull { it?.section }.toSet()
                IndividualPaymentsMenuState.Content(payments, headers, bankAccountInfo)
            }
            .applyObservableSchedulers()
            .subscribe(
                { menuState ->
                    updateStateData(state) { withMenuState(menuState) }
                },
                { errorThrowable(it) }
            )
        attach(disposable)
    }

    override fun onCleared() {
        PaymentsNavigator.features.forEach {
            it.onShow()
        }
        super.onCleared()
    }
}
