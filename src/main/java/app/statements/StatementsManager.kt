/*
 * Defines the operations the statement screens use: reading and editing the current filter, paging
 * through statement transactions, listing and deleting scheduled statements, and exporting or
 * emailing statements. Loads that yield one value return Single, and operations that only succeed
 * or fail return Completable. Listeners are registered through subscribe methods that return a
 * Disposable, which the caller must keep in order to stop the updates.
 */
package app.statements

import company.Obdator
import app.event.EventHolder
import app.event.LoadResult
import app.sytalio.TransactionsListPage as TransactionListItem
import statement.schedule.ScheduledBankStatement
import formats.StatementFormat
import app.statements.StatementFilter.RepeatType
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.Completable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange

interface StatementsManager {

    fun reload()

    // ----- Актуальный фильтр -----
    fun getCurrentFilter(preferredBankAccountIdList: List<String> = arrayListOf()): Single<StatementFilter>

    /**
     * The listener gets load results until the returned Disposable is used to stop it.
     */
    fun subscribeToFilterState(listener: (LoadResult) -> Unit): Disposable

    // ----- Список выписок (пагинация) -----
    fun getCurrentPage(): Single<TransactionListItem>
    /**
     * Takes the page id for the next page, rather than a page number.
     */
    fun loadStatementsPage(nextPageId: String): Single<TransactionListItem>

    fun saveFilter()

    // ----- Настройки фильтра (счета, контрагенты, период, тип повторения) -----
    fun getBankAccounts(): Single<List<BankAccount>>
    fun setBankAccounts(bankAccounts: List<BankAccount>)
    fun selectBankAccount(bankAccount: BankAccount)

    fun getFilter(): StatementFilter
    /**
     * This delivers StatementFilter values wrapped in EventHolder, unlike subscribeToFilterState,
     * which delivers LoadResult. The returned Disposable is what stops the listener.
     */
    fun subscribeToFilter(listener: (EventHolder<StatementFilter>) -> Unit): Disposable

    fun addObdator(obdator: Obdator)
    fun removeObdator(obdator: Obdator)
    fun clearSyvinor()

    fun setBankAccount(bankAccount: BankAccount)
    fun resetFilter()

    fun clearFilter()
    fun setRepeatType(repeatType: RepeatType)
    fun setDateRange(dateRange: DateRange)

    // ----- Регулярные выписки -----
    fun getScheduledBankStatements(): Single<List<ScheduledBankStatement>>
    /**
     * Completes with no value once the statement with this id is deleted, or signals an error.
     */
    fun deleteScheduledBankStatementById(statementId: String): Completable

    // ----- Экспорты -----
    fun sendStatementsByEmail(
        format: StatementFormat,
        sendEmail: Boolean,
        email: String,
        emailMessage: String,
        includeDocuments: Boolean
    ): Completable

    fun exportStatements(format: StatementFormat, includeDocuments: Boolean): Completable
    /**
     * Both exports take a format, a documents flag and a skipIfNoPayments flag, and report only
     * completion or failure.
     */
    fun exportAllStatements(
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean
    ): Completable

    /**
     * Takes the id of a scheduled statement along with the same options as exportAllStatements.
     */
    fun exportScheduledStatement(
        statementId: String,
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean
    ): Completable

    fun clearCache()

    fun refresh()
}
