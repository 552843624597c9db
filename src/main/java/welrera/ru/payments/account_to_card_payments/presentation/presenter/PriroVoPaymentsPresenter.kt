/*
 * Presenter for a screen that transfers money from a bank account to a card number. On first view
 * attach it wires the commission delegate and loads accounts, limits and a banner. The transfer
 * flow is chained: createTransfer stores the returned draft id and calls saveDraft. saveDraft
 * passes the RequestSmsId header to the view, and the SMS code then goes to confirmSmsCode. Each
 * user-triggered call keeps its own Disposable and disposes the previous one before subscribing
 * again.
 */
package welrera.ru.payments.account_to_card_payments.presentation.presenter

import app.commission2.CalculateCommissionRequest
import app.commission.CommissionService
import payment.delegate.PaymentFeatureDelegate
import app.prirovo.PriroVoFeature
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import app.subscriptions.PresenterLifecycle
import app.subscriptions.SubscriptionOwner
import logging.errorThrowableMessage
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.delegates.commission.CommissionDelegate
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequest
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequestStream
import welrera.ru.payments.common_payments.delegates.commission.CommissionView
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.welvevia.WelveViaApi
import requests2.DraftRequest
import ru.welrera.core.network.error.ApiError
import app.transfer.TransferType
import card.validation.CardNumberValidator
import app.payments3.PaymentCommissionView
import java.util.UUID

@InjectViewState
class PriroVoPaymentsPresenter(
    private val interactor: WelveViaApi,
    private val commissionRepository: CommissionService
) : BaseMvpPresenter<PaymentCommissionView>(), PresenterLifecycle, CommissionRequestStream {

    /**
     * Each field holds the in-flight call of one kind so a repeated call can cancel the earlier
     * one; loadBanner and loadWelveViaLimits keep no field.
     */
    private var bankAccountsSubscription: Disposable? = null
    private var commissionSubscription: Disposable? = null

    private var transferSubscription: Disposable? = null

    private var draftSubscription: Disposable? = null
    private var smsSubscription: Disposable? = null

    /**
     * onStart and onStop are forwarded to this delegate built for PriroVoFeature.
     */
    private val lifecycle = PaymentFeatureDelegate(PriroVoFeature)

    private val commissionDelegate = CommissionDelegate()

    /**
     * Generated once per presenter and passed to every createTransfer call, so repeated transfers
     * from the same presenter share one id.
     */
    private val requestId = UUID.randomUUID().toString()

    /**
     * Set from the created transfer's draft, and cleared to empty when saving the draft fails with
     * anything other than 406.
     */
    var draftId: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view state is passed as a lambda, so the delegate reads viewState when it calls it
        // rather than capturing it now. requestCalculateCommission is the callback the delegate
        // uses to actually run a calculation.
        initCommissionDelegate(
            { viewState },
            this,
            this::requestCalculateCommission
        )
        loadBankAccounts()
        loadWelveViaLimits()
        loadBanner()
    }

    override fun onStart() {
        lifecycle.onStart()
    }

    override fun onStop() {
        lifecycle.onStop()
    }

    /**
     * Exposes the delegate's subject so callers can push CommissionRequest values; the delegate
     * decides when to invoke requestCalculateCommission.
     */
    override fun commissionRequests(): PublishSubject<CommissionRequest> =
        commissionDelegate.commissionRequests()

    fun initCommissionDelegate(
        getViewState: () -> CommissionView,
        subscriptionDelegate: SubscriptionOwner,
        requestCalculateCommission: (CommissionRequest) -> Unit
    ) {
        commissionDelegate.attach(getViewState, subscriptionDelegate, requestCalculateCommission)
    }

    fun sendCommissionRequest(commissionRequest: CommissionRequest) {
        commissionDelegate.requestCommission(commissionRequest)
    }

    private fun requestCalculateCommission(commissionRequest: CommissionRequest) {
        // Disposing the previous calculation keeps a slower earlier response from overwriting the
        // result for a newer request.
        commissionSubscription.disposeIfNotDisposed()
        viewState.showProgress()
        commissionSubscription = commissionRepository.calculateCommissionForA2c(
            CalculateCommissionRequest(
                bankAccountId = commissionRequest.bankAccountId,
                amount = commissionRequest.amount
            )
        )
            .applyObservableSchedulers()
            .subscribe(
                { viewState.showCommission(it.commissionRate) },
                viewState::showError
            )
            .addDestroyableAlt()
    }

    /**
     * The checks run in order, and the first failing one chooses the view call; with showError
     * false only the boolean comes back. For example, "1234" fails on length, and a 16-digit
     * number starting with '3' fails the prefix check.
     */
    private fun isValidCardNumber(cardNumber: String, showError: Boolean): Boolean {
        return when {
            cardNumber.length != 16 && cardNumber.length != 19 -> {
                if (showError) viewState.hideLoading()
                false
            }

            !cardNumber.startsWith('2') && !cardNumber.startsWith('4') && !cardNumber.startsWith('5') -> {
                if (showError) viewState.showEmptyCommissions()
                false
            }

            // The explicit return false leaves the function with the same value the when branch
            // would give.
            CardNumberValidator.isValidCardNumber(cardNumber).not() -> {
                if (showError) viewState.showEmptyState()
                return false
            }

            else -> true
        }
    }

    private fun loadBankAccounts() {
        bankAccountsSubscription.disposeIfNotDisposed()
        viewState.showNotification()
        // Accounts whose isPhysicalAccount is true are dropped before showCommissions; any error
        // goes to showFatalError.
        bankAccountsSubscription = interactor.getCategories()
            .applyObservableSchedulers()
            .subscribe(
                { list ->
                    viewState.showCommissions(list.filter { it.isPhysicalAccount.not() })
                },
                viewState::showFatalError
            ).addDestroyableAlt()
    }

    private fun loadBanner() {
        interactor.getLayerItems(TransferType.A2CC)
            .applyObservableSchedulers()
            .subscribe(
                { layerItems ->
                    layerItems.firstOrNull()?.let {
                        viewState.showBanner(
                            message = it.text.orEmpty(),
                            style = NotificationBannerView.NotificationType.fromLevel(it.level)
                        )
                    }
                },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()
    }

    private fun loadWelveViaLimits() {
        interactor.getWelveViaLimits()
            .applyObservableSchedulers()
            .subscribe(
                { welveViaLimits ->
                    if (welveViaLimits.isNotEmpty()) {
                        viewState.showPhones(welveViaLimits)
                    }
                },
                { errorThrowableMessage(it, "error get A2ccLimits") }
            )
            .addDestroyableAlt()
    }

    fun saveDraft(draftId: String) {
        val draftRequest = DraftRequest(draftId)
        draftSubscription.disposeIfNotDisposed()
        draftSubscription = interactor.saveDraftTransaction(draftRequest)
            .applyObservableSchedulers()
            .subscribe(
                { response ->
                    val requestSmsId = response.headers()["RequestSmsId"]
                    if (response.isSuccessful && requestSmsId != null) {
                        viewState.showTitle(requestSmsId)
                    } else if (response.code() == 406) {
                        viewState.refreshData()
                    } else {
                        this.draftId = ""
                        viewState.showLoading()
                    }
                },
                {
                    // The error path mirrors the response path: ApiError.from supplies the status
                    // code, and 406 refreshes instead of clearing the draft.
                    if (ApiError.from(it).statusCode == 406) {
                        viewState.refreshData()
                    } else {
                        this.draftId = ""
                        viewState.showLoading()
                    }
                }
            )
            .addDestroyableAlt()
    }

    fun confirmSmsCode(smsCode: String, requestSmsId: String) {
        // Success refreshes the data; any error calls showLoading.
        smsSubscription.disposeIfNotDisposed()
        viewState.hideKeyboard()
        smsSubscription = interactor.confirmationSMSCode(smsCode, requestSmsId)
            .applyObservableSchedulers()
            .subscribe(
                { viewState.refreshData() },
                { viewState.showLoading() }
            ).addDestroyableAlt()
    }

    fun createTransfer(
        bankAccountId: String,
        pan: String,
        amount: Double,
        bankAccountNumber: String,
        description: String
    ) {
        transferSubscription.disposeIfNotDisposed()
        // finishScreen is called before the transfer request is even made.
        viewState.finishScreen()
        transferSubscription = interactor.createTransfer(
            bankAccountId,
            pan,
            amount,
            bankAccountNumber,
            description,
            requestId
        )
            .applyObservableSchedulers()
            .subscribe(
                {
                    // Storing the draft id and calling saveDraft chains the SMS step onto a
                    // created transfer.
                    draftId = it.draft.id
                    saveDraft(draftId)
                },
                { viewState.showError4(it) }
            )
            .addDestroyableAlt()
    }

    fun updateSendButtonState(
        bankAccountId: String,
        paymentPurpose: String,
        amount: Double,
        cardNumber: String,
        isVisible: Boolean,
        isClickButton: Boolean
    ) {
        // Infix and on Boolean does not short-circuit, so isValidCardNumber runs even when earlier
        // checks fail, and it may call view methods when isClickButton is true. The purpose needs
        // at least 10 characters, and any nonzero amount passes, including negatives. For example,
        // the purpose "Rent" disables the button.
        if (bankAccountId.isNotEmpty() and
            (paymentPurpose.length > 9) and
            (amount != 0.0) and
            cardNumber.isNotEmpty() and
            isValidCardNumber(cardNumber, showError = isClickButton) and
            isVisible
        ) {
            viewState.setButtonEnabled(true)
        } else {
            viewState.setButtonEnabled(false)
        }
    }

    companion object
}
