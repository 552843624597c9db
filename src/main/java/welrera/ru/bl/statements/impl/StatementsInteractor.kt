package welrera.ru.bl.statements.impl

import bankaccounts.BankAccountsApi
import company.Obdator
import app.company.CompanyManager
import io.reactivex.disposables.Disposable
import app.event.EventHolder
import app.event.LoadResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange
import app.sytalio.SytaLioRepository
import app.sytalio.TransactionsListPage as TransactionListItem
import statement.schedule.ScheduledBankStatement
import io.reactivex.android.schedulers.AndroidSchedulers
import formats.StatementFormat
import app.statements.StatementFilter
import app.statements.StatementsManager
import app.statementsrepository.StatementsRepository

/**
 * Бизнес-логика экрана выписок.
 *
 * Хранит активный фильтр выписки и его черновик, экспортирует и отправляет выписки,
 * работает с запланированными выписками и загружает страницы платёжных операций.
 */

class StatementsInteractor(
    private val statementsRepository: StatementsRepository,
    private val bankAccountService: BankAccountsApi,
    private val changeCompanyService: CompanyManager,
    private var transactionsService: SytaLioRepository
) : StatementsManager {

    /**
     * Setters edit only draftState. Exports and page search read committedState, so draft edits
     * take effect only after resetFilter copies the draft into it.
     */
    private var committedState: StatementFilter = StatementFilter()
    private var draftState: StatementFilter = committedState.toBuilder().build()

    /**
     * PublishSubject does not replay, so a subscriber only receives filters emitted after it
     * subscribes.
     */
    private val filterSubject = PublishSubject.create<EventHolder<StatementFilter>>()
    private val statementStateSubject = PublishSubject.create<EventHolder<StatementFilter>>()
    private val statementChangeSubject = PublishSubject.create<LoadResult>()

    fun emitFilterState() {
        filterSubject.onNext(EventHolder(committedState))
    }

    fun emitDraftState() {
        statementStateSubject.onNext(EventHolder(draftState))
    }

    /**
     * Если в активном фильтре нет счетов, создаёт фильтр заново: счета из списка предпочтительных
     * (или основной счёт), без контрагентов, с периодом по умолчанию и ежемесячным повтором.
     * Иначе только заменяет счета на предпочтительные, если они заданы.
     */
    private fun applyBankAccountFilter(
        bankAccountList: List<BankAccount>,
        preferredBankAccountIdList: List<String>
    ): Single<StatementFilter> {
        // The empty-accounts branch is checked first, so preferred ids replace the accounts only
        // when the active filter already has some.
        when {
            committedState.bankAccountSet.isEmpty() -> {
                // Uses the main account if there is one, otherwise the first open account. If no
                // accounts are open it is null and the filter gets no accounts and no default.
                val mainAccount = bankAccountList.find { account -> account.isMainAccount() }
                val defaultAccount = mainAccount ?: bankAccountList.firstOrNull()
                committedState =
                    if (preferredBankAccountIdList.isNotEmpty()) {
                        // Keeps only open accounts whose id is in the preferred list. For open A,
                        // B, C and preferred ["B", "X"] the set is {B}. If no id matches, the set
                        // is empty.
                        StatementFilter.Builder(
                            bankAccountList
                                .filter { account -> preferredBankAccountIdList.contains(account.id) }
                                .toMutableSet(),
                            mutableSetOf<Obdator>(),
                            DateRange.defaultRange(),
                            StatementFilter.RepeatType.Monthly,
                            defaultAccount
                        ).build()
                    } else {
                        StatementFilter.Builder(
                            mutableSetOf<BankAccount>()
                                .apply { defaultAccount?.let { acc -> add(acc) } },
                            mutableSetOf<Obdator>(),
                            DateRange.defaultRange(),
                            StatementFilter.RepeatType.Monthly,
                            defaultAccount
                        ).build()
                    }
                // The draft is re-synced fully only when the filter was rebuilt. In the preferred-ids
                // branch only the draft's accounts are updated.
                draftState = committedState.toBuilder().build()
            }

            preferredBankAccountIdList.isNotEmpty() -> {
                committedState = committedState.toBuilder()
                    .setBankAccounts(
                        bankAccountList
                            .filter { account -> preferredBankAccountIdList.contains(account.id) }
                            .toMutableSet()
                    )
                    .build()
                draftState = draftState.toBuilder()
                    .setBankAccounts(committedState.bankAccountSet.toMutableSet())
                    .build()
            }
        }
        // Returns the active filter even when neither branch changed it. Nothing is emitted to
        // subscribers here.
        return Single.just(committedState)
    }

    /**
     * Сбрасывает все фильтры к состоянию по умолчанию.
     */
    override fun clearFilter() {
        // No event is emitted, so subscribers are not told about the reset.
        committedState = StatementFilter()
        draftState = committedState.toBuilder().build()
    }

    /**
     * Добавляет (выбирает) банковский счёт в черновик фильтра.
     */
    override fun selectBankAccount(bankAccount: BankAccount) {
        draftState =
            draftState.toBuilder().addBankAccount(bankAccount)
                .build()
        emitDraftState()
    }

    /**
     * Удаляет банковский счёт из черновика фильтра.
     */
    override fun setBankAccount(bankAccount: BankAccount) {
        draftState =
            draftState.toBuilder().removeBankAccount(bankAccount)
                .build()
        emitDraftState()
    }

    /**
     * Применяет черновой фильтр и делает его активным.
     */
    override fun resetFilter() {
        // Commits the draft and notifies filter subscribers. The draft stays as it is.
        committedState =
            draftState.toBuilder().build()
        emitFilterState()
    }

    /**
     * Очищает контрагентов в черновике фильтра.
     */
    override fun saveFilter() {
        draftState =
            draftState.toBuilder().clearSyvinor()
                .build()
        emitDraftState()
    }

    /**
     * Сбрасывает активный фильтр: оставляет только счёт по умолчанию,
     * очищает контрагентов и ставит период по умолчанию.
     */
    override fun clearCache() {
        // Keeps the repeat type and the default account. With no default the account set becomes
        // empty, so the next getCurrentFilter rebuilds the whole filter.
        committedState = committedState.toBuilder().setBankAccounts(
            committedState.defaultBankAccount?.let { acc ->
                mutableSetOf(
                    acc
                )
            } ?: mutableSetOf<BankAccount>())
            .setSyvinor(mutableSetOf())
            .setDateRange(DateRange.defaultRange())
            .build()
        // Discards any unapplied draft edits.
        draftState = committedState.toBuilder().build()
        emitFilterState()
    }

    /**
     * Возвращает текущий черновой фильтр пользователя.
     */
    override fun getFilter(): StatementFilter = draftState

    /**
     * Подписывается на изменения фильтра.
     * @param onFilterChange колбэк, вызываемый при изменении
     * @return объект подписки
     */
    override fun subscribeToFilter( onFilterChange: (EventHolder<StatementFilter>) -> Unit ): Disposable {
        // Callbacks run on the main thread whatever thread emitted.
        return filterSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { filterState -> onFilterChange(filterState) }
    }

    /**
     * Возвращает список запланированных выписок.
     */
    override fun getScheduledBankStatements(): Single<List<ScheduledBankStatement>> =
        statementsRepository.getScheduledBankStatements()

    /**
     * Удаляет запланированную выписку по ID.
     * @param statementId идентификатор выписки
     */
    override fun deleteScheduledBankStatementById(statementId: String): Completable =
        statementsRepository.deleteScheduledBankStatementById(statementId)

    /**
     * Применяет filterAvailableAccounts к черновику фильтра.
     */
    override fun refresh() {
        draftState =
            draftState.toBuilder().filterAvailableAccounts()
                .build()
        emitDraftState()
    }

    /**
     * Обновляет контрагента в черновике фильтра.
     */
    override fun addObdator(obdator: Obdator) {
        draftState =
            draftState.toBuilder().addObdator(obdator)
                .build()
        emitDraftState()
    }

    /**
     * Сбрасывает черновик фильтра к активному фильтру.
     */
    override fun clearSyvinor() {
        // No event is emitted for this change.
        draftState = committedState.toBuilder().build()
    }

    /**
     * Обновляет контрагента в черновике фильтра.
     */
    override fun removeObdator(obdator: Obdator) {
        draftState =
            draftState.toBuilder().removeObdator(obdator)
                .build()
        emitDraftState()
    }

    /**
     * Задаёт диапазон дат для фильтра выписки.
     * @param dateRange объект DateRange с from/to
     */
    override fun setDateRange(dateRange: DateRange) {
        draftState =
            draftState.toBuilder().setDateRange(dateRange)
                .build()
        emitDraftState()
    }

    /**
     * Экспортирует выписку по активному фильтру.
     * @param format формат
     * @param includeDocuments вкл. документы
     * @return Completable
     */
    override fun exportStatements(
        format: StatementFormat,
        includeDocuments: Boolean
    ): Completable {
        // Uses the active filter, so unapplied draft edits are not exported.
        return statementsRepository.exportStatements(
            changeCompanyService.getActiveCompanyId(),
            committedState.bankAccountNames,
            format,
            includeDocuments,
            committedState.obdatorNames,
            committedState.dateRange.dateFrom,
            committedState.dateRange.dateTo
        )
    }

    /**
     * Задаёт тип повторения в черновике фильтра.
     * @param repeatType тип повторения
     */
    override fun setRepeatType(repeatType: StatementFilter.RepeatType) {
        draftState =
            draftState.toBuilder().setRepeatType(repeatType)
                .build()
        emitDraftState()
    }

    /**
     * Экспортирует отдельную запланированную выписку.
     * @param statementId ID выписки
     * @param format формат
     * @param includeDocuments включить документы
     * @param skipIfNoPayments не отправлять, если нет платежей
     * @return Completable
     */
    override fun exportScheduledStatement(
        statementId: String,
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean
    ): Completable = statementsRepository.exportScheduledStatement(
        statementId,
        changeCompanyService.getActiveCompanyId(),
        committedState.bankAccountNames,
        format,
        includeDocuments,
        skipIfNoPayments,
        committedState.repeatType.name
    )

    /**
     * Экспортирует все запланированные выписки.
     * @param format формат
     * @param includeDocuments включить документы
     * @param skipIfNoPayments пропускать пустые
     * @return Completable
     */
    override fun exportAllStatements(
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean
    ): Completable {
        return statementsRepository.exportAllStatements(
            changeCompanyService.getActiveCompanyId(),
            committedState.bankAccountNames,
            format,
            includeDocuments,
            skipIfNoPayments,
            committedState.repeatType.name
        )
    }

    /**
     * Принудительная перезагрузка выписки.
     */
    override fun reload() {
        // The empty LoadResult only signals subscribers to reload. It carries no data.
        statementChangeSubject.onNext(LoadResult())
    }

    /**
     * Загружает следующую страницу платёжных операций.
     * @param nextPageId идентификатор следующей страницы
     * @return Single с результатом загрузки
     */
    override fun loadStatementsPage(nextPageId: String): Single<TransactionListItem> = transactionsService.loadNextPage(nextPageId)

    /**
     * Подписывается на изменения состояния выписки (обновление).
     * @param onStatementChange колбэк, вызываемый при перезагрузке
     */
    override fun subscribeToFilterState( onStatementChange: (LoadResult) -> Unit  ): Disposable =
        statementChangeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { statementState -> onStatementChange(statementState) }

    /**
     * Возвращает актуальный фильтр выписки.
     */
    override fun getCurrentFilter(preferredBankAccountIdList: List<String>): Single<StatementFilter> =
        bankAccountService.getOpenBankAccounts()
            .flatMap { bankAccountList ->
                applyBankAccountFilter(bankAccountList, preferredBankAccountIdList)
            }

    /**
     * Загружает платёжные операции по активному фильтру.
     */
    override fun getCurrentPage(): Single<TransactionListItem> = transactionsService.searchDocuments(committedState)

    override fun getBankAccounts(): Single<List<BankAccount>> = bankAccountService.getOpenBankAccounts()

    override fun setBankAccounts(bankAccountList: List<BankAccount>) {
        // Converting to a set drops duplicate accounts.
        draftState = draftState.toBuilder().setBankAccounts(bankAccountList.toHashSet())
            .build()
        emitDraftState()
    }

    /**
     * Sends the active filter's accounts, syvinor and dates, not the draft's.
     */
    override fun sendStatementsByEmail( format: StatementFormat,
                                        sendEmail: Boolean,
                                        email: String,
                                        emailMessage: String,
                                        includeDocuments: Boolean
    ): Completable {
        return statementsRepository.sendStatementsByEmail(
            changeCompanyService.getActiveCompanyId(),
            committedState.bankAccountNames,
            format,
            sendEmail,
            email,
            emailMessage,
            includeDocuments,
            committedState.obdatorNames,
            committedState.dateRange.dateFrom,
            committedState.dateRange.dateTo
        )
    }
}
