/*
 * Drives a multi-step payment screen, from choosing how a payment starts through saving,
 * submitting and signing it. initialize picks a start path from PaymentParams: an invoice, an
 * existing or loaded transaction, a counterparty's details, a telephone payment or a blank form.
 * Each path fills the shared transactionInfo and then opens the first or the third step.
 * Navigation and errors go out through postEvent and getState, and step-two results through
 * stateLiveData. Step-three results go through resultLiveData. Both state streams are set back to
 * Default 300 ms after each result.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import app.analytics6.CommandListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.PaymentCategory
import app.formatting.DateUtils
import app.logging.errorThrowableMessage
import app.payment.ActionResultDto
import app.payment.analytics.CreatedPaymentEvent
import app.payments2.TransactionType
import company.CompanyRequisites
import company.ObdatorDetails
import documents.status.DocumentStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.commonapp.dataModel.InvoiceDetails
import welrera.ru.commonapp.dataModel.PaymentOrder
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.dataModel.transactions.Transaction2
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentEffect.Default as DefaultEffect
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentEffect.ResolveError as ResolveErrorEffect
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentEffect.ShowLoading as ShowLoadingEffect
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentEffect.ShowPaymentSavedToast as ShowPaymentSavedToastEffect
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentNavigation.Cancel as CANCEL
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentNavigation.Dismiss as DISMISS
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentScreenEvent.FinishPayment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentScreenEvent.ResolveError
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentScreenEvent.ShowFirstStep
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentScreenEvent.ShowThirdStep
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentScreenEvent.ShowToast
import welrera.ru.commonapp.utils.ListUtils
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams
import welrera.ru.utils.BankAccountValidator2
import welrera.ru.utils.RxSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError

/**
 * View model for one payment flow. It keeps the transaction being built between calls, and every
 * start path fills transactionInfo before it opens a step.
 */
class PaymentHostViewModel(
        private val model: PaymentInteractor,
        private val analyticsTracker: CommandListener
) : BaseViewModel<PaymentScreenEvent, PaymentNavigation>() {
    /**
     * Holds the current submit subscription. It is disposed when a submit result or error arrives.
     */
    private var disposable: Disposable? = null
    /**
     * The payment shared by all steps. The start* helpers create it only when it is null, so a
     * transaction passed in or loaded earlier is kept.
     */
    private var transactionInfo: PaymentTransaction? = null
    private var accountId: String? = null
    /**
     * Set from PaymentParams.importedFrom, and passed on as the importedFrom argument of
     * ShowFirstStep, with an empty string when null.
     */
    var paymentPurpose: String? = null
        private set
    var action: String? = null
        private set
    private val _stateLiveData = MutableLiveData<MainState>()
    /**
     * The JVM getter is named getStateLiveData3, so Java callers must use that name.
     */
    @get:JvmName("getStateLiveData3") val stateLiveData: LiveData<MainState> = _stateLiveData
    /**
     * Set to 1 when the first step opens and to 3 when the third opens. onStepBack lowers it by
     * one.
     */
    var step = 1
        private set
    /**
     * Single-event stream for step-three effects such as loading, saved toast and errors.
     */
    private val resultEvents = SingleEventLiveData<PaymentEffect>()
    val resultLiveData: LiveData<PaymentEffect> = resultEvents

    /**
     * Picks the account marked default, or else the first one. For [A(isDefault=false),
     * B(isDefault=true)] it picks B. For [A(isDefault=null)] it picks A. For an empty list nothing
     * is copied. The fields are copied only when transactionInfo is a Transaction2.
     */
    private fun applyObdatorDetails(companyRequisites: CompanyRequisites) {
        val bankAccount = if (companyRequisites.bankAccounts.isNotEmpty()) {
            companyRequisites.bankAccounts.find { it.isDefault == true }
                    ?: companyRequisites.bankAccounts[0]
        } else null
        bankAccount?.let {
            (transactionInfo as? Transaction2)?.run {
                setObdatorBankId(it.bankId)
                setObdatorBankName(it.bankName)
                setObdatorBankBic(it.code)
                setObdatorBankAccountId(it.accountId)
                setObdatorBankAccountNumber(it.accountNumber)
            }
        }

        // transactionInfo was already set by startFromObdatorInfo, so no empty transaction is
        // created and the null category has no effect.
        startWithPaymentCategory(null)
    }

    /**
     * Saves the transaction through createCompletable. It posts CANCEL while saving and DISMISS
     * when done. Success shows a toast, and failure goes through handleErrorState.
     */
    private fun editTransaction() {
        val d = model.createCompletable(transactionInfo)
                .doOnSubscribe { getState().postValue(CANCEL) }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { getState().postValue(DISMISS) }
                .subscribe({ emitNavigateBack() }, this::handleErrorState)
        addToPersistent(d)
    }

    /**
     * Saves the transaction like editTransaction, but reports through resultEvents. After success
     * or failure, the effect goes back to Default.
     */
    private fun reloadTransaction() {
        val d = model.createCompletable(transactionInfo)
                .doOnSubscribe { resultEvents.postValue(ShowLoadingEffect) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultEvents.postValue(ShowPaymentSavedToastEffect)
                    setThirdStepDefaultValue()
                }, {
                    resultEvents.postValue(ResolveErrorEffect(it))
                    setThirdStepDefaultValue()
                })
        addToPersistent(d)
    }

    private fun setSecondStepDefaultValue() {
        // After 300 ms the state is set back to Default, so a later observer does not handle the
        // previous result again.
        viewModelScope.launch {
            delay(300)
            _stateLiveData.value = MainState.Default
        }
    }

    private fun setThirdStepDefaultValue() {
        viewModelScope.launch {
            delay(300)
            resultEvents.value = DefaultEffect
        }
    }

    /**
     * A transaction can be edited only in these statuses. They are compared by value with
     * displayStatus in handleTransactionAction.
     */
    private val editableStatuses: List<DocumentStatus>
        get() = listOf(DocumentStatus.Postponed, DocumentStatus.InSigning)

    private fun startTransaction(transaction: PaymentTransaction, importedFrom: String) {
        getState().postValue(DISMISS)
        step = 1
        // The third argument of ShowFirstStep is always null here.
        postEvent(ShowFirstStep(transaction, importedFrom, null))
    }

    private fun startSigning(transaction: PaymentTransaction) {
        step = 3
        getState().postValue(DISMISS)
        postEvent(ShowThirdStep(transaction))
    }

    /**
     * Called with the submit result. It disposes the submit subscription and stores the server's
     * transactionId on the transaction. If the transaction is not null, it moves to the third
     * step. The reset to Default is scheduled either way.
     */
    private fun applyTransactionInfo(result: ActionResultDto, transaction: PaymentTransaction?) {
        disposable.disposeIfNotDisposed()
        transactionInfo = transaction
        transaction?.id = result.transactionId

        transactionInfo?.let {
            step = 3
            _stateLiveData.value = MainState.NavigateToThirdStep(it)
        }
        setSecondStepDefaultValue()
    }

    /**
     * Clearing id and docNumber makes the next submitTransaction call use processPayment, because
     * the id is empty, not sendPayment. Here transactionInfo is the same object as transaction,
     * which handleTransactionAction has just assigned.
     */
    private fun repeatTransaction(transaction: PaymentTransaction) {
        (transactionInfo as? Transaction2)?.setId(null)
        (transactionInfo as? Transaction2)?.setDocNumber(null)

        val clarifications = transaction.clarifications
        // Only the first clarification is checked for data. Entries without data are skipped.
        if (!clarifications.isNullOrEmpty() &&
                clarifications[0].data != null) {

            clarifications.forEach {
                // A clarification without data is skipped. Only non-empty values overwrite fields,
                // and a later clarification overwrites values set by an earlier one.
                val data = it.data ?: return@forEach
                data.obdatorName?.let { if (it.isNotEmpty()) (transactionInfo as? Transaction2)?.obdatorName = it }
                data.obdatorInn?.let { if (it.isNotEmpty()) (transactionInfo as? Transaction2)?.obdatorInn = it}
                data.obdatorAccount?.let { if (it.isNotEmpty()) (transactionInfo as? Transaction2)?.obdatorBankAccountNumber = it }
                data.paymentPurpose?.let { if (it.isNotEmpty()) transactionInfo?.paymentPurpose = it }
            }
        }
    }

    /**
     * The amount becomes a Double. The category is always "Credit", and the payment type is always
     * payment to a obdator.
     */
    private fun createTransactionFromRequisites(requisites: InvoiceDetails): PaymentTransaction {
        val trx = PaymentTransaction()
        trx.amount = requisites.invoiceAmount.toDouble()
        trx.obdatorName = requisites.companyName
        trx.payerKpp = requisites.companyKpp
        trx.obdatorId = requisites.obdatorId
        trx.obdatorInn = requisites.companyInn
        trx.currency = requisites.bankAccountCurrency
        trx.obdatorBankId = requisites.bankId
        trx.obdatorBankName = requisites.bankName
        trx.obdatorBankBic = requisites.bankBik
        trx.obdatorBankAccountNumber = requisites.bankAccountNumber
        trx.category = "Credit"
        trx.nds = requisites.invoiceNdsType
        // The purpose text joins the invoice number and the invoice date formatted by
        // DateUtils.formatDotDate.
        trx.paymentPurpose = "Оплата по счёту №" + requisites.invoiceNumber +
                " от " + DateUtils.formatDotDate(requisites.invoiceDate)
        trx.paymentType = TransactionType.PaymentToObdator.value
        return trx
    }

    /**
     * Only the category and the VAT type are preset. Every other field starts at the defaults of
     * PaymentTransaction.
     */
    private fun createEmptyTransaction(): PaymentTransaction {
        val trx = PaymentTransaction()
        trx.category = "Credit"
        trx.nds = "WithoutNds"
        return trx
    }

    /**
     * Turns any throwable into an ApiError for the screen, and closes the progress state with
     * DISMISS.
     */
    private fun handleErrorState(e: Throwable) {
        val error = ApiError.create(e)
        postEvent(ResolveError(error))
        getState().postValue(DISMISS)
    }

    private fun loadTransactionById(transactionId: String, transactionAction: String) {
        val d = loadTransactionStream(transactionId)
                .subscribe({ handleTransactionAction(it, transactionAction) },
                        {
                            handleErrorState(it)
                            errorThrowableMessage(this, it, "Error while loading transaction by id")
                            // After a load failure the flow cannot continue without a transaction,
                            // so the payment screen is finished.
                            postEvent(FinishPayment)
                        })
        attach(d)
    }

    /**
     * When both flags are true, isPaymentPriroVo wins and params are not stored. When both are
     * false, paymentType stays as it was and only the bank account is set.
     */
    private fun startTelephonePayment(accountId: String?, isPaymentPriroVo: Boolean,
                                      isTelephonePayment: Boolean, params: RallaRoFragmentParams?) {
        if (transactionInfo == null)
            transactionInfo = createEmptyTransaction()

        transactionInfo?.apply {
            bankAccountId = accountId
            when {
                isPaymentPriroVo -> paymentType = TransactionType.PaymentPriroVo.value
                isTelephonePayment -> {
                    paymentType = TransactionType.TelephonePayment.value
                    telephonePaymentParams = params
                }
            }
        }
        transactionInfo?.let { startTransaction(it, paymentPurpose ?: "") }
    }

    private fun loadRequisitesByAccount(accountId: String) {
        // Despite the parameter name, initialize passes companyId here. The loaded details go to
        // startFromObdatorInfo.
        val d = model.loadDocument(accountId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { getState().postValue(CANCEL) }
                .doAfterTerminate { getState().postValue(DISMISS) }
                .subscribe({ startFromObdatorInfo(it) }, this::handleErrorState)
        addToPersistent(d)
    }

    private fun handleTransactionAction(transaction: PaymentTransaction, action: String) {
        // For a closed transaction, the payer's bank account fields are cleared before the flow
        // starts.
        if (transaction.status == "Closed") {
            transaction.bankAccountId = null
            transaction.bankAccountName = null
            transaction.bankAccountNumber = null
        }
        transactionInfo = transaction

        when (action) {
            // Signing goes straight to the third step
            "sign" -> transactionInfo?.let { startSigning(it); return }
            "edit" -> if (ListUtils.map(editableStatuses, DocumentStatus::value).contains(transaction.displayStatus)) editTransaction()
            "repeat" -> repeatTransaction(transaction)
        }
        // Reached for "edit", "repeat" and any other action, including the empty string that
        // initialize passes when action is null.
        transactionInfo?.let { startTransaction(it, paymentPurpose ?: "") }
    }

    private fun startFromRequisites(requisites: InvoiceDetails) {
        if (transactionInfo == null) {
            transactionInfo = createTransactionFromRequisites(requisites)
        }
        transactionInfo?.let { startTransaction(it, paymentPurpose ?: "") }
    }

    private fun startWithPaymentCategory(newMenuPaymentType: PaymentCategory?) {
        if (transactionInfo == null) {
            transactionInfo = createEmptyTransaction().apply { this.newMenuPaymentType = newMenuPaymentType }
        }
        transactionInfo?.let { startTransaction(it, paymentPurpose ?: "") }
    }

    private fun loadTransactionStream(transactionId: String): Observable<PaymentTransaction> {
        // The stream runs on the schedulers from applyObservableSchedulers. It posts CANCEL when
        // it starts and DISMISS when it ends, on success or error.
        return model.loadTransactionStatus(transactionId)
                .applyObservableSchedulers()
                .doOnSubscribe { getState().postValue(CANCEL) }
                .doAfterTerminate { getState().postValue(DISMISS) }
    }

    private fun emitNavigateBack() {
        postEvent(ShowToast)
    }

    private fun startFromObdatorInfo(details: ObdatorDetails) {
        // Unlike the other start paths, this always replaces transactionInfo with a new
        // transaction. The payment type is taken from the one last used for this counterparty.
        val trx = createEmptyTransaction()
        trx.obdatorId = details.id
        trx.obdatorName = details.fullName
        trx.obdatorShortName = details.name
        trx.payerKpp = details.kpp
        trx.obdatorInn = details.inn
        trx.paymentType = details.lastPaymentType
        this.transactionInfo = trx
        // Bank details are loaded only for a obdator with a company id. Otherwise the first
        // step opens without them.
        if (details.companyId != null) {
            // applyObdatorDetails then adds bank fields to this transaction and opens the first
            // step. If the load fails, handleErrorState runs and no step opens.
            val d = model.loadRecord(details.id, "Obdator")
                    .subscribe(this::applyObdatorDetails, this::handleErrorState)
            addToPersistent(d)
        } else {
            startTransaction(trx, paymentPurpose ?: "")
        }
    }

    /**
     * Saves the current transaction through reloadTransaction and then lowers the step, for
     * example from 3 to 2.
     */
    fun onStepBack() {
        reloadTransaction()
        step--
    }

    fun submitTransaction(transactionInfo: PaymentTransaction) {
        _stateLiveData.postValue(MainState.ShowLoading)
        val paymentOrder = PaymentOrder(transactionInfo)

        // A null or empty id means the order is new, so it goes to processPayment. An existing id
        // goes to sendPayment.
        val transactionStream = if (paymentOrder.id.isNullOrEmpty()) {
            model.processPayment(paymentOrder)
        } else {
            model.sendPayment(paymentOrder)
        }

       // The analytics event is sent before subscribing, so it is recorded even when the submit
       // later fails.
       analyticsTracker.onCommand(CreatedPaymentEvent(
               transactionInfo.amount,
               transactionInfo.paymentType,
               BankAccountValidator2.isPersonalAccount(transactionInfo.obdatorBankAccountNumber),
               transactionInfo.isTaxPaymentForThirdPerson))

        disposable = transactionStream.subscribe(
                { result -> applyTransactionInfo(result, transactionInfo) },
                { throwable ->
                    ApiError.create(throwable).userFriendlyMessage?.let {
                        _stateLiveData.postValue(MainState.ShowError(it))
                    }

                    setSecondStepDefaultValue()
                    disposable.disposeIfNotDisposed()
                }).also { addToPersistent(it) }
    }

    /**
     * The first match wins, in this order: invoice requisites, a transaction passed in, a
     * transaction id to load, a company id, and then a blank form with a payment category. All of
     * them are checked only when no bank account is given and the telephone view is off. For
     * example, bankAccountId "A" with both flags false goes to startTelephonePayment, sets the
     * account and opens the first step with an unchanged type.
     */
    fun initialize(params: PaymentParams) {
        getState().postValue(CANCEL)
        transactionInfo = params.transactionInfo
        accountId = params.bankAccountId
        paymentPurpose = params.importedFrom
        action = params.transactionAction
        if (accountId == null && !params.showTelephonePaymentView) {
            val requisites = params.invoiceRequisites
            if (requisites != null)
                startFromRequisites(requisites)
            else if (transactionInfo != null) {
                transactionInfo?.let { handleTransactionAction(it, action ?: "") }
            } else {
                val transactionId = params.transactionId
                if (!transactionId.isNullOrEmpty()) {
                    loadTransactionById(transactionId, action ?: "")
                } else {
                    val companyId = params.companyId
                    if (!companyId.isNullOrEmpty()) {
                        loadRequisitesByAccount(companyId)
                    } else {
                        startWithPaymentCategory(params.paymentType)
                    }
                }
            }
        } else {
            startTelephonePayment(params.bankAccountId, params.showAccountToPayView,
                    params.showTelephonePaymentView, params.telephonePaymentParams)
        }
    }
}
