/*
 * Presents the edit and delete flow for a scheduled statement, backed by StatementsManager. On
 * first attach it subscribes to filter changes, then pushes accounts and period into the manager
 * and resets its filter. Each filter change reloads the current filter and shows it, and the first
 * successful load clears period and accounts. Update and delete share one disposable, so starting
 * either cancels a pending one. On success the manager is reloaded before the result is shown.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import formats.StatementFormat
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.statements.StatementFilter
import app.statements.StatementsManager
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.filter.view.ArchiveView

@InjectViewState
class ChangeScheduledStatementPresenter(private val statementsInteractor: StatementsManager) :
    BaseMvpPresenter<ArchiveView>() {

    /**
     * Shared by update and delete, so only the most recent change request stays subscribed.
     */
    private var changeDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null

    var accounts: List<BankAccount> = emptyList()
    /**
     * Starts as Monthly; when it is null, saveSchedule pushes nothing, and that includes the
     * accounts.
     */
    var period: StatementFilter.RepeatType? = StatementFilter.RepeatType.Monthly

    override fun onFirstViewAttach() {
        // Reload the filter model whenever the shared filter changes
        loadDisposable = statementsInteractor.subscribeToFilter { loadFilterModel() }
            .addDestroyableAlt()

        // This runs after the subscription exists, so any filter change that resetFilter causes
        // reaches loadFilterModel.
        saveSchedule()
    }

    private fun saveSchedule() {
        period?.let {
            statementsInteractor.setBankAccounts(accounts)
            statementsInteractor.setRepeatType(it)
            statementsInteractor.resetFilter()
        }
    }

    private fun loadFilterModel() {
        // Cancels an unfinished load so that a stale filter cannot be shown after a newer one.
        filterDisposable.disposeIfNotDisposed()
        viewState.hideProgress()
        filterDisposable =
            statementsInteractor.getCurrentFilter().applySingleSchedulers()
                .subscribe(::onLoadFilterModelSuccess, ::onLoadFilterModelFailed)
                .addDestroyableAlt()
    }

    private fun onLoadFilterModelSuccess(data: StatementFilter) {
        viewState.showDialogInfo(data)
        // The initial schedule is applied only once
        period = null
        accounts = emptyList()
    }

    private fun onLoadFilterModelFailed(e: Throwable) {
        viewState.showError(e)
    }

    fun updateScheduledStatement(statementId: String,
                                 format: StatementFormat,
                                 sendEmail: Boolean,
                                 enable: Boolean) {
        changeDisposable.disposeIfNotDisposed()
        viewState.showArchiveDialog()
        changeDisposable =
            statementsInteractor.exportScheduledStatement(statementId, format, sendEmail, enable)
                .applyCompletableSchedulers()
                .subscribe({ onRequestFinished() }, ::onChangeFailed)
                .addDestroyableAlt()
    }

    fun deleteScheduledStatement(statementId: String) {
        changeDisposable.disposeIfNotDisposed()
        viewState.showArchiveDialog()
        changeDisposable =
            statementsInteractor.deleteScheduledBankStatementById(statementId)
                .applyCompletableSchedulers()
                .subscribe({ onRequestFinished() }, ::onChangeFailed)
                .addDestroyableAlt()
    }

    private fun onRequestFinished() {
        // Reloads the manager's data before reporting success, and this is the same for both
        // update and delete.
        statementsInteractor.reload()
        viewState.showArchiveSuccess()
    }

    private fun onChangeFailed(e: Throwable) {
        viewState.showArchiveError(e)
    }
}
