/*
 * Shows the pay action in a transaction detail window and runs the signing UI for
 * SignActionPresenter. A click asks the presenter to check company debts. The presenter then calls
 * back through SignActionMvpView to show the window loader, the debts popup, a
 * SignerBottomSheetFragment for the SMS code, errors or the success screen. The sheet is looked up
 * by its class-name tag, and each sheet found or newly shown gets a listener that forwards code
 * events to the presenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.company.blocking.CompanyDebtsPopupModel
import logging.debug
import app.payments2.TransactionType
import app.timer.view.CodeInputListener
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.tariffs.popups.TariffPopup
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import transaction.view.TransactionProvider
import ui.transactionItem.AbstractTransactionItemView

/**
 * Экран с инпутами для подписи транзакции
 */
class SignActionView(
        parentContext: Context,
        transactionHolder: TransactionProvider,
        window: TransactionDetailWindow,
        injector: SignActionVisitor,
        parentDelegate: MvpDelegate<*>
) : AbstractTransactionItemView(parentContext, transactionHolder, window), SignActionMvpView {

    @InjectPresenter(tag = "SignActionPresenter")
    lateinit var presenter: SignActionPresenter
    @Inject
    internal lateinit var presenterProvider: Provider<SignActionPresenter>
    @Inject
    internal lateinit var navigationManager: NavigationManager

    private val context: Context = parentContext
    private val signerTag = SignerBottomSheetFragment::class.java.name
    /**
     * FORM_STATE_INPUTS is set after a fresh sheet is shown and FORM_STATE_ATTEMPTS_EXCEEDED after
     * too many wrong codes; showSignCodeInput uses this state to decide whether to reset the
     * sheet.
     */
    private var formState = ViewFormState.NONE

    init {
        setText("Оплатить")
        // Injection runs first, so presenterProvider is set before the Moxy delegate holder can
        // ask createPresenter for a presenter.
        injector.visitSign(this)

        ViewDelegateHolder(this, parentDelegate)

        // A sheet already in the fragment manager under signerTag is wired to this view's
        // presenter.
        val signerFragment = findSignerFragment()
        if (signerFragment != null) {
            attachSignerListener(signerFragment)
        }
    }

    private fun findSignerFragment(): SignerBottomSheetFragment? {
        // parentContext must be an AppCompatActivity; any other Context throws ClassCastException
        // here.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        return fragmentManager.findFragmentByTag(signerTag) as? SignerBottomSheetFragment
    }

    private fun dismissSignerSheet() {
        findSignerFragment()?.dismiss()
    }

    private fun attachSignerListener(signerFragment: SignerBottomSheetFragment) {
        signerFragment.listener = object : CodeInputListener {
            override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                presenter.confirmSmsCode(enterValue, phoneNumber)
            }

            override fun onPhoneEntered(phoneNumber: String) = Unit

            // Both callbacks close the sheet and start again from the debts check, which requests
            // a new SMS code.
            override fun onCodeEntered(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transactionHolder.getTransaction())
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transactionHolder.getTransaction())
            }
        }
    }


    /**
     * The presenter calls this once wrong codes reach its limit. The sheet switches to resend
     * mode, and the state is recorded so the next showSignCodeInput resets it.
     */
    override fun hideProgress() {
        findSignerFragment()?.showResendState()
        formState = ViewFormState.FORM_STATE_ATTEMPTS_EXCEEDED
    }


    override fun onItemClicked() {
        presenter.checkCompanyDebts(transactionHolder.getTransaction())
    }

    @Suppress("unused")
    @ProvidePresenter(tag = "SignActionPresenter")
    fun createPresenter(): SignActionPresenter {
        return presenterProvider.get()
    }


    /**
     * The presenter calls this when a sign request starts; it only shows the window loader.
     */
    override fun showSignSuccess() {
        window.showLoader()
    }

    override fun showTransaction(transaction: ShortTransactionInfo) {
        dismissSignerSheet()
        window.close()

        // No success screen for transfers between own accounts
        if (transaction.paymentType != TransactionType.TransferBetweenOwnAccounts) {
            // Navigates with this view's nav controller, or with the one found from the context
            // when the view has none.
            navigationManager.navigate(NavigationCommand(
                    NavigationHelper.findNavController(this)
                            ?: NavigationHelper.navControllerFor(context),
                    R.id.successPaymentFragment,
                    SuccessPaymentFragment.createArgs(transaction.id))
            )
        }
    }

    override fun onLoaded() {
        window.hideLoader()
    }

    /**
     * dismissSheet is false only for a wrong code below the attempt limit, so the user can retry
     * in the same sheet once the code is cleared.
     */
    override fun showError(error: Throwable, dismissSheet: Boolean) {
        findSignerFragment()?.hideLoader()
        findSignerFragment()?.clearCode()
        window.showError(error)
        if (dismissSheet) {
            dismissSignerSheet()
        }
    }

    override fun showSignCodeInput(phoneNumber: String, requestSmsId: String) {
        debug(this, "openSignForm: $requestSmsId")

        val signerFragment = SignerBottomSheetFragment.newInstance(phoneNumber, requestSmsId)
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        signerFragment.show(fragmentManager, signerTag)
        attachSignerListener(signerFragment)
        // show() commits a fragment transaction rather than adding the sheet at once, so isAdded
        // is normally false here and the state becomes FORM_STATE_INPUTS. If the sheet is already
        // added, an earlier NONE or exceeded state makes it reset.
        if (!signerFragment.isAdded) {
            formState = ViewFormState.FORM_STATE_INPUTS
        }
        if (formState != ViewFormState.FORM_STATE_INPUTS) {
            signerFragment.resetState()
        }
    }

    /**
     * Called when debts block the company: shows the tariff popup instead of signing and closes
     * the detail window.
     */
    override fun showSignActions(companyDebtsPopupModel: CompanyDebtsPopupModel) {
        TariffPopup.Builder(context, companyDebtsPopupModel).build().show()
        window.close()
    }

    /**
     * Called as SMS confirmation starts; it shows the loader inside the sheet rather than hiding
     * anything.
     */
    override fun hideSignActions() {
        findSignerFragment()?.showLoader()
    }

    enum class ViewFormState {
        NONE, FORM_STATE_INPUTS, FORM_STATE_ATTEMPTS_EXCEEDED
    }
}
