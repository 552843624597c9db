/*
 * Presents the dialog that creates a one-off statement, which is either downloaded or sent by
 * email. On first attach it clears the manager's filter, subscribes to filter changes and loads
 * the current filter, seeded with selectedAccountId when that is set. The latest filter, from
 * either a load or a change event, is kept in filter and shown. It also feeds the analytics event
 * sent before an email request. Download and email use separate disposables, so each one cancels
 * only a pending request of its own kind.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import app.analytics6.CommandListener
import statement.events.StatementFormEvent
import formats.StatementFormat
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.event.EventHolder as ChangeEvent
import app.statements.StatementFilter
import app.statements.StatementsManager
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.filter.view.ArchiveDialogView

@InjectViewState
class CreateStatementPresenter(private val statementsInteractor: StatementsManager,
                               private val analyticsTracker: CommandListener) :
    BaseMvpPresenter<ArchiveDialogView>() {

    private var createDisposable: Disposable? = null
    private var sendDisposable: Disposable? = null
    private var downloadDisposable: Disposable? = null
    private var filter: StatementFilter? = null

    var selectedAccountId: String? = null

    override fun onFirstViewAttach() {
        // Clearing first means the subscription and the initial load both begin from an emptied
        // filter rather than from any earlier state.
        statementsInteractor.clearFilter()

        statementsInteractor.subscribeToFilter(::onFilterChange).addDestroyableAlt()
        loadSelectedAccounts()
    }

    private fun loadSelectedAccounts() {
        createDisposable.disposeIfNotDisposed()
        viewState.hideProgress()
        // Preselect the account only when an id was passed in
        val data = statementsInteractor.getCurrentFilter(selectedAccountId?.takeIf {it.isNotEmpty()}?.let {
            // For example, "42" gives listOf("42"), while null or "" gives an empty list.
            listOf(it) } ?: emptyList()).applySingleSchedulers()
        createDisposable =
            data.subscribe(::onLoadSuccess, ::onLoadFailed).addDestroyableAlt()
    }

    private fun onLoadSuccess(data: StatementFilter) {
        this.filter = data
        viewState.showDialogInfo(data)

        // Cleared after use; loadSelectedAccounts runs only from onFirstViewAttach, so the id
        // seeds just that first load.
        selectedAccountId = null
    }

    private fun onLoadFailed(e: Throwable) {
        viewState.showError(e)
    }

    fun requestStatementDownload(statementFormat: StatementFormat, extended: Boolean) {
        // The view is told of success before the export starts; the real outcome arrives later
        // through showTransferDone or showLoadError.
        viewState.showSuccess()
        downloadDisposable.disposeIfNotDisposed()
        downloadDisposable =
            statementsInteractor.exportStatements(statementFormat, extended).applyCompletableSchedulers()
                .subscribe({ onDownloadFinished() }, ::onRequestDownloadingStatementFailed)
                .addDestroyableAlt()
    }

    fun clearStatementCache() {
        statementsInteractor.clearCache()
    }

    fun sendStatementByEmail(email: String,
                             message: String,
                             format: StatementFormat,
                             extended: Boolean) {
        // Tracked before the send and whatever its result; nothing is tracked while filter is
        // still null.
        trackStatementCreated(extended, format)

        viewState.showReturnedMessage()
        sendDisposable.disposeIfNotDisposed()
        sendDisposable =
            statementsInteractor.sendStatementsByEmail(format, true, email, message, extended)
                .applyCompletableSchedulers().subscribe({
                    onCreateFinished()
                }, ::onCreateOneShotStatementFailed)
                .addDestroyableAlt()
    }

    private fun trackStatementCreated(extended: Boolean, format: StatementFormat) {
        filter?.let {
            // The counts come from list sizes, so two syvinor and three bank accounts give 2 and
            // 3.
            StatementFormEvent(format, it.dateRange, it.syvinor.size,
                               extended, it.bankAccounts.size)
        }?.let(analyticsTracker::onCommand)
    }

    private fun onCreateFinished() {
        viewState.showArchivedMessage()
    }

    private fun onDownloadFinished() {
        viewState.showTransferDone()
    }

    private fun onCreateOneShotStatementFailed(e: Throwable) {
        viewState.showTransferError(e)
    }

    private fun onRequestDownloadingStatementFailed(e: Throwable) {
        viewState.showLoadError(e)
    }

    private fun onFilterChange(data: ChangeEvent<StatementFilter>) {
        // This assignment repeats what onLoadSuccess does, and that call also resets
        // selectedAccountId.
        this.filter = data.eventData
        onLoadSuccess(data.eventData)
    }
}
