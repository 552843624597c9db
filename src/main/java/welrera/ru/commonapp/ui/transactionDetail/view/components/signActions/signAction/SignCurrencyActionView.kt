/*
 * Shows a transaction's sign action and runs its SMS signing flow on the screen. Selecting the
 * action asks the presenter to check company debts. The presenter either shows a tariff popup or
 * opens a SignerBottomSheetFragment for the code. The sheet's listener sends the entered code back
 * to the presenter. Later presenter callbacks find the sheet again by its fragment tag and update
 * it. On success the detail window closes and, unless the payment is a transfer between own
 * accounts, the app navigates to the success screen.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.timer.view.CodeInputListener
import app.company.blocking.CompanyDebtsPopupModel
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.getNavController
import javax.inject.Inject
import javax.inject.Provider
import logging.debug
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.tariffs.popups.TariffPopup
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.PaymentType
import resources.R
import ui.transactionItem.AbstractTransactionToggleView

class SignCurrencyActionView(
    private val parentContext: Context,
    private val clickListener: () -> Unit,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: SignActionVisitor,
    parentDelegate: MvpDelegate<*>
) : AbstractTransactionToggleView(parentContext, transaction, window), SignActionMvpView {

    @Inject
    lateinit var presenterProvider: Provider<SignActionPresenter>
    @Inject
    lateinit var accountContext: AccountState
    @Inject
    lateinit var navigationManager: NavigationManager

    private val signerFragmentTag = SignerBottomSheetFragment::class.java.name

    @InjectPresenter
    lateinit var presenter: SignActionPresenter

    /**
     * Looked up by tag on every read, so it is null once the sheet is dismissed or before it is
     * shown; parentContext must be an AppCompatActivity or the cast throws.
     */
    private val signerFragment: SignerBottomSheetFragment?
        get() {
            val fragment = (parentContext as AppCompatActivity)
                .supportFragmentManager
                .findFragmentByTag(signerFragmentTag)
            return fragment as? SignerBottomSheetFragment
        }

    /**
     * Tracks the sheet's form state between presenter callbacks; hideSignActions sets it and
     * showSignCodeInput reads it.
     */
    private var signState: SignActionView.ViewFormState = SignActionView.ViewFormState.NONE

    init {
        setLabel(context.getString(R.string.sign_action_label))
        setSubtitle(context.getString(R.string.sign_action_subtitle))

        injector.visitCurrency(this)
        setActionClickListener { clickListener.invoke() }

        ViewDelegateHolder(this, parentDelegate)
        // Runs last because buildSignMessage reads the lateinit accountContext, which throws if
        // read before it is set.
        setTitle(buildSignMessage())
    }

    private fun subscribeToSignerFragment(fragment: SignerBottomSheetFragment) {
        fragment.setListener(object : CodeInputListener {
            override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                presenter.confirmSmsCode(enterValue, phoneNumber)
            }

            override fun onPhoneEntered(phoneNumber: String) {
            }

            // Both this case and onCodeError close the sheet and re-enter the same debt check that
            // onActionSelected starts.
            override fun onCodeEntered(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transaction)
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transaction)
            }
        })
    }

    private fun buildSignMessage(): String {
        val userFIO = accountContext.userInfo?.getFullName().orEmpty()
        // Throws when sessionKey is null, and the substrings below throw unless it has at least 10
        // characters.
        val sessionKey = accountContext.sessionKey!!
        // masked phone number
        return resources.getString(
            R.string.sign_action_confirmation_message,
            userFIO,
            "+7 ***-${sessionKey.substring(6, 8)}-${sessionKey.substring(8, 10)}"
        )
    }

    private fun dismissSignerSheet() {
        val fragment = signerFragment
        fragment?.dismiss()
    }

    /**
     * The presenter calls this when its sign request is subscribed, so here it only shows the
     * window's loader until onLoaded hides it.
     */
    override fun showSignSuccess() {
        window.showLoader()
    }

    override fun onActionSelected() {
        presenter.checkCompanyDebts(transaction)
    }

    override fun showTransaction(transaction: ShortTransactionInfo) {
        dismissSignerSheet()
        window.close()

        // Own-account transfers just close the window; every other payment type opens the success
        // screen for this transaction id.
        if (transaction.paymentType != PaymentType.TransferBetweenOwnAccounts) {
            navigationManager.navigate(
                NavigationCommand(
                    getNavController() ?: getNavController(parentContext),
                    destinationId = R.id.successPaymentFragment,
                    args = SuccessPaymentFragment.createArgs(transaction.id)
                )
            )
        }
    }

    override fun onLoaded() {
        window.hideLoader()
    }

    override fun hideSignActions() {
        signerFragment?.showResendState()

        // Makes a later showSignCodeInput on an already added sheet call resetState instead of
        // keeping the entered inputs.
        signState = SignActionView.ViewFormState.FORM_STATE_ATTEMPTS_EXCEEDED
    }

    override fun showError(e: Throwable, closeWithError: Boolean) {
        signerFragment?.hideLoader()
        signerFragment?.clearCode()

        window.showError(e)

        // With false the sheet stays open with a cleared code so the user can retry.
        if (closeWithError) {
            dismissSignerSheet()
        }
    }

    override fun showSignCodeInput(phoneNumber: String, requestSmsId: String) {
        debug("openSignForm: $requestSmsId")

        val fragment = SignerBottomSheetFragment.newInstance(phoneNumber, requestSmsId)
        fragment.show(
            (parentContext as AppCompatActivity).supportFragmentManager,
            signerFragmentTag
        )

        subscribeToSignerFragment(fragment)
        // Because show commits a fragment transaction, the sheet may not be added yet at this
        // point; in that case the form starts in the input state.
        if (!fragment.isAdded) {
            signState = SignActionView.ViewFormState.FORM_STATE_INPUTS
        }

        // resetState runs only if the sheet was already added and the state is not inputs, for
        // example after hideSignActions marked attempts as exceeded.
        if (signState != SignActionView.ViewFormState.FORM_STATE_INPUTS) {
            fragment.resetState()
        }
    }

    override fun showSignActions(companyDebtsPopupModel: CompanyDebtsPopupModel) {
        TariffPopup.Builder(parentContext, companyDebtsPopupModel).build().show()
    }

    override fun hideProgress() {
        signerFragment?.showLoader()
    }

    @ProvidePresenter
    fun providePresenter(): SignActionPresenter {
        return presenterProvider.get()
    }
}
