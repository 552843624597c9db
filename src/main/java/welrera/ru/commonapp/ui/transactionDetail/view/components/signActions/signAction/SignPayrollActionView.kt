/*
 * Pays out a payroll transaction from a clickable transaction-detail item after SMS confirmation.
 * A click calls requestSignPayroll. When the presenter returns an SMS request id, the view opens a
 * SignerBottomSheetFragment whose listener sends a submitted code, with that id and the
 * transaction id, to signPayroll. The sheet is held in signerFragment and cleared on dismiss. A
 * MessageDialog shows progress during confirmation and is dismissed on every confirmation outcome.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import logging.debugThrowable
import app.timer.view.CodeInputListener
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.welrera.core.network.error.ApiError
import app.dialogs.MessageDialog
import transaction.view.TransactionProvider
import ui.transactionItem.AbstractTransactionItemView

class SignPayrollActionView(
        activityContext: Context,
        transactionHolder: TransactionProvider,
        window: TransactionDetailWindow,
        injector: SignActionVisitor,
        parentDelegate: MvpDelegate<*>
) : AbstractTransactionItemView(activityContext, transactionHolder, window),
        SignActionResultView {

    /**
     * Activity context used for the FragmentManager and for banners. It must be an
     * AppCompatActivity for the cast in showSignResult.
     */
    private val context: Context = activityContext

    /**
     * Created once in init and reused for every confirmation attempt.
     */
    private lateinit var progressDialog: MessageDialog
    /**
     * Non-null only between showSignResult and dismissSignerSheet. showWrongSmsCode and showRetry
     * do nothing while it is null.
     */
    private var signerFragment: SignerBottomSheetFragment? = null

    init {
        injector.visitPayroll(this)
        setText("Выплатить")
        ViewDelegateHolder(this, parentDelegate)
        progressDialog = MessageDialog(activityContext)
    }

    @Inject
    lateinit var presenterProvider: Provider<SignPayrollActionPresenter>

    @InjectPresenter
    lateinit var presenter: SignPayrollActionPresenter

    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()

    /**
     * Clearing the field keeps later clearCode or showResendState calls from reaching a closed
     * sheet.
     */
    private fun dismissSignerSheet() {
        signerFragment?.dismiss()
        signerFragment = null
    }

    override fun onItemClicked() {
        presenter.requestSignPayroll(transactionHolder.getTransaction().id)
    }

    /**
     * Only the progress dialog is closed and the error logged; the sheet stays open.
     */
    override fun showSignError(throwable: Throwable) {
        progressDialog.dismiss()
        debugThrowable(throwable)
    }

    /**
     * Each call builds a fresh sheet and listener, and the listener captures this call's
     * requestSmsId and transactionId. onCodeEntered and onCodeError both close the sheet and
     * request a new SMS, restarting the flow.
     */
    override fun showSignResult(phone: String, requestSmsId: String, transactionId: String) {
        window.hideLoader()

        signerFragment = SignerBottomSheetFragment.newInstance(phone, requestSmsId)
        signerFragment!!.setListener(object : CodeInputListener {
            override fun onPhoneEntered(phoneNumber: String) {}

            override fun onCodeEntered(phoneNumber: String) {
                dismissSignerSheet()
                presenter.requestSignPayroll(transactionHolder.getTransaction().id)
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
                presenter.requestSignPayroll(transactionHolder.getTransaction().id)
            }

            override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                presenter.signPayroll(enterValue, requestSmsId, transactionId)
            }
        })


        val supporFragmentManager = (context as AppCompatActivity).supportFragmentManager
        signerFragment!!.apply {
            show(supporFragmentManager, SignerBottomSheetFragment::class.java.name)
        }
    }

    /**
     * Reached after a confirmed code. It closes the sheet, the progress dialog and the detail
     * window.
     */
    override fun showSignCodeRequest() {
        dismissSignerSheet()
        progressDialog.dismiss()
        window.close()
    }

    override fun showLoading() {
        window.showLoader()
    }

    override fun showWrongSmsCode() {
        progressDialog.dismiss()
        signerFragment?.clearCode()
    }

    override fun showRetry() {
        progressDialog.dismiss()
        signerFragment?.showResendState()
    }

    override fun showSignSuccessMessage() {
        progressDialog.showWithIcon("Проверяем данные")
    }

    override fun showPayrollError(throwable: Throwable) {
        window.hideLoader()

        if (throwable is ApiError) {
            // For these two exception types, the window is closed first and the message is shown
            // as a dismissable error banner. Every other error, API or not, goes to
            // window.showError.
            if (throwable.exceptionType == "invalidpayrollamount" || throwable.exceptionType == "TaxTransaction") {
                window.close()
                val builder = NotificationBanner(context).Builder()
                builder.setMessage(throwable.message.toString())
                builder.setType(NotificationBannerView.NotificationType.ERROR)
                builder.setDismissable(true)
                builder.show(true)

            } else {
                window.showError(throwable)
            }
        } else window.showError(throwable)
    }
}
