/*
 * Drives a screen that confirms topping up an account from another bank over SBP (the Faster
 * Payments System). When the first view attaches, it checks whether SBP is connected.
 * loadPaymentInfo fetches the payment by short id and then its checking account, and combines both
 * into paymentData. The shared fields paymentData and connected feed connectToSbp and
 * showSavedPaymentData, so those calls should follow a completed load.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import app.account.toSelectableBankAccount
import app.bank.requests.SbpConnectionRequest
import app.limits.DocumentType
import bankaccounts.BankAccountsApi
import logging.errorThrowable
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.Me2MeApi
import payment.model.Me2MeRefillAccountResponse
import io.reactivex.android.schedulers.AndroidSchedulers

class RefillAccountAnotherBankPresenter(
        private val bankAccountsService: BankAccountsApi,
        private val sbpConnectionRepository: Me2MeApi) : BaseMvpPresenter<SbpPaymentInfoView>() {

    /**
     * Stays null until the account request in loadPaymentInfo succeeds, so showSavedPaymentData
     * may pass null to the view.
     */
    private var paymentData: PaymentInfoMe2Me? = null
    /**
     * Overwritten by whichever of the check, connect or payment-info responses arrives last.
     */
    private var connected = false
    /**
     * Each request keeps its own handle, so repeating a call cancels the earlier request still in
     * flight.
     */
    private var checkSbpSubscription: Disposable? = null
    private var connectSubscription: Disposable? = null
    private var paymentInfoSubscription: Disposable? = null

    /**
     * Second step of loadPaymentInfo: adds the account's free amount and selectable form to the
     * payment fields.
     */
    private fun loadBankAccountData(paymentInfo: Me2MeRefillAccountResponse) {
        bankAccountsService
                .getCheckingAccount(paymentInfo.bankAccountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val selectableBankAccount = it.toSelectableBankAccount()
                    paymentData = PaymentInfoMe2Me(
                            selectableBankAccount,
                            paymentInfo.bankName, paymentInfo.amount,
                            it.freeAmount, paymentInfo.commission, paymentInfo.bankMemberId,
                            paymentInfo.isSbpConnected,
                            paymentInfo.operationId
                    )
                    viewState.showBankNameAndAmount(it.numberSuffix, it.accountName)
                    // The loading indicator set in loadPaymentInfo is cleared only here, after
                    // both requests succeed.
                    viewState.setLoading(false)
                }, {
                    viewState.showError()
                })
                .addDestroyableAlt()
    }

    private fun createConnectionRequest(isChecked: Boolean, bankAccountId: String) =
            SbpConnectionRequest(
                    isNeedToConnect = isChecked,
                    bankAccountId = bankAccountId
            )

    private fun checkSbpConnection() {
        checkSbpSubscription.disposeIfNotDisposed()
        checkSbpSubscription = sbpConnectionRepository.checkSbpConnection()
                .applySingleSchedulers()
                .subscribe({
                    // A null flag from the server counts as not connected.
                    connected = it.isSbpConnected ?: false
                    viewState.setConfirmed(connected)
                }, {
                    // Failures are only logged and the view is not notified.
                    errorThrowable(it)
                })
                .addDestroyableAlt()
    }

    @Suppress("SpellCheckingInspection")
    fun connectToSbp(isChecked: Boolean) {
        connectSubscription.disposeIfNotDisposed()
        // The account id comes from paymentData, so it is available only after loadPaymentInfo has
        // finished.
        connectSubscription = sbpConnectionRepository.connectToSbp(
                createConnectionRequest(isChecked, paymentData?.bankAccount?.id ?: ""))
                .applyCompletableSchedulers()
                .subscribe({
                    // On success, the state copies the requested checkbox value rather than a
                    // value read back from the server.
                    connected = isChecked
                    viewState.showConnectionState(connected)
                }, {
                    errorThrowable(it)
                })
                .addDestroyableAlt()
    }

    fun showSavedPaymentData() {
        viewState.showPaymentInfo(paymentData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkSbpConnection()
    }

    /**
     * This is the entry point for the payment: it starts the account lookup and shows the document
     * and connection state from the first response.
     */
    fun loadPaymentInfo(shortId: String) {
        viewState.setLoading(true)
        paymentInfoSubscription.disposeIfNotDisposed()
        paymentInfoSubscription = sbpConnectionRepository.me2mePaymentInfo(shortId)
                .applySingleSchedulers()
                .subscribe({
                    // This call does not wait, so the document is shown before the account data
                    // arrives.
                    loadBankAccountData(it)
                    viewState.showSbpDocument(it)
                    connected = it.isSbpConnected
                    viewState.showConnectionState(connected)
                }, {
                    viewState.showError()
                })
                .addDestroyableAlt()
    }

    fun openDocument(documentType: DocumentType?) {
        // Any type other than tariffs, including null, opens the rules document.
        when (documentType) {
            DocumentType.DOC_TYPE_TARIFFS -> {
                viewState.showTariffsDocument()
            }
            else -> {
                viewState.showRulesDocument()
            }
        }
    }
}
