/*
 * Drives a payment form to a obdator: on the first view attach it binds validators, loads the
 * user's active accounts together with a document number, applies a transaction passed in the
 * screen params and loads the obdator by id, which in turn loads its bank details. Validator
 * callbacks, bundle restores and the async loaders all write into transactionRequest, and
 * currentType and action decide which fields the view shows. Commission and credit line work is
 * handed to delegates that are attached in init and read the presenter's state through lambdas.
 * Sending runs in a fixed chain: onValidationResults, then the server check of the payment
 * purpose, then sendPayment.
 */
package welrera.ru.payments.obdator_payments.ui

import app.analytics6.AnalyticsTracker

import android.os.Bundle

import bank3.BankInfo

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.commission.CommissionService

import syvinor.ObdatorBank
import syvinor.ObdatorBankAccount
import syvinor.ObdatorCard

import payment.delegate.PaymentFeatureDelegate

import app.dto.payment.PaymentPurposeValidation

import app.payment.analytics.CreatedPaymentEvent

import bridevel.RallaRexFeature

import app.payments.format.PaymentPurposeFormatter
import app.payments.format.createSummary
import app.payments.format.fillBankDetails
import app.payments.format.fillCounterparty
import app.payments.format.fillFromTransaction
import app.payments.format.fillObdatorInfo
import app.payments.format.fillOptionalBankFields
import app.payments.format.fillIncomeType
import app.payments.format.fillSelectedAccount
import app.payments.format.PaymentUtils.editPaymentTypes
import app.payments.format.PaymentUtils.getNdsOptions as getNdsTypes
import app.payments.format.PaymentUtils.newPaymentTypes
import app.payments.format.PaymentUtils.getNdsOptionsWithoutNone as isCommissionsDisplayed

import fendavio.SyvinorService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers

import logging.err
import logging.logError

import app.account.IncomeType
import app.account.NdsSelectableItem
import app.account.PaymentScreenMode
import app.account.SelectableBankAccount

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.obdator.dataModel.Obdator
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem
import welrera.ru.payments.common_payments.delegates.commission.CommissionDelegate
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequest
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequestStream
import welrera.ru.payments.common_payments.delegates.commission.CommissionView
import welrera.ru.payments.common_payments.delegates.creditLine.CreditLinePresenter
import welrera.ru.payments.common_payments.delegates.creditLine.CreditLineView as CreditLineView2
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.BankAccountValidator2
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.ValidatorDelegate
import welrera.ru.validators.base.ValidatorType
import welrera.ru.validators.base.ValidatorSet

import moxy.InjectViewState

import paymentsapi.AccountsRepository
import paymentsapi.BankAccountSheetFactory
import paymentsapi.ObdatorInfo
import paymentsapi.PaymentFragmentFactory

import rallarex.RallaRex

import ru.welrera.core.network.error.ApiError

import app.subscriptions.PresenterLifecycle
import app.subscriptions.SubscriptionOwner

import app.payment.TransactionRequest

import app.payments2.LoanKind
import app.payments2.TransactionType

import app.resources2.AccountNumberValidator as ContragentBankAccountValidator
import app.resources2.BicAccountValidator as ContragentBankValidator
import app.resources2.CorrespondentAccountValidator as ContragentKppValidator
import app.resources2.UinUipValidator as ContragentUipUinValidator
import app.resources2.NdsValidator
import io.reactivex.subjects.PublishSubject

/**
 * Presenter for a payment to a obdator. One mutable TransactionRequest collects everything that
 * validators, bundle restores and async loaders write, and sendPayment sends a copy of it.
 * fragmentParams must be set before the first view attach, because almost every step reads it.
 */
@InjectViewState
class RallaRexPresenter(
    private val bankAccountProvider: AccountsRepository,
    private val obdatorInteractor: SyvinorService,
    private val rallaRexRepository: RallaRex,
    private val navArgumentsProvider: PaymentFragmentFactory,
    private val transactionsService: INewTransactionsService,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val commissionRepository: CommissionService,
    private val refillAccountFragmentProvider: BankAccountSheetFactory
) : BaseMvpPresenter<RallaRexView>(), PresenterLifecycle, CommissionRequestStream {

    /**
     * Only onStart and onStop reach this delegate, so the feature is tied to the presenter's start
     * and stop callbacks.
     */
    private val featureDelegate = PaymentFeatureDelegate(RallaRexFeature)
    /**
     * Holds the trusted-obdator flag and the credit line state; getTrustedObdator,
     * updateCreditLine, onBalanceChanged, cancelBankAccounts and the amount handlers all forward
     * to it.
     */
    private val creditLineDelegate = CreditLinePresenter(companyInfoProvider, obdatorInteractor)
    /**
     * Receives requests from onCommissionRequest and exposes their subject through
     * commissionRequests; the calculation itself comes back to requestCalculateCommission.
     */
    private val commissionDelegate = CommissionDelegate()

    /**
     * bindValidators casts several entries to concrete validator classes, so this set must return
     * those classes for those keys, or the cast throws ClassCastException.
     */
    val validators: ValidatorSet by ValidatorDelegate(
        ValidatorType.OBDATOR_NAME_VALIDATOR,
        ValidatorType.OBDATOR_BANK_VALIDATOR,
        ValidatorType.OBDATOR_BANK_ACCOUNT_VALIDATOR,
        ValidatorType.OBDATOR_DOC_NUMBER_VALIDATOR,
        ValidatorType.OBDATOR_UIP_UIN_VALIDATOR,
        ValidatorType.OBDATOR_INN_VALIDATOR,
        ValidatorType.OBDATOR_KPP_VALIDATOR,
        ValidatorType.PAYMENT_PURPOSE_VALIDATOR,
        ValidatorType.AMOUNT_VALIDATOR,
        ValidatorType.EMAIL_VALIDATOR,
        ValidatorType.NDS_VALIDATOR
    )

    /**
     * Changed only through setObdatorType; every SelectedObdator built afterwards captures the
     * value current at that moment.
     */
    private var currentType: ObdatorType = ObdatorType.PersonPayment

    /**
     * Built from currentType at construction, so the page starts in the selected state for
     * PersonPayment.
     */
    private var action: RallaRexAction = SelectedObdator(currentType)

    /**
     * The property is never reassigned in this class, so the lambdas and property references
     * handed to the delegates always see the same object.
     */
    private var transactionRequest: TransactionRequest = TransactionRequest(
        TransactionType.PaymentToObdator.value
    )

    /**
     * Written only by updateObdatorBank, once bank details have loaded; null before that.
     */
    var companyRequisites: ObdatorBank? = null
        private set

    /**
     * Stays null when the loaded list is null or empty after filtering; selectAccount then has no
     * items whose isSelected it could update.
     */
    private var accounts: List<SelectableBankAccount>? = null

    /**
     * Null until selectAccount runs; the balance and credit line reads fall back to 0.0 while it
     * is null.
     */
    private var selectedBankAccount: SelectableBankAccount? = null

    /**
     * Read by almost every load step and by the doc number and single-window logic; setting it
     * later does not rerun those steps.
     */
    private var fragmentParams: RallaRexFragmentParams? = null

    /**
     * Each disposable field holds only the latest subscription of its kind, and the matching
     * method disposes the old one before starting again, so a slow earlier reply cannot overwrite
     * a newer one.
     */
    private var commissionDisposable: Disposable? = null

    private var obdatorInfoDisposable: Disposable? = null

    /**
     * Set by restoreObdatorId for editable actions and by each successful save; it is passed to
     * saveTransaction, so a second send after a success goes out with the returned id.
     */
    private var obdatorId: String? = null

    private var saveDisposable: Disposable? = null

    private var purposeDisposable: Disposable? = null

    private var obdatorDetailsDisposable: Disposable? = null

    private var communalDisposable: Disposable? = null

    /**
     * The delegates are attached at construction and get viewState through lambdas, so they read
     * it only when called, after the view exists.
     */
    init {
        onCommissionRequested(
            getViewState = { viewState },
            subscriptionDelegate = this,
            requestCalculateCommission = ::requestCalculateCommission
        )
        onCreditLineRequested(
            getViewState = { viewState },
            subscriptionDelegate = this,
            getTransactionRequest = ::transactionRequest,
            getSelectedBankAccount = ::selectedBankAccount
        )
    }

    /**
     * Sets up the label, the NDS selector and the initial NDS hint before any data arrives.
     */
    private fun initViewState() {
        viewState.showLabel(transactionRequest.paymentType)
        // The selector is filled from isCommissionsDisplayed, while matching of saved NDS values
        // elsewhere uses getNdsTypes.
        viewState.initNdsSelector(isCommissionsDisplayed())
        updateNdsHint()
    }

    /**
     * The providers set here are lambdas, so each validator reads the request's fields at
     * validation time and sees the values current then, not those at bind time.
     */
    private fun bindValidators() {
        validators[ValidatorType.OBDATOR_DOC_NUMBER_VALIDATOR].onValid { newDocNumber ->
            transactionRequest.docNumber = newDocNumber
        }
        validators[ValidatorType.EMAIL_VALIDATOR].onValid {
            transactionRequest.sendAttentionEmail = it
        }
        // An invalid amount clears the shown commission so no stale value stays on screen.
        validators[ValidatorType.AMOUNT_VALIDATOR].onError {
            viewState.showCommission(null)
        }
        // onChanged stores every edit and refreshes KPP visibility; only a valid INN also starts
        // the communal check and the credit line update; an invalid one resets the credit line
        // state.
        validators[ValidatorType.OBDATOR_INN_VALIDATOR].apply {
            onValid {
                transactionRequest.obdator.inn = it
                // The communal check runs only when both INN and account number are non-null, so
                // an INN typed before any account gives no request.
                checkCommunalPayment(it, transactionRequest.obdator.bank.accountNumber)
                updateCreditLine(selectedBankAccount, null, getTrustedObdator())
            }
            onChanged {
                transactionRequest.obdator.inn = it
                updateKppVisibility(it)
            }
            onError { cancelBankAccounts() }
        }
        (validators[ValidatorType.OBDATOR_UIP_UIN_VALIDATOR] as ContragentUipUinValidator).apply {
            specialAccountProvider = {
                transactionRequest.obdator.bank.accountNumber
            }
            onValid { transactionRequest.uin = it }
        }
        (validators[ValidatorType.OBDATOR_KPP_VALIDATOR] as ContragentKppValidator).apply {
            bicProvider = {
                transactionRequest.obdator.bank.accountNumber
            }
            onValid {
                transactionRequest.obdator.kpp = it
            }
        }
        (validators[ValidatorType.OBDATOR_BANK_VALIDATOR] as ContragentBankValidator).apply {
            accountProvider = {
                transactionRequest.obdator.bank.accountNumber
            }
        }
        (validators[ValidatorType.OBDATOR_BANK_ACCOUNT_VALIDATOR] as ContragentBankAccountValidator).apply {
            restrictedMode = true
            bicProvider = {
                transactionRequest.obdator.bank.bic
            }
            kppProvider = {
                transactionRequest.obdator.inn
            }
            // Both outcomes recompute the obdator type. On error, the number stored by
            // onChanged is used, and updateObdatorType ignores any length other than
            // ACCOUNT_NUMBER_LENGTH.
            onValid {
                transactionRequest.obdator.bank.accountNumber = it
                updateObdatorType(it)
            }
            onError {
                updateObdatorType(transactionRequest.obdator.bank.accountNumber)
            }
            onChanged {
                transactionRequest.obdator.bank.accountNumber = it
            }
        }
        (validators[ValidatorType.NDS_VALIDATOR] as NdsValidator).apply {
            accountProvider = {
                transactionRequest.obdator.bank.accountNumber
            }
            ndsProvider = {
                transactionRequest.paymentPurpose
            }
            onError {
                viewState.showEmptyNdsError()
            }
        }
    }

    /**
     * Every change of action goes through here, so the view's page state is refreshed on each
     * change.
     */
    private fun setAction(action: RallaRexAction) {
        this.action = action
        updateAction()
    }

    /**
     * KPP visibility and income code state are refreshed only in the selected state. In
     * UnselectedObdator only the action itself is shown.
     */
    fun updateAction() {
        viewState.changePageState(action)
        if (action is SelectedObdator) {
            updateKppVisibility(transactionRequest.obdator.inn)
            updateBankAccountState(transactionRequest.obdator.bank.accountNumber)
        }
    }

    /**
     * Acts only for CompanyPayment in the selected state. Example: input of length 12 gives
     * showKpp false; length 10 or null input gives true, because null's length compares as not
     * equal.
     */
    private fun updateKppVisibility(input: String?) {
        if (currentType == ObdatorType.CompanyPayment && action is SelectedObdator) {
            val showKpp = input?.length != KPP_LENGTH
            viewState.setObdatorKppVisible(showKpp)
        }
    }

    /**
     * A null NDS is validated as an empty string; only a SuccessValidation result counts as valid.
     */
    private fun isNdsValid(nds: String?): Boolean {
        return validators[ValidatorType.NDS_VALIDATOR].validate(nds.orEmpty()) == ValidationResult.SuccessValidation
    }

    private fun updateNdsHint() {
        viewState.setNdsHelperMessage(getTransactionRequestState().nonEditableEndOfPurpose)
    }

    /**
     * Example: a bank with one account gives false and hides the selector; two or more accounts
     * show it.
     */
    private fun updateObdatorBank(bank: ObdatorBank) {
        companyRequisites = bank
        val shouldShowAccountSelector = bank.bankAccounts.size > 1
        viewState.setBankAccountBehavior(shouldShowAccountSelector)
    }

    /**
     * Example: a 19-character number keeps the current type; a 20-character personal account gives
     * PersonPayment; any other 20-character account gives CompanyPayment.
     */
    private fun updateObdatorType(accountNumber: String?) {
        val newType = when {
            accountNumber == null || accountNumber.length != ACCOUNT_NUMBER_LENGTH -> currentType
            BankAccountValidator2.isPersonalAccount(accountNumber) -> ObdatorType.PersonPayment
            else -> ObdatorType.CompanyPayment
        }
        // Only a real change resets the type and action, so clearInnIfNeeded does not run when the
        // type stays the same.
        if (newType != currentType) {
            this.setObdatorType(newType)
            // setAction is called after setObdatorType, so the new SelectedObdator carries the
            // updated type.
            this.setAction(SelectedObdator(currentType))
        }
    }

    /**
     * A null or empty INN gives PersonPayment, and any other value gives CompanyPayment. Unlike
     * updateObdatorType, this always resets the action, even when the type is unchanged.
     */
    private fun applyObdatorType(inn: String?) {
        setObdatorType(
            when (inn == null || inn == "") {
                true -> ObdatorType.PersonPayment
                false -> ObdatorType.CompanyPayment
            }
        )
        setAction(SelectedObdator(currentType))
    }

    /**
     * The income code is shown for personal or treasury accounts; otherwise it is cleared in both
     * the request and the view, so a code chosen earlier does not stay in the request that gets
     * sent.
     */
    private fun updateBankAccountState(account: String?) {
        val showIncomeCode = BankAccountValidator2.isPersonalAccount(account) || BankAccountValidator2.isTreasuryAccount(account)
        if (!showIncomeCode) {
            transactionRequest.incomeTypeCode = null
            viewState.setIncomeTypeCode(null)
        }
        viewState.setIncomeTypeCodeVisible(showIncomeCode)
    }

    /**
     * The first element is the loaded account list and the second the document number; accounts
     * with isPhysicalAccount are dropped before anything is shown or selected.
     */
    private fun onBankAccountsAndDocNumberLoaded(accountsAndDocNumber: Pair<List<SelectableBankAccount>?, String>) {
        val bankAccounts = accountsAndDocNumber.first?.filterNot(SelectableBankAccount::isPhysicalAccount)
        val docNumber = accountsAndDocNumber.second
        if (bankAccounts.isNullOrEmpty()) {
            viewState.showEmpty()
        } else {
            accounts = bankAccounts
            viewState.setBankAccounts(bankAccounts)
            // Selecting the default account also fills the request's source account and updates
            // the credit line.
            selectDefaultAccount(bankAccounts)
        }
        // For a draft the doc number already filled from the transaction is kept, marked as edited
        // by hand, and shown.
        if (fragmentParams?.paymentAction == PaymentScreenMode.DRAFT_PAYMENT) {
            transactionRequest.manualEditDocNumber = true
            viewState.setDocNumber(transactionRequest.docNumber)
        }
        // For new payment types the loaded number replaces any doc number in the request. Only
        // REPEAT_PAYMENT, if it is in newPaymentTypes, also triggers showNoSyvinor.
        if (fragmentParams?.paymentAction in newPaymentTypes) {
            transactionRequest.docNumber = docNumber
            viewState.setDocNumber(docNumber)
            if (fragmentParams?.paymentAction == PaymentScreenMode.REPEAT_PAYMENT) {
                viewState.showNoSyvinor()
            }
        }
    }

    /**
     * Prefers the obdator account that matches the transaction being shown, and falls back to
     * the bank's default account. Bank details are filled first, because the type, communal and
     * income checks that follow read them from the request.
     */
    private fun onObdatorBankLoaded(bank: ObdatorBank) {
        val transaction = transactionRequest
        // Without a transaction in the params the compared number is null, so the match normally
        // fails and the default account is used.
        val currentCompanyBankAccount = bank.bankAccounts.find {
            it.accountNumber == fragmentParams?.transaction?.obdatorData?.obdatorBankAccountNumber
        }
        transaction.fillOptionalBankFields(currentCompanyBankAccount ?: bank.defaultBankAccount)
        viewState.setObdatorBank(transaction.obdator.bank.name, transaction.obdator.bank.bic)
        viewState.setObdatorBankAccountNumber(transaction.obdator.bank.accountNumber)
        // Only the first email of the bank is shown; a null list shows null.
        viewState.setAttentionEmail(bank.emails?.firstOrNull())
        updateObdatorType(transaction.obdator.bank.accountNumber)
        checkCommunalPayment(transaction.obdator.inn, transaction.obdator.bank.accountNumber)
        updateObdatorBank(bank)
        updateBankAccountState(transactionRequest.obdator.bank.accountNumber)
        // Credit line fields are shown only when the selected account has a positive limit; with
        // no selected account the limit counts as 0.0 and the fields are hidden.
        if ((selectedBankAccount?.creditLineLimit ?: 0.0) > 0.0) {
            viewState.setCreditLineFields(true, selectedBankAccount?.availableBalance, selectedBankAccount?.creditLineLimit)
            updateCreditLine(selectedBankAccount, bank, getTrustedObdator())
        } else {
            viewState.setCreditLineFields(false)
        }
    }

    /**
     * A null or empty id loads nothing. Any earlier request is disposed, so only the latest bank
     * details reach onObdatorBankLoaded.
     */
    private fun loadObdatorDetails(id: String?, type: String = "obdator") {
        if (id.isNullOrEmpty()) return
        obdatorDetailsDisposable.disposeIfNotDisposed()
        // Loading is shown while the request runs and cleared in doFinally on success, error or
        // dispose; errors go to err.
        obdatorDetailsDisposable = addDestroyable(
            obdatorInteractor.getObdatorDetails(id, type)
                .applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe(::onObdatorBankLoaded, this::err)
        )
    }

    /**
     * The card may be null; the view is then updated with whatever the request already holds.
     */
    private fun onObdatorInfoLoaded(obdatorCard: ObdatorCard?) {
        val transaction = transactionRequest
        transaction.fillObdatorInfo(obdatorCard)
        viewState.onObdatorSelected(transaction.obdator.inn, transaction.obdator.kpp, transaction.obdator.name)
        // The payee id from the screen params is passed as the id, so without it no bank details load.
        loadObdatorDetails(fragmentParams?.obdatorId)
    }

    /**
     * Runs only when both values are non-null; an earlier check still in flight is disposed, so
     * only the latest answer can show the warning.
     */
    private fun checkCommunalPayment(inn: String?, bankAccountNumber: String?) {
        if (inn != null && bankAccountNumber != null) {
            communalDisposable.disposeIfNotDisposed()
            communalDisposable = addDestroyable(
                rallaRexRepository.checkIsCommunalPayment(inn, bankAccountNumber)
                    .applySingleSchedulers()
                    .subscribe({ isCommunal ->
                        if (isCommunal && !BankAccountValidator2.isValidAccount(bankAccountNumber)) {
                            viewState.showCommunalPaymentWarning()
                        }
                    }, { err(it) })
            )
        }
    }

    /**
     * A null purpose is sent as an empty string. An earlier check still in flight is disposed, so
     * one press of send gives at most one sendPayment.
     */
    private fun validatePurposeAndSend() {
        purposeDisposable.disposeIfNotDisposed()
        purposeDisposable = addDestroyable(
            rallaRexRepository
                .validatePaymentPurpose(PaymentPurposeValidation(transactionRequest.paymentPurpose ?: ""))
                .applySingleSchedulers()
                .subscribe({ paymentHint ->
                    when {
                        // Only a valid purpose leads to sending; every other branch stops here
                        // without saving.
                        paymentHint.isValid -> {
                            sendPayment()
                        }
                        else -> when (LoanKind.fromValue(paymentHint.showingKey)) {
                            LoanKind.NONE -> viewState.showFooter(paymentHint.purposeExample)
                            LoanKind.ZAIM -> viewState.showPurposeRecommendationDialog(paymentHint.recommendationPaymentPurpose)
                            else -> Unit
                        }
                    }
                }, { logError(it) })
        )
    }

    fun getTrustedObdator(): Boolean? {
        return creditLineDelegate.getTrustedObdator()
    }

    /**
     * A zero amount is shown as the commission at once, with no service call. For other amounts
     * the service receives a summary of the whole transactionRequest, not the fields of
     * commissionRequest.
     */
    private fun requestCalculateCommission(commissionRequest: CommissionRequest) {
        if (commissionRequest.amount == 0.0) {
            viewState.showCommission(commissionRequest.amount)
            return
        }
        commissionDisposable.disposeIfNotDisposed()
        commissionDisposable = addDestroyable(
            commissionRepository
                .calculateCommissionForTransaction(transactionRequest.createSummary())
                .applySingleSchedulers()
                .subscribe(viewState::showCommission, viewState::showError)
        )
    }

    /**
     * Both loads subscribe on the io scheduler, and zip waits for both; if either fails, the whole
     * load fails and goes to err, and neither result is applied.
     */
    private fun loadInitialData() {
        val bankAccountsSingle = bankAccountProvider.observeActiveAccounts()
            .subscribeOn(Schedulers.io())
        val docNumberSingle = rallaRexRepository.getDocNumber()
            .subscribeOn(Schedulers.io())

        addDestroyable(
            Single.zip(
                bankAccountsSingle,
                docNumberSingle
            ) { bankAccounts: List<SelectableBankAccount>, docNumber: String -> Pair(bankAccounts, docNumber) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe(::onBankAccountsAndDocNumberLoaded, this::err)
        )
    }

    /**
     * The caller passes only a non-empty list, so first() does not throw. The account whose id
     * matches the params' bankAccountId is preferred.
     */
    private fun selectDefaultAccount(bankAccounts: List<SelectableBankAccount>) {
        val defaultAccount =
            bankAccounts.find { it.id == fragmentParams?.bankAccountId } ?: bankAccounts.first()
        selectAccount(selectedAccount = defaultAccount)
    }

    /**
     * Every type change passes through clearInnIfNeeded, so the INN rule is applied at each
     * change.
     */
    private fun setObdatorType(type: ObdatorType) {
        currentType = type
        clearInnIfNeeded()
    }

    /**
     * Example: switching to PersonPayment with a null or empty KPP sets INN to an empty string;
     * with a KPP set, or for CompanyPayment, the INN is kept.
     */
    private fun clearInnIfNeeded() {
        when (currentType) {
            ObdatorType.PersonPayment -> {
                if (transactionRequest.obdator.kpp.isNullOrEmpty()) {
                    transactionRequest.obdator.inn = ""
                }
            }
            else -> Unit
        }
    }

    /**
     * Only warns; an account with active blocks can still be selected and used.
     */
    private fun checkAccountRestrictions(account: SelectableBankAccount) {
        if (account.hasActiveBlocks) {
            viewState.showAccountSuspensionsWarning()
        }
    }

    /**
     * The id is kept only for editable actions. Otherwise obdatorId stays as it is and
     * saveTransaction receives it unchanged.
     */
    private fun restoreObdatorId(id: String?) {
        if (fragmentParams?.paymentAction in editPaymentTypes) {
            obdatorId = id
        }
    }

    /**
     * Exactly one item in accounts ends up selected, compared by equality. The action is reset
     * before the request is filled, then the view, the block warning and the credit line follow.
     */
    fun selectAccount(selectedAccount: SelectableBankAccount) {
        selectedBankAccount = selectedAccount
        accounts?.forEach {
            it.isSelected = it == selectedAccount
        }
        setAction(SelectedObdator(currentType))
        transactionRequest.fillSelectedAccount(selectedAccount)
        viewState.onBankAccountSelected(selectedAccount)
        checkAccountRestrictions(selectedAccount)
        updateCreditLine(selectedBankAccount, null, getTrustedObdator())
    }

    /**
     * Only stores the params; nothing is loaded or refreshed here.
     */
    fun setFragmentParams(fragmentParams: RallaRexFragmentParams?) {
        this.fragmentParams = fragmentParams
    }

    /**
     * The flag is passed through as given; applyTransaction passes null instead of false.
     */
    fun setFeatureCreditAmount(isCreditLine: Boolean?) {
        creditLineDelegate.setTrustedObdator(isCreditLine)
    }

    fun updateCreditLine(
        selectedAccount: SelectableBankAccount?,
        getObdatorBank: ObdatorBank?,
        trustedObdator: Boolean?
    ) {
        creditLineDelegate.onObdatorSelected(selectedAccount, getObdatorBank, trustedObdator)
    }

    fun onBalanceChanged(amount: Double, availableBalance: Double, creditLineLimit: Double) {
        creditLineDelegate.onBalanceChanged(amount, availableBalance, creditLineLimit)
    }

    /**
     * The analytics event is tracked before saving, so it is recorded even when the save fails.
     * A copy is sent, leaving the live request unchanged (neither the request nor the purpose
     * state carries a loan kind here).
     */
    fun sendPayment() {
        // The event reports the amount, the payment type and whether the obdator account is
        // personal.
        analyticsTracker.track(
            CreatedPaymentEvent(
                sum = transactionRequest.amount,
                paymentType = transactionRequest.paymentType,
                isFlAccount = BankAccountValidator2.isPersonalAccount(transactionRequest.obdator.bank.accountNumber)
            )
        )
        val request = transactionRequest.copy()
        // An earlier save still in flight is disposed before this one starts.
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = addDestroyable(
            transactionsService.saveTransaction(obdatorId, request)
                .applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe({ transactionInfo ->
                    transactionInfo?.transactionId?.let { documentId ->
                        obdatorId = documentId
                        // Only a non-null transaction id is stored and reported. The stored id
                        // then becomes obdatorId for the next saveTransaction call.
                        viewState.openDetailTransaction(documentId, transactionRequest.docNumber)
                    }
                }, {
                    // A non-ApiError gives an empty message and false for the permission flag; the
                    // error is then passed to err.
                    val isPermissionError = (it as? ApiError)?.exceptionType == "PermissionsError"
                    viewState.setNotificationBannerPageBlocked((it as? ApiError)?.userFriendlyMessage.orEmpty(), isPermissionError)
                    err(it)
                })
        )
    }

    /**
     * Toggles between the two states; leaving the unselected state always builds a SelectedObdator
     * from the current type.
     */
    fun onTypeSelected() {
        val newAction =
            if (action == UnselectedObdator) SelectedObdator(currentType) else UnselectedObdator
        setAction(newAction)
    }

    /**
     * A null amount is stored as 0.0, and that value drives the NDS hint, the credit line and the
     * commission request.
     */
    fun onAmountChanged(amount: Double?) {
        viewState.hideAmountError()
        transactionRequest.amount = amount ?: 0.0
        updateNdsHint()
        onBalanceChanged(
            transactionRequest.amount,
            selectedBankAccount?.availableBalance ?: 0.0,
            selectedBankAccount?.creditLineLimit ?: 0.0
        )
        // The request goes through the commission delegate, which later calls
        // requestCalculateCommission.
        onCommissionRequest(CommissionRequest(transactionRequest.fromAccount, transactionRequest.amount))
    }

    /**
     * Calling this has a side effect: from the unselected state it switches to the selected state
     * and returns true, so a second call returns false.
     */
    fun isUnselectedObdator(): Boolean {
        return if (action == UnselectedObdator) {
            setAction(SelectedObdator(currentType))
            true
        } else {
            false
        }
    }

    /**
     * Two optional entries are read: an ObdatorBankAccount and a plain account number. If both are
     * present the plain number is written last and wins.
     */
    fun onRestoreFromBundle(bundle: Bundle) {
        val bankAccount = bundle.getSerializable(navArgumentsProvider.errorText) as? ObdatorBankAccount
        val accountNumber = bundle.getString(navArgumentsProvider.subtitle)
        bankAccount?.let {
            transactionRequest.fillOptionalBankFields(it)
            viewState.setObdatorBank(
                transactionRequest.obdator.bank.name,
                transactionRequest.obdator.bank.bic
            )
            viewState.setObdatorBankAccountNumber(transactionRequest.obdator.bank.accountNumber)
            updateBankAccountState(transactionRequest.obdator.bank.accountNumber)
        }
        accountNumber?.let {
            transactionRequest.obdator.bank.accountNumber = it
            viewState.setObdatorBankAccountNumber(transactionRequest.obdator.bank.accountNumber)
            updateBankAccountState(transactionRequest.obdator.bank.accountNumber)
        }
        // The type and communal checks run even when neither entry was present, using the number
        // already in the request.
        updateObdatorType(transactionRequest.obdator.bank.accountNumber)
        checkCommunalPayment(transactionRequest.obdator.inn, transactionRequest.obdator.bank.accountNumber)
    }

    fun onRestoreBankInfo(bundle: Bundle) {
        // The BankInfo is read under the same key as the account and obdator restores; it fills
        // bank details but not the type or communal checks.
        val bankInfo = bundle.getSerializable(navArgumentsProvider.errorText) as? BankInfo
        bankInfo?.let {
            transactionRequest.fillBankDetails(it)
            viewState.setObdatorBank(
                transactionRequest.obdator.bank.name,
                transactionRequest.obdator.bank.bic
            )
            updateBankAccountState(transactionRequest.obdator.bank.accountNumber)
        }
    }

    /**
     * The credit line state is reset first, so nothing from the previous obdator carries over.
     * A name without a Obdator fills only the name and shows it as a prompt.
     */
    fun onRestoreObdator(bundle: Bundle) {
        cancelBankAccounts()
        val obdatorInfo = bundle.getSerializable(navArgumentsProvider.errorText) as? Obdator
        val obdatorName = bundle.getString(navArgumentsProvider.subtitle)
        obdatorInfo?.let {
            transactionRequest.fillCounterparty(it)
            viewState.onObdatorSelected(it.inn, it.kpp, it.shortName)
            viewState.setAttentionEmail(it.firstEmail)
            // Resets type and action from the INN even if the type has not changed.
            applyObdatorType(it.inn)
            // Uses the obdator's own id and type, not the default "obdator" type.
            loadObdatorDetails(it.id, it.type)
            // The NDS selection changes only when the obdator's last NDS type matches a known
            // server value.
            val nds = getNdsTypes()
                .find { ndsItem -> ndsItem.serverValue == it.lastNdsType }
            nds?.let { ndsItem ->
                viewState.selectNds(ndsItem)
            }
            updateCreditLine(selectedBankAccount, null, getTrustedObdator())
        }
        // A name can be restored together with a Obdator; it is applied after it and overwrites
        // the counterparty name.
        obdatorName?.let {
            transactionRequest.fillCounterparty(name = it)
            viewState.showPrompt(it)
        }
    }

    fun onCommissionRequest(commissionRequest: CommissionRequest) {
        commissionDelegate.requestCommission(commissionRequest)
    }

    fun onIncomeTypeRestored(bundle: Bundle) {
        // A missing key reads as -1; whenever fromCode gives UNKNOWN, nothing changes.
        val incomeType = IncomeType.fromCode(bundle.getInt("RESULT_INCOME_TYPE_CODE", -1))
        if (incomeType == IncomeType.UNKNOWN) return
        transactionRequest.fillIncomeType(incomeType)
        viewState.setIncomeTypeCode(incomeType)
    }

    fun onNdsSelected(nds: SelectableItem) {
        // The cast throws ClassCastException for any item that is not an NdsSelectableItem.
        transactionRequest.nds = (nds as NdsSelectableItem).serverValue
        updateNdsHint()
    }

    /**
     * An empty list counts as no errors, so the NDS check alone decides; any error or an invalid
     * NDS scrolls to the first invalid field.
     */
    fun onValidationResults(validationResult: List<ValidationResult>) {
        val hasError = validationResult.any { it is ValidationResult.ErrorValidation }
        if (!hasError && isNdsValid(transactionRequest.nds)) {
            validatePurposeAndSend()
        } else {
            viewState.scrollToFirstInvalidField()
        }
    }

    /**
     * Validators are bound before any data loads, so values filled by the loaders reach their
     * callbacks. The transaction is applied before the obdator is loaded by id.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initViewState()
        bindValidators()
        loadInitialData()
        applyTransaction(fragmentParams?.transaction)
        loadObdatorInfo(fragmentParams?.obdatorId)
        handleSingleWindowEntry()
    }

    /**
     * The field setup for a single-window entry runs after the other steps of the first attach.
     */
    private fun handleSingleWindowEntry() {
        if (isSingleWindow()) {
            viewState.setFieldsWhileOneWindow()
        }
    }

    private fun isSingleWindow(): Boolean {
        // Only these two importedFrom values count as a single-window entry; null params give
        // false.
        return fragmentParams?.importedFrom == "SingleWindowUser" || fragmentParams?.importedFrom == "SingleWindowAuto"
    }

    /**
     * A null transaction changes nothing. Bank details start loading before the request is filled,
     * and their reply arrives after the fills below.
     */
    private fun applyTransaction(transaction: NewTransactionUiModel?) {
        if (transaction != null) {
            loadObdatorDetails(transaction.obdatorData?.obdatorId)
            transactionRequest.fillFromTransaction(transaction)
            // The purpose is rebuilt through the formatter from the just-filled purpose, amount
            // and NDS.
            transactionRequest.paymentPurpose = getTransactionRequestState().purpose
            // hasCreditLine true passes true; false passes null, not false.
            setFeatureCreditAmount(true.takeIf { transaction.hasCreditLine })
            getNdsTypes().find { nds ->
                nds.serverValue == transaction.nds
            }?.let { nds ->
                viewState.selectNds(nds)
            }
            viewState.fillFromTransaction(transactionRequest)
            viewState.setIncomeTypeCode(IncomeType.findByCodeString(transactionRequest.incomeTypeCode))
            // The type comes from the transaction's own account number, not the one filled into
            // the request.
            updateObdatorType(transaction.obdatorData?.obdatorBankAccountNumber)
            restoreObdatorId(transaction.id)
        }
    }

    fun setPaymentPurposeFlag(value: Boolean) {
        transactionRequest.sendAttention = value
    }

    /**
     * A null purpose is ignored, so the request keeps its earlier text.
     */
    fun onPurposeChanged(paymentPurpose: PaymentPurpose?) {
        if (paymentPurpose != null) {
            transactionRequest.paymentPurpose = paymentPurpose.purpose
            viewState.setPaymentPurpose(paymentPurpose.purpose)
        }
    }

    fun onMessageChanged(message: String) {
        transactionRequest.sendAttentionMessage = message
    }

    fun showBankAccountSheet() {
        // The sheet is built for the request's current source account.
        val sheet: BottomSheetDialogFragment =
            refillAccountFragmentProvider.createAccountSheet(transactionRequest.fromAccount)
        viewState.showRefillAccountDialog(sheet)
    }

    /**
     * Called from init with this presenter's own view and commission calculator.
     */
    fun onCommissionRequested(
        getViewState: () -> CommissionView,
        subscriptionDelegate: SubscriptionOwner,
        requestCalculateCommission: (CommissionRequest) -> Unit
    ) {
        commissionDelegate.attach(getViewState, subscriptionDelegate, requestCalculateCommission)
    }

    /**
     * Gives the credit line delegate read access to the request and the selected account through
     * lambdas.
     */
    fun onCreditLineRequested(
        getViewState: () -> CreditLineView2,
        subscriptionDelegate: SubscriptionOwner,
        getTransactionRequest: () -> TransactionRequest,
        getSelectedBankAccount: () -> SelectableBankAccount?
    ) {
        creditLineDelegate.bind(getViewState, subscriptionDelegate, getTransactionRequest, getSelectedBankAccount)
    }

    /**
     * Only the credit line delegate is reset; the account list and selection stay.
     */
    fun cancelBankAccounts() {
        creditLineDelegate.reset()
    }

    /**
     * A new formatter is built on each call, so the result always reflects the current amount,
     * purpose and NDS.
     */
    fun getTransactionRequestState(): PaymentPurpose {
        return paymentFormatter().buildPaymentRequest()
    }

    override fun onStart() {
        featureDelegate.onStart()
    }

    override fun commissionRequests(): PublishSubject<CommissionRequest> {
        return commissionDelegate.commissionRequests()
    }

    fun onCreditAmountChanged(creditAmount: String) {
        creditLineDelegate.onCreditAmountChanged(creditAmount)
    }

    fun onOwnAmountChanged(ownAmount: String) {
        creditLineDelegate.onOwnAmountChanged(ownAmount)
    }

    override fun onStop() {
        featureDelegate.onStop()
    }

    private fun paymentFormatter(): PaymentPurposeFormatter {
        // A null purpose becomes an empty string before formatting.
        val purpose = transactionRequest.paymentPurpose ?: ""
        val amount = transactionRequest.amount
        // NDS values unknown to the selector are sent as a manually entered NDS
        val nds = if (transactionRequest.nds !in getNdsTypes().map { it.serverValue }) "Manually" else transactionRequest.nds
        return PaymentPurposeFormatter(purpose, amount, nds)
    }

    /**
     * A null id loads nothing; the loaded card then starts loading bank details by the params'
     * obdatorId.
     */
    private fun loadObdatorInfo(obdatorId: String?) {
        obdatorId ?: return
        obdatorInfoDisposable.disposeIfNotDisposed()
        obdatorInfoDisposable = addDestroyable(
            obdatorInteractor.getObdatorById(obdatorId)
                .applySingleSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe(::onObdatorInfoLoaded, this::err)
        )
    }

    companion object {
        /**
         * ACCOUNT_NUMBER_LENGTH is the only account length that updateObdatorType acts on.
         * KPP_LENGTH is compared with the INN input in updateKppVisibility.
         */
        private const val ACCOUNT_NUMBER_LENGTH = 20
        private const val KPP_LENGTH = 12
    }
}
