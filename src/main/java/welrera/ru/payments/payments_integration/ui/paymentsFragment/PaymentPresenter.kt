/*
 * Drives a payment screen: it decides what to show when the view first attaches, loads
 * transactions and shows the payment form. The screen arguments in fragmentData are shared state.
 * Routing reads them, recognition callbacks update them, and the form uses them as defaults, so
 * setFragmentData must be called before the first view attach. Payment recognition is handed to
 * PaymentRecognitionDelegate, which reports back through callbacks bound in init. Uploaded files
 * with the recognition request code are passed to that delegate. onStart and onStop get and
 * release the common payments feature component, using the same factory key for both.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import android.os.Bundle
import app.files.ActFile
import app.files.UploadStateProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import payment.tax.PaymentDetails
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.copyWithOldTransaction
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentDetailsReceiver
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionDelegate
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionDependencies
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionView
import app.account.PaymentScreenMode as PaymentAction
import app.account.PaymentCategory as PaymentType
import app.account.SuccessPelneTroWithSubscriptionParams
import welrera.ru.payments.common_payments.views.CommonPaymentsView
import payments.di.PaymentsNavigator as CommonPaymentsFeatureComponent
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuFragment
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.wellero.PaymentsNavigator
import app.payments.format.PaymentUtils
import paymentsapi.DocumentDialogFactory
import paymentsapi.ParamsFragmentFactory as SuccessPaymentByQrWithSubscriptionProvider
import app.evmeren.PointOwnerType
import app.subscriptions.PresenterLifecycle
import app.subscriptions.SubscriptionOwner

@InjectViewState
class PaymentPresenter(
    private val newTransactionsService: INewTransactionsService,
    private var detailTransactionProvider: DocumentDialogFactory,
    private val mediaChooserListener: UploadStateProvider,
    private val recognizePaymentDependencies: PaymentRecognitionDependencies,
    private val successPelneTroWithSubscriptionProvider: SuccessPaymentByQrWithSubscriptionProvider
) :
    BaseMvpPresenter<CommonPaymentsView>(), PresenterLifecycle,
    PaymentDetailsReceiver {

    /**
     * Every read and write uses a safe call, so while this is null, routing falls through to
     * showPaymentFragment and the form and parameter updates do nothing.
     */
    private var fragmentData: PaymentScreenArgs? = null

    /**
     * Holds the running edit-preparation request, so that a new call cancels the previous one and
     * only one runs at a time.
     */
    private var editDisposable: Disposable? = null

    fun setFragmentData(data: PaymentScreenArgs?) {
        this.fragmentData = data
    }

    /**
     * Declared before the init block on purpose: Kotlin runs initializers in declaration order, so
     * the delegate already exists when setupDelegates binds callbacks to it.
     */
    private val recognitionDelegate = PaymentRecognitionDelegate(recognizePaymentDependencies)

    /**
     * Set by openTransaction and reused by reloadTransaction.
     */
    private var currentTransactionId: String = ""

    init {
        // viewState is passed as a lambda, so the delegate reads the current view state each time
        // it is called rather than the value at construction.
        setupDelegates(
            { viewState },
            this,
            ::updatePaymentParams,
            ::showPaymentFragment,
            ::showC2gPayment
        )
    }

    private fun updatePaymentParams(
        transaction: NewTransactionUiModel?,
        paymentCategory: PaymentType?,
    ) {
        // These values become the defaults that later showPaymentFragment calls fall back to.
        fragmentData?.transaction = transaction
        fragmentData?.paymentType = paymentCategory
    }

    private fun subscribeToFileResults() {
        // Only upload results tagged with the recognition request code are handled, and only the
        // first file of each result goes to recognition.
        mediaChooserListener.getUploadStates()
            .filter { it.requestCode == "payment_recognition_request_code" }
            .map { it.files }
            .subscribe({ files ->
                onFileSelected(files.first())
            }, {
                // An error ends this subscription; it is logged after the dialog is shown.
                viewState.showBlockingErrorDialog(false)
                errorThrowable(it)
            })
            .addDestroyableAlt()
    }

    /**
     * showPaymentFragment is true only on the payment-loading path. There, success opens the form
     * and failure shows the blocking dialog. The reload path only shows showSuccess2 on success
     * and only logs on failure.
     */
    private fun loadTransactionForEdit(transactionId: String, showPaymentFragment: Boolean = false) {
        editDisposable.disposeIfNotDisposed()
        editDisposable = newTransactionsService.prepareTransactionToEdit(transactionId)
            .applyCompletableSchedulers()
            .doOnSubscribe { viewState.setButtonEnabled(true) }
            .doFinally { viewState.setButtonEnabled(false) }
            .subscribe({
                if (showPaymentFragment) showPaymentFragment()
                viewState.showSuccess2()
            }, {
                if (showPaymentFragment) viewState.showBlockingErrorDialog()
                errorThrowable(it)
            })
            .addDestroyableAlt()
    }

    private fun loadTransactionForPayment(transactionId: String) {
        // zip waits for both lookups and emits a single pair. If either lookup fails, the error
        // callback runs and no form is opened.
        Single.zip(
            newTransactionsService.getTransaction(transactionId),
            newTransactionsService.getTransactionOld(transactionId),
            { newTransaction, oldTransaction ->
                Pair(
                    newTransaction,
                    oldTransaction
                )
            })
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setButtonEnabled(true) }
            .doFinally { viewState.setButtonEnabled(false) }
            .map {
                // The new model is merged with the old one into the transaction the form will
                // display.
                it.first.copyWithOldTransaction(it.second)
            }
            .subscribe({ transaction ->
                if (transaction != null) {
                    // Stored in the screen arguments so that showPaymentFragment, called with no
                    // arguments, shows this transaction.
                    fragmentData?.transaction = transaction

                    // Postponed or in-signing transactions are prepared for editing first, and the
                    // form opens only after that succeeds. Any other transaction opens straight
                    // away.
                    if (with(PaymentUtils) { transaction.isPostponedOrInSigning() }) {
                        loadTransactionForEdit(transaction.id, true)
                    } else {
                        showPaymentFragment()
                    }
                } else {
                    viewState.showBlockingErrorDialog()
                }
            }, {
                viewState.showBlockingErrorDialog()
                errorThrowable(it)
            })
            .addDestroyableAlt()
    }

    private fun showC2gPayment(message: String) {
        viewState.showToast(message)
    }

    private fun showOfficeMenu(withInn: Boolean) {
        // The bank account id is passed to the menu only in the with-INN case; otherwise it gets
        // null.
        val bankAccountId = if (withInn) fragmentData?.bankAccountId else null
        val fragment = PaymentsMenuFragment.newInstance(withInn, bankAccountId)
        viewState.showFragment(fragment)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribes before any routing, so uploads that start from the screens opened below are
        // received.
        subscribeToFileResults()

        // Routing priority: QR scan, then menu, then transaction id, then an empty form. For
        // example, arguments with showPaymentMenu true and a transactionId show the menu and never
        // load the transaction.
        if (fragmentData?.paymentAction == PaymentAction.SCAN_QR_FROM_INDIVIDUAL_OFFICE) {
            // The QR details from the arguments are fed to recognition as if they had just been
            // received, with no result Bundle.
            onPaymentDetailsReceived(
                result = null,
                paymentDetails = fragmentData?.qrPaymentDetails,
                requestCode = PaymentAction.SCAN_QR_FROM_INDIVIDUAL_OFFICE
            )
        } else if (fragmentData?.showPaymentMenu == true) {
            // withInn is true only when the screen was opened from OfficeOfCompany.
            showOfficeMenu(withInn = fragmentData?.openedFrom == PointOwnerType.OfficeOfCompany)
        } else if (fragmentData?.transactionId != null) {
            fragmentData?.transactionId?.let {
                loadTransactionForPayment(it)
            }
        } else {
            showPaymentFragment()
        }
    }

    fun clearRecognition() {
        recognitionDelegate.cancelSubscriptions()
    }

    fun openTransaction(transactionId: String, openedFrom: String?) {
        currentTransactionId = transactionId
        // A null openedFrom becomes an empty string through orEmpty.
        val fragment = detailTransactionProvider.createDocumentDialog(transactionId, openedFrom.orEmpty())
        viewState.openScreen(fragment)
    }

    override fun onPaymentDetailsReceived(
        result: Bundle?,
        paymentDetails: PaymentDetails?,
        requestCode: PaymentAction?
    ) {
        // Also reached from onFirstViewAttach for the QR-scan action.
        recognitionDelegate.onPaymentDetailsReceived(result, paymentDetails, requestCode)
    }

    /**
     *  Отображает форму оплаты
     *
     *  @param paymentCategory - фича платежной системы, если передана конкретная отображается
     *  данная фича, если нет - берётся из параметров экрана или определяется по транзакции
     *  @param requestCode - действие, с которым открывается платеж; если не передано, берётся
     *  из параметров экрана
     *  @param transaction - транзакция отображаемая на форме оплаты
     *  @param paymentDetails - реквизиты платежа
     */
    fun showPaymentFragment(
        paymentCategory: PaymentType? = null,
        requestCode: PaymentAction? = null,
        transaction: NewTransactionUiModel? = null,
        paymentDetails: PaymentDetails? = null
    ) {
        fragmentData?.apply {
            // The category is resolved in order: the explicit argument, then the arguments'
            // paymentType, then a category derived from the arguments' transaction. With no
            // argument and paymentType set, paymentType wins.
            val feature = paymentCategory ?: paymentType
            ?: PaymentUtils.resolveCategory(this.transaction)
            // Inside apply, a plain transaction means the parameter, while this.transaction is the
            // stored one, so the parameter overrides it. requestCode likewise overrides
            // paymentAction. If no registered feature matches the route, fragment is null.
            val fragment = PaymentsNavigator.paymentFeatures
                .firstOrNull { it.featureRoute == feature }
                ?.createFragment(
                    transaction ?: this.transaction,
                    bankAccountId,
                    obdatorId,
                    requestCode ?: paymentAction,
                    openedFrom
                )
            // Runs whether or not a feature was found.
            viewState.showPaymentDialog(
                fragment,
                feature,
                paymentDetails
            )
        }
    }

    fun showFragmentFromParams(params: SuccessPelneTroWithSubscriptionParams) {
        val fragment = successPelneTroWithSubscriptionProvider.createParamsFragment(params)
        viewState.addFragment(fragment)
    }

    fun setupDelegates(
        getViewState: () -> PaymentRecognitionView,
        subscriptionDelegate: SubscriptionOwner,
        onUpdatePaymentParams: (NewTransactionUiModel?, PaymentType?) -> Unit,
        onShowPaymentFragment: (
            PaymentType?,
            PaymentAction?,
            NewTransactionUiModel?,
            PaymentDetails?,
        ) -> Unit,
        onShowC2gPayment: (String) -> Unit,
    ) {
        // The delegate calls these back for view access, subscription ownership, parameter
        // updates, opening the form and showing c2g messages.
        recognitionDelegate.bindCallbacks(
            getViewState,
            subscriptionDelegate,
            onUpdatePaymentParams,
            onShowPaymentFragment,
            onShowC2gPayment
        )
    }

    fun reloadTransaction() {
        // Prepares the last opened transaction for editing again without reopening the form.
        loadTransactionForEdit(currentTransactionId)
    }

    fun onFileSelected(file: ActFile) {
        recognitionDelegate.uploadAttachment(file)
    }

    // Получает компонент фичи платежей из провайдера компонентов
    override fun onStart() {
        val componentProvider = PaymentsNavigator.componentProvider
        // The factory is keyed by the fully qualified class name of the component interface; if no
        // factory is registered, this throws IllegalStateException.
        val factory = componentProvider.factories[CommonPaymentsFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${CommonPaymentsFeatureComponent::class.java.name} not registered")
        // The cast throws ClassCastException if the provider returns a different type.
        componentProvider.getComponent(factory) as CommonPaymentsFeatureComponent
    }

    // Освобождает компонент фичи платежей
    override fun onStop() {
        val componentProvider = PaymentsNavigator.componentProvider
        val name = CommonPaymentsFeatureComponent::class.java.name
        // Uses the same key as onStart, so this releases the component obtained there.
        val factory = componentProvider.factories[name]
            ?: throw IllegalStateException("Factory for ${CommonPaymentsFeatureComponent::class.java.name} not registered")
        componentProvider.releaseComponent(factory)
    }
}
