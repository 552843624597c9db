/*
 * Builds the stream of blocks shown under the total balance for one bank code. Three sources are
 * joined with combineLatest: block state filtered to the active company, a block derived from this
 * bank's cards, and the company debts alert. Nothing is emitted until all three have emitted, and
 * each later emission from any of them recomputes the result. The card branch picks one block by a
 * fixed priority: pending money, then overdraft, then credit line. Credit-line data is fetched on
 * demand and written into the shared account state, and clickable blocks log an analytics event
 * before calling the navigator.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl

import analytics.credit.OpenedCreditEvent
import analytics.landing.LandingOpenedEvent
import app.analytics6.CommandListener
import app.card.layer.OpenedCreditLayer
import app.card.layer.OpenedOverdraftLayer
import app.company.CompanyBlocksState
import app.company.CompanyDebtsState
import app.company.CompanyManager
import app.company.blocking.BlockingInfo
import app.company.blocking.CompanyDebtsAlert
import app.events.CreditType
import banking.Bank
import bankaccounts.CardsRepository
import creditline.CreditLineApi
import io.reactivex.Observable
import io.reactivex.functions.Function3
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.AdditionalInfoBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.BlockData
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.BlockingBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.EmptyBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.NotificationInfo
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.PlainBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TextBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceEventSource
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.toNotificationType
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers

class TotalBalanceViewImpl(
	private val bankCode: String,
	private val companyBlocksService: CompanyBlocksState,
	private val changeCompanyService: CompanyManager,
	private val bankAccountsService: CardsRepository,
	private val analyticsTracker: CommandListener,
	private val creditLineInteractor: CreditLineApi,
	private val accountContext: AccountState,
	private val companyDebtsService: CompanyDebtsState,
	private val router: TotalBalanceEventSource.TotalBalanceNavigator,
) : TotalBalanceEventSource {

	/**
	 * Adapts combineStates to the RxJava three-argument combiner, so the argument order must match
	 * the order of the sources passed to combineLatest.
	 */
	private val combiner = Function3<BlockingInfo, BlockData, CompanyDebtsAlert, BlockData> { blockingInfo, additionalInfo, companyDebtsAlert ->
		combineStates(blockingInfo, additionalInfo, companyDebtsAlert)
	}

	override val events: Observable<BlockData>
		get() {
			// The active company id is read at each emission, so blocks that belong to any other
			// company are dropped.
			val companyBlocksStream = companyBlocksService
				.observeBlocks()
				.filter { it.companyId == changeCompanyService.getActiveCompanyId() }

			return Observable.combineLatest(
				companyBlocksStream,
				accountsStream(),
				companyDebtsService.observeDebtsInfo(),
				combiner
			)
		}

	private fun combineStates(
		blockingInfo: BlockingInfo,
		additionalInfo: BlockData,
		companyDebtsAlert: CompanyDebtsAlert
	): BlockData {
		// A notification is built only when the debts alert carries a style, and its action opens
		// refill details through the navigator.
		val notificationInfo = if (companyDebtsAlert.hasStyle) NotificationInfo(
			"",
			companyDebtsAlert.text,
			companyDebtsAlert.actionText,
			companyDebtsAlert.notificationStyle.toNotificationType(),
			router::openRefillDetail
		) else null

		// These checks apply only to WelreRa. A suspicious block wins and hides the debts
		// notification. A daily-limit block keeps it.
		return when {
			bankCode == Bank.WelreRa.bankCode && blockingInfo.isSuspicious -> BlockingBlock(
				blockingInfo, null
			)
			bankCode == Bank.WelreRa.bankCode && blockingInfo.isDailyLimitBlocked -> {
				BlockingBlock(blockingInfo, notificationInfo)
			}
			else -> {
				// The accounts block is mutated in place and returned. combineLatest passes the
				// last accounts block again on every blocks or debts emission, so this same object
				// has its notification overwritten each time.
				additionalInfo.setNotificationInfo(notificationInfo)
				additionalInfo
			}
		}
	}

	private fun accountsStream(): Observable<BlockData> {
		return bankAccountsService
			.observeCards()
			.map { accounts -> accounts.filterNot { it.bankCode != bankCode } }
			.flatMap { list ->
				when {
					// A single account goes through the single-account checks, which include
					// suspension and active blocks. Several accounts skip those checks, and an
					// empty list gives a PlainBlock.
					list.size == 1 -> balanceForAccount(list[0])
					list.size > 1 -> balanceForAccounts(list)
					else -> Observable.just(PlainBlock())
				}
			}
	}

	private fun balanceForAccounts(bankAccounts: List<BankAccount>): Observable<BlockData> {
		//если есть положительный остаток по счетам - вперёд в приорртетете
		val positiveAccount = bankAccounts.find { it.moneyWaitingAdd!! > 0 }

		//иначе если есть овердрафт - его остаток
		val overdraftAccount = bankAccounts.find { it.hasOverdraftAccNumber }

		return when {
			positiveAccount != null -> positiveBalance(positiveAccount)
			overdraftAccount != null -> overdraftBalance(overdraftAccount)
			// The credit line is the last fallback and is read from the current company at call
			// time.
			changeCompanyService.getCurrentCompany()?.hasCreditLine == true -> creditLineBalance()
			else -> Observable.just(PlainBlock())
		}
	}

	/**
	 * Branches are tried in order and the first true one wins, so a cancelled suspension hides
	 * even an active block or pending money.
	 */
	private fun balanceForAccount(bankAccount: BankAccount): Observable<BlockData> = when {
		//если стоит пометка, что приостановление отменено
		bankAccount.suspensionWasCanceled!! -> Observable.just(EmptyBlock())

		// A zero block shows the suspension text and any other active block shows the restriction
		// text. Neither block is clickable.
		bankAccount.hasActiveBlock() -> Observable.just(TextBlock(
			if (bankAccount.hasActiveZeroBlock()) "Приостановление по счёту" else "Ограничения по счёту"))

		bankAccount.moneyWaitingAdd!! > 0 -> positiveBalance(bankAccount)

		bankAccount.hasOverdraftAccNumber -> overdraftBalance(bankAccount)

		changeCompanyService.getCurrentCompany()?.hasCreditLine == true -> creditLineBalance()

		else -> Observable.just(PlainBlock())
	}

	/**
	 * This is reached only after hasCreditLine was seen true, which needs a current company. If
	 * none exists at this point, the !! throws.
	 */
	private fun creditLineBalance(): Observable<BlockData> = creditLineInteractor.getCreditLine(changeCompanyService
			.getCurrentCompany()!!.creditLine.id)
		.applyObservableSchedulers()
		.toObservable()
		.map { creditLine ->
			val amount = MoneyFormatter.formatWithCurrencySymbol(creditLine.limitFree, "RUR", true)
			// As a side effect of the mapping, the fetched line is written into the selected
			// account info. The write is skipped when no account is selected.
			accountContext.selectedAccountInfo?.creditLine = creditLine
			AdditionalInfoBlock("+ $amount", "кредитный лимит", listener = {
				when {
					// The credit type only chooses the analytics event, and navigation to the
					// credit line happens for every type.
					creditLine.creditType == CreditType.MODUL_CREDIT -> {
						analyticsTracker.onCommand(OpenedCreditEvent("Main"))
					}
					creditLine.creditType == CreditType.KZN -> {
						analyticsTracker.onCommand(LandingOpenedEvent(
							LandingOpenedEvent.LandingAction.OpenedDetailsLayer, "Main"
						))
					}
					else -> {
						analyticsTracker.onCommand(OpenedCreditLayer("Main"))
					}
				}
				router.openCreditLine(creditLine.id)
			})
		}

	/**
	 * Pending money is shown without a click listener, unlike the overdraft and credit-line
	 * blocks.
	 */
	private fun positiveBalance(bankAccount: BankAccount): Observable<BlockData> = Observable
		.just(
			AdditionalInfoBlock(
				"+ " + MoneyFormatter.formatWithCurrencySymbol(bankAccount.moneyWaitingAdd,
					bankAccount.currency, true), "ожидает зачисления")
		)

	private fun overdraftBalance(bankAccount: BankAccount): Observable<BlockData> = Observable
		.just(
			AdditionalInfoBlock(
				"+ " + MoneyFormatter.formatWithCurrencySymbol(bankAccount.overdraftLimit, bankAccount.currency, true),
				"овердрафт", listener = {
				analyticsTracker.onCommand(OpenedOverdraftLayer("Main"))
				router.showOverdraftInfo()
			})
		)
}
