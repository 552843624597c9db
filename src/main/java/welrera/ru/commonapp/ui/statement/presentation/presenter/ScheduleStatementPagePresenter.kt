/*
 * Drives a page of scheduled bank statements. On first attach it subscribes to filter changes and
 * checks the user's email state. Every list refresh goes through loadStatements, which joins
 * scheduled statements with bank accounts into StatementRequest items for the view.
 * exportStatements sends an analytics event, starts an export and reloads the list once the export
 * completes. Each running load or export is held in its own Disposable field, so a repeat call
 * disposes the previous one first.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import io.reactivex.disposables.Disposable
import app.analytics6.CommandListener
import app.filter.view.ChatListView
import app.statements.StatementFilter
import app.statements.StatementsManager
import statement.events.ScheduleAddEvent
import formats.StatementFormat
import io.reactivex.Single
import statement.schedule.ScheduledBankStatement
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ui.statements.StatementRequest

@InjectViewState
class ScheduleStatementPagePresenter(
    private val statementInteractor: StatementsManager,
    private val accountContext: AccountState,
    private val analyticsTracker: CommandListener,
) : BaseMvpPresenter<ChatListView>() {
    private var loadDisposable: Disposable? = null
    private var scheduleDisposable: Disposable? = null
    private var firstAttachDisposable: Disposable? = null
    var statementFilter: StatementFilter? = null

    private fun loadStatements() {
        // Disposes any earlier load still running, so only the latest load reports to the view.
        loadDisposable.disposeIfNotDisposed()
        viewState.hideEmpty()

        // Single.zip runs the join only after both lists arrive; an error from either request goes
        // to onLoadStatementListFailed instead.
        val statementsObservable = Single.zip(
            statementInteractor.getScheduledBankStatements(),
            statementInteractor.getBankAccounts()
        ) { list1: List<ScheduledBankStatement>, list2: List<BankAccount> -> zipStatementsWithAccounts(list1, list2) }

        val observable = statementsObservable.applyObservableSchedulers()

        loadDisposable = addDestroyableAlt(
            observable.subscribe(::onLoadStatementListSuccess, ::onLoadStatementListFailed)
        )
    }

    private fun onLoadStatementListSuccess(list: List<StatementRequest>) {
        viewState.showItems(list)
    }

    private fun onLoadStatementListFailed(error: Throwable) {
        viewState.showError(error)
    }

    private fun onScheduleStatementFailed(error: Throwable) {
        viewState.showFailure(error)
    }

    companion object {
        // Pairs each scheduled statement with the accounts it covers.
        private fun zipStatementsWithAccounts(
            statementList: List<ScheduledBankStatement>,
            bankAccountList: List<BankAccount>
        ): MutableList<StatementRequest> {
            // Statement order and, within each statement, the order of bankAccountList are kept.
            // Ids with no matching account are dropped: accountIds [2, 5] against accounts with
            // ids 1, 2 and 3 gives a request holding only account 2. A statement that matches no
            // account still gets a request with an empty list.
            val requests: MutableList<StatementRequest> = mutableListOf()
            for (statement in statementList) {
                val accounts: MutableList<BankAccount> = mutableListOf()
                for (account in bankAccountList) {
                    if (statement.accountIds.contains(account.id)) {
                        accounts.add(account)
                    }
                }

                requests.add(
                    StatementRequest(
                        statement,
                        accounts
                    )
                )
            }
            return requests
        }
    }

    private fun updateAccountState() {
        val userInfo = accountContext.userInfo
        // A missing userInfo or emailConfirmed counts as unconfirmed; toBoolean returns true only
        // for the text "true" in any letter case.
        val emailConfirmed = (userInfo?.emailConfirmed ?: "false").toBoolean()
        val email = userInfo?.email
        viewState.setButtonsEnabled(!email.isNullOrEmpty(), emailConfirmed)
        // Without a confirmed email the list is not loaded here, but filter changes subscribed in
        // onFirstViewAttach still call loadStatements.
        if (emailConfirmed) {
            loadStatements()
        }
    }

    private fun onScheduleStatementComplete() {
        // The view is reset to its no-data state before the reload fills it with the fresh list.
        viewState.showNoData()
        loadStatements()
    }

    private fun sendAddSchedulerEvent(statementFormat: StatementFormat, detailed: Boolean) {
        // No event is sent while statementFilter is null; repeatType and the bankAccounts count
        // are read from that filter.
        statementFilter?.run {
            analyticsTracker.onCommand(
                ScheduleAddEvent(
                    format = statementFormat,
                    withAttachments = detailed,
                    repeatType,
                    bankAccounts.size
                )
            )
        }
    }

    fun exportStatements(statementFormat: StatementFormat, detailed: Boolean, content: Boolean) {
        // The event is sent before the export starts, so it is recorded even if the export fails.
        sendAddSchedulerEvent(statementFormat, detailed)
        scheduleDisposable.disposeIfNotDisposed()
        viewState.showCompleted()
        scheduleDisposable = addDestroyableAlt(
            statementInteractor.exportAllStatements(statementFormat, detailed, content)
                .applyCompletableSchedulers()
                .subscribe({ onScheduleStatementComplete() },
                    ::onScheduleStatementFailed)
        )
    }

    override fun onFirstViewAttach() {
        // The filter subscription is made first, then updateAccountState sets the buttons and
        // loads once if the email is confirmed.
        firstAttachDisposable = addDestroyableAlt(
            statementInteractor.subscribeToFilterState({ loadStatements() })
        )
        updateAccountState()
    }
}
