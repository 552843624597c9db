/*
 * Screen that clears a credit-line session and reports the outcome in a single reusable dialog.
 * onPreCreate reads the request flag from the arguments and passes it through PresenterFactory
 * into the injector. The injector supplies the presenter Provider that Moxy draws from. The
 * presenter drives showLoading, dismiss and showError. The dialog field is shared between these
 * calls and the dismiss listeners, which reset it to null.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import app.dialogs.MessageDialog
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCreditCheckingBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

class CreditCheckingFragment : BaseFragment(ResIdsPrimary.fragment_credit_checking), CreditCheckingView {

    companion object{
        private const val EXTRA_REQUEST_CREDIT = "EXTRA_REQUEST_CREDIT"
        /**
         * The only way to set the flag read in onPreCreate. createArgs(true) makes the presenter
         * clear the session.
         */
        fun createArgs(requestCredit: Boolean): Bundle{
            return bundleOf(
                EXTRA_REQUEST_CREDIT to requestCredit
            )
        }
    }

    private var dialog: MessageDialog? = null

    @Inject
    lateinit var presenterProvider: Provider<CreditCheckingPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onPreCreate() {
        // If there are no arguments, the flag is false, and the presenter then shows nothing.
        val requestCredit = arguments?.getBoolean(EXTRA_REQUEST_CREDIT) ?: false
        val injector = WelreraApplication.appComponent().creditCheckingInjector(PresenterFactory(requestCredit))
        injector.inject(this)
    }

    @InjectPresenter
    lateinit var presenter: CreditCheckingPresenter

    @ProvidePresenter
    fun provideCreditCheckingPresenter(): CreditCheckingPresenter {
        return presenterProvider.get()
    }

    private val binding: FragmentCreditCheckingBinding by viewBinding(FragmentCreditCheckingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Removes the listener before dismissing, so closing an error dialog during teardown does not
     * navigate back from a view that is being destroyed.
     */
    override fun onDestroyView() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun setupListeners(){
        binding.actionButton.setOnClickListener(::onActionClick)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    /**
     * Reuses the current dialog if there is one and resets its listener, so a later dismiss only
     * clears the field instead of navigating.
     */
    override fun showLoading() {
        val messageDialog = dialog ?: MessageDialog(requireContext())
        messageDialog.setOnDismissListener(::onDialogDismissed)
        messageDialog.showTextOnly(
            getString(ResourceIds2.credit_checking_loading_title),
            messageDialog.context.getString(ResourceIds2.credit_checking_loading_message)
        )
        dialog = messageDialog
    }

    private fun onDialogDismissed(dialogInterface: DialogInterface){
        dialog = null
    }

    private fun onDialogDismissedWithNavigation(dialogInterface: DialogInterface){
        dialog = null
        navigationManager.navigateBack(this)
    }

    /**
     * Reuses the loading dialog if it is still open and swaps its listener. Closing the error
     * dialog then clears the field and navigates back.
     */
    override fun showError() {
        val messageDialog = dialog ?: MessageDialog(requireContext())
        messageDialog.setOnDismissListener(::onDialogDismissedWithNavigation)
        messageDialog.showWithIcon(
            messageDialog.context.getString(ResourceIds2.credit_checking_error))
        dialog = messageDialog
    }

    /**
     * Only closes the dialog. Clearing the field is left to whichever dismiss listener was set
     * last.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

    private fun onNavigationClick(view: View) {
        navigationManager.navigateBack(this)
    }

    private fun onActionClick(view: View) {
        navigationManager.navigateBack(this)
    }
}
