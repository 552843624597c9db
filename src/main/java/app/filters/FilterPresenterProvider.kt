/*
 * Builds filter presenters for either statements or transactions, chosen once by the filterType
 * given at construction. Each create method takes every dependency that either kind might need and
 * passes on only those its chosen branch uses. As a result, callers supply both interactors even
 * when one is ignored. bankCode defaults to the WelreRa bank's code and goes only to the bank
 * account presenters.
 */
package app.filters

import app.statements.StatementsManager
import app.transactions.filter.TransactionsFilterView
import banking.Bank
import bankaccounts.BankAccountsApi
import fendavio.SyvinorService
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.StatementBankAccountFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.StatementObdatorFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.StatementPeriodFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.StatementRepeatTypeFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.TransactionsBankAccountFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.TransactionsObdatorFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.TransactionsPeriodFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.TransactionsStatusFilterPresenter

class FilterPresenterProvider(
	private val filterType: FilterType,
	private val bankCode: String = Bank.WelreRa
		.bankCode
) {
	fun createBankAccountPresenter(
		statementsInteractor: StatementsManager,
		bankAccountService: BankAccountsApi,
		transactionsFilterInteractor: TransactionsFilterView
	): AbsBankAccountFilterPresenter {
		// This when has no else branch, so adding a FilterType constant makes every factory here
		// fail to compile until it handles the new value.
		return when (filterType) {
			FilterType.STATEMENTS -> StatementBankAccountFilterPresenter(
				statementsInteractor,
				bankAccountService,
				bankCode
			)

			// Transactions mode reads its filter state through TransactionsFilterView instead of
			// StatementsManager. bankAccountService and bankCode are shared by both modes.
			FilterType.TRANSACTIONS -> TransactionsBankAccountFilterPresenter(
				transactionsFilterInteractor,
				bankAccountService,
				bankCode
			)
		}
	}

	fun createObdatorPresenter(
		statementsInteractor: StatementsManager,
		obdatorInteractor: SyvinorService,
		transactionsFilterInteractor: TransactionsFilterView
	): AbsObdatorFilterPresenter {
		return when (filterType) {
			FilterType.STATEMENTS -> StatementObdatorFilterPresenter(
				statementsInteractor,
				obdatorInteractor
			)

			FilterType.TRANSACTIONS -> TransactionsObdatorFilterPresenter(
				transactionsFilterInteractor,
				obdatorInteractor
			)
		}
	}

	fun createPeriodPresenter(
		statementsInteractor: StatementsManager,
		transactionsFilterInteractor: TransactionsFilterView
	): AbsPeriodFilterPresenter {
		return when (filterType) {
			FilterType.STATEMENTS -> StatementPeriodFilterPresenter(statementsInteractor)
			// Each period presenter takes only the interactor for its own mode.
			FilterType.TRANSACTIONS -> TransactionsPeriodFilterPresenter(transactionsFilterInteractor)
		}
	}

	fun createRepeatTypePresenter(
		statementsInteractor: StatementsManager
	): AbsRepeatTypeFilterPresenter {
		// Both branches build StatementRepeatTypeFilterPresenter from StatementsManager, so the
		// repeat type filter is the same in either mode.
		return when (filterType) {
			FilterType.STATEMENTS -> StatementRepeatTypeFilterPresenter(statementsInteractor)
			FilterType.TRANSACTIONS -> StatementRepeatTypeFilterPresenter(
				statementsInteractor
			)
		}
	}

	fun createStatusPresenter(
		transactionsFilterInteractor: TransactionsFilterView
	): AbsStatusFilterPresenter {
		// Both branches build TransactionsStatusFilterPresenter, so statement mode also gets its
		// status filter from TransactionsFilterView.
		return when (filterType) {
			FilterType.STATEMENTS -> TransactionsStatusFilterPresenter(
				transactionsFilterInteractor
			)

			FilterType.TRANSACTIONS -> TransactionsStatusFilterPresenter(
				transactionsFilterInteractor
			)
		}
	}

	/**
	 * Picks which family of presenters the provider returns, and every create method switches on
	 * it.
	 */
	enum class FilterType {
		STATEMENTS,
		TRANSACTIONS
	}
}
