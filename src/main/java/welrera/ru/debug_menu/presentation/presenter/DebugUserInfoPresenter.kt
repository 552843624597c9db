/*
 * Moxy presenter for a debug user info screen. On first attach it shows the default bank id and
 * starts listening to BankDataSource events. It then loads the bank list followed by the accounts.
 * Each load disposes its own previous subscription before starting again, and every subscription
 * is also passed to addDestroyable.
 */
package welrera.ru.debug_menu.presentation.presenter

import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import bank2.BankDataSource
import app.mvp.views.MainView

@InjectViewState
class DebugUserInfoPresenter: BaseMvpPresenter<MainView>() {

    private lateinit var userStorage: BankDataSource

    private var userDisposable: Disposable? = null
    private var listDisposable: Disposable? = null

    /**
     * Any error from the event stream switches the view to its empty state. This subscription is
     * not kept in a field, so it is never disposed here directly.
     */
    private fun loadCurrentUser() {
        addDestroyable(
                userStorage.observeEvents()
                        .subscribe(viewState::showDetails, { viewState.showEmpty() })
        )
    }

    // Loads the bank list first, then the accounts, whatever the outcome
    private fun loadUserDetails() {
        listDisposable.disposeIfNotDisposed()
        viewState.hideContent()
        // Keeps the value addDestroyable returns so the next call can dispose it.
        listDisposable = addDestroyable(
                userStorage.getBanks()
                        .applySingleSchedulers()
                        .subscribe({ bankList -> viewState.showCards(bankList); loadUsers() },
                                { error -> viewState.showFailure(error); loadUsers() })
        )
    }

    /**
     * Reached only from loadUserDetails' callbacks, and a failure here goes to showNetworkError
     * rather than showFailure.
     */
    private fun loadUsers() {
        userDisposable.disposeIfNotDisposed()
        viewState.showSuccess()
        userDisposable = addDestroyable(
                userStorage.getAccounts()
                        .applySingleSchedulers()
                        .subscribe({ accountList -> viewState.showOffers(accountList) },
                                { error -> viewState.showNetworkError(error) })
        )
    }

    override fun onFirstViewAttach() {
        viewState.showMessage(userStorage.getDefaultBankId())
        loadCurrentUser()
        loadUserDetails()
    }
}
