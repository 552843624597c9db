/*
 * Runs the signing of a currency draft from a clickable transaction-detail item, using a
 * bottom-sheet code-entry fragment. A click asks the presenter to check company debts. The
 * presenter then calls back through SignActionMvpView to open the signer sheet, show a tariff
 * popup, or report progress, success and errors. Apart from the instance just created in
 * showSignCodeInput, the sheet is looked up by fragmentTag in the activity's support
 * FragmentManager, so a rebuilt view can reconnect to a sheet that is already showing.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import logging.debug
import resources.ResourceIds
import app.timer.view.CodeInputListener
import app.company.blocking.CompanyDebtsPopupModel
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.tariffs.popups.TariffPopup
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import transaction.view.TransactionProvider
import ui.transactionItem.AbstractTransactionItemView

class SignCurrencyDraftActionView(
        private val mContext: Context,
        transaction: TransactionProvider,
        window: TransactionDetailWindow,
        injector: SignActionVisitor,
        parentDelegate: MvpDelegate<*>
) : AbstractTransactionItemView(mContext, transaction, window),
        SignActionMvpView {

    /**
     * The sheet is shown and found again under this tag, so any SignerBottomSheetFragment under it
     * in this activity is treated as this view's sheet.
     */
    private val fragmentTag = SignerBottomSheetFragment::class.java.name
    /**
     * Starts as NONE. hideProgress sets it to FORM_STATE_ATTEMPTS_EXCEEDED, and showSignCodeInput
     * sets it to FORM_STATE_INPUTS and reads it to decide whether to reset the sheet.
     */
    private var formState: SignActionView.ViewFormState = SignActionView.ViewFormState.NONE

    init {
        setText(context.getString(ResourceIds.currency_draft))
        injector.visitCurrencyDraft(this)
        ViewDelegateHolder(this, parentDelegate)

        // Re-attach the listener to an already shown signer sheet
        findSignerFragment()?.let(::attachFragmentListener)
    }

    @Inject
    lateinit var presenterProvider: Provider<SignCurrencyDraftActionPresenter>

    @InjectPresenter
    lateinit var presenter: SignCurrencyDraftActionPresenter

    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()

    /**
     * A submitted code goes to confirmSmsCode. Both onCodeEntered and onCodeError close the sheet
     * and restart from the company-debt check. Phone entry is ignored.
     */
    private fun attachFragmentListener(fragment: SignerBottomSheetFragment) {
        fragment.setListener(object : CodeInputListener {
            override fun onPhoneEntered(phoneNumber: String) {}

            override fun onCodeEntered(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transactionHolder.getTransaction())
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
                presenter.checkCompanyDebts(transactionHolder.getTransaction())
            }

            override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                presenter.confirmSmsCode(enterValue, phoneNumber)
            }
        })
    }

    private fun findSignerFragment(): SignerBottomSheetFragment? {
        // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
        val supporFragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        return supporFragmentManager.findFragmentByTag(fragmentTag) as? SignerBottomSheetFragment
    }

    /**
     * Does nothing when no sheet with the tag is present.
     */
    private fun dismissSignerSheet() {
        findSignerFragment()?.apply {
            dismiss()
        }
    }

    /**
     * Switches an existing sheet to its resend state and records the attempts-exceeded state for
     * showSignCodeInput to read.
     */
    override fun hideProgress() {
        findSignerFragment()?.showResendState()
        formState = SignActionView.ViewFormState.FORM_STATE_ATTEMPTS_EXCEEDED
    }

    /**
     * A click does not sign directly: it starts with the company-debt check for the current
     * transaction.
     */
    override fun onItemClicked() {
        presenter.checkCompanyDebts(transactionHolder.getTransaction())

    }

    override fun showSignSuccess() {
        window.showLoader()
    }

    override fun showTransaction(transaction: ShortTransactionInfo) {
        dismissSignerSheet()
        window.close()
    }

    override fun onLoaded() {
        window.hideLoader()
    }

    /**
     * The sheet's loader and code are cleared before the window shows the error. The sheet is
     * dismissed only when isClose is true, so otherwise the user can retype.
     */
    override fun showError(e: Throwable, isClose: Boolean) {
        findSignerFragment()?.apply {
            hideLoader()
            clearCode()
        }
        window.showError(e)
        if (isClose) dismissSignerSheet()
    }

    override fun showSignCodeInput(phoneNumber: String, requestSmsId: String) {
        debug("openSignForm: $requestSmsId")
        // A new sheet is created on every call, and the listener is attached to this instance
        // directly rather than looked up by tag.
        val signerBottomSheetFragment = SignerBottomSheetFragment.newInstance(phoneNumber, requestSmsId)
        val supporFragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        signerBottomSheetFragment.show(supporFragmentManager, fragmentTag)

        attachFragmentListener(signerBottomSheetFragment)

        // If the sheet is not yet added, the form counts as fresh input and resetState is skipped.
        // If it is added and formState is anything else, such as ATTEMPTS_EXCEEDED from
        // hideProgress, resetState runs.
        if (!signerBottomSheetFragment.isAdded) formState = SignActionView.ViewFormState.FORM_STATE_INPUTS

        if (formState != SignActionView.ViewFormState.FORM_STATE_INPUTS) signerBottomSheetFragment.resetState()


    }

    override fun showSignActions(companyDebtsPopupModel: CompanyDebtsPopupModel) {
        TariffPopup.Builder(mContext, companyDebtsPopupModel).build().show()
    }

    /**
     * Puts the sheet, if present, into its loading state.
     */
    override fun hideSignActions() {
        findSignerFragment()?.showLoader()
    }

}
