/*
 * Runs the deposit open and close flow on one screen. A Moxy presenter, built with the action type
 * from the arguments, drives the screen through the DepositView callbacks, and the fragment swaps
 * child screens into R.id.container: the open form, the close action, the SMS signer sheet and the
 * result message. The signer sheet reports back through CodeInputListener, and each submitted code
 * goes to the presenter together with the action type. Confirm dialogs, error modals and toasts
 * end the flow, mostly by navigating back, while the toolbar and support button offer an exit and
 * a chat shortcut.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.timer.view.CodeInputListener
import app.deposit.Currency2 as Currency
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.deposit2.DepositOpenRequest as DepositOpenDto
import app.formatting.formatDotDate
import app.message.MessageDialogFragment
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentDepositBinding
import welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.design.extensions.hide
import welrera.ru.utils.formatWithCurrencySymbol
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findNavController
import ru.welrera.core.network.error.ApiError
import app.deposit4.DepositActionFragment
import java.util.Date
import javax.inject.Inject

class DepositFragment : BaseFragment(R.layout.fragment_deposit),
    DepositView, CodeInputListener {

    companion object {
        /**
         * Bundle key shared by createArguments and getParams; both must use it or the params are
         * never found.
         */
        private const val PARAMS_KEY = "params"

        /**
         * Builds the arguments bundle for this fragment; DepositParams is Serializable, so it is
         * stored with putSerializable and read back by getParams.
         */
        fun createArguments(params: DepositParams): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_KEY, params)
            return bundle
        }
    }

    /**
     * The confirm dialog shown by showConfirmDialog, or null; it is cleared on dismiss so the next
     * call builds a fresh dialog.
     */
    private var loaderDialog: MessageDialog? = null
    /**
     * Read from the arguments in onCreate; stays null when no DepositParams were passed, and then
     * accountId falls back to an empty string and actionType to 0.
     */
    private var params: DepositParams? = null
    private val binding by viewBinding(FragmentDepositBinding::bind)

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @InjectPresenter
    lateinit var presenter: MainDepositPresenter

    /**
     * Moxy calls this to build the presenter; it reads the arguments directly and passes action
     * type 0 when none are present.
     */
    @ProvidePresenter
    fun providePresenter(): MainDepositPresenter {
        return MainDepositPresenter(getParams()?.actionType ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = getParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSupportButton()
    }

    override fun onIncorrectSmsCodeError(throwable: Throwable) {
        // Builds a resolver chain bound to the activity and root view, adds a
        // MessageBannerErrorResolver, and hands the throwable to the finished chain.
        uiExceptionResolverBuilderFactory
            .build(requireActivity(), binding.root)
            .add(MessageBannerErrorResolver(requireActivity()))
            .build().resolve(throwable)
    }

    fun loadAccount() {
        // A missing account id becomes an empty string before it reaches the presenter.
        presenter.loadAccount(params?.accountId.orEmpty())
    }

    fun hideToolbar() {
        binding.toolbar.hide()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    private fun setupSupportButton() {
        binding.imageButton.setOnClickListener {
            // Opens the support chat preset with the Products topic and the Deposits and Interest
            // tags.
            val args = MessagesFragment.ARGS.buildChatBundle(topic = "Products",
                tags = listOf("Deposits", "Interest")
            )

            navigationManager.navigate(
                NavigationCommand(
                    findNavController(),
                    R.id.chat_chat_fragment,
                    args
                )
            )
        }
    }

    override fun onDataSubmitted(enterValue: String, captcha: String?) {
        // The captcha is ignored; only the entered value and the action type, 0 when no params are
        // set, go to the presenter.
        presenter.onCometResult(enterValue, params?.actionType ?: 0)
    }

    override fun onPhoneEntered(phone: String?) {

    }

    override fun showSmsFragment(phone: String, requestCode: String) {
        // Full-screen signer sheet for the given phone and request code, with this fragment
        // registered as its CodeInputListener.
        val signerBottomSheetFragment = SignerBottomSheetFragment.newInstanceFullScreen(phone, requestCode, true).also {
            it.setListener(this)
        }
        showChildFragment(signerBottomSheetFragment)
    }

    @SuppressLint("CommitTransaction")
    private fun showChildFragment(fragment: Fragment) {
        // The tag is the fragment's class name. onSigning and onWrongSmsCode find the
        // signer sheet by this tag. Every call adds to the back stack, so Back returns to the
        // previous child.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.toString())
            .commit()
    }

    override fun showOpenDepositFragment() {
        showChildFragment(OpenDepositFragment.newInstance())
        setToolbarTitle(getString(R.string.deposit_open_title))
    }

    override fun showCloseDepositFragment() {
        showChildFragment(DepositActionFragment.newInstance())
        setToolbarTitle(getString(R.string.deposit_success_title))
    }

    override fun onCodeEntered(smsCode: String?) {

    }

    override fun onCodeError(errorMessage: String?) {
        presenter.onCodeError()
    }

    private fun setToolbarTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    fun openDeposit(openDepositDto: DepositOpenDto) {
        presenter.openDeposit(openDepositDto)
    }

    override fun showToastAndFinish(success: Boolean) {
        // The toast text depends on the outcome, but the fragment navigates back in both cases.
        val message =
            if (success) getString(R.string.deposit_action_success) else getString(R.string.deposit_action_failure)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        navigationManager.navigateBack(this)
    }

    private fun getParams(): DepositParams? {
        // Without arguments there are no params.
        val args = arguments ?: return null

        // API 33 and later use the typed getSerializable; older releases only have the untyped
        // form, and the as? cast turns a missing or mismatched value into null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(
                PARAMS_KEY,
                DepositParams::class.java
            )
        } else {
            args.getSerializable(PARAMS_KEY)
        } as? DepositParams
    }

    override fun onPreCreate() {
        // Fills the @Inject fields from the application component; navigationManager and the
        // resolver factory are used by click and view callbacks, so they must be set before those
        // run.
        WelreraApplication.getComponent().inject(this)
    }

    override fun showLoadingCloseDeposit() {
        // Both loading callbacks show the same confirm dialog and differ only in the message text.
        showConfirmDialog(getString(R.string.deposit_close_message))
    }

    override fun showLoadingOpenDeposit() {
        showConfirmDialog(getString(R.string.deposit_reopen_message))
    }

    private fun showConfirmDialog(
        message: String
    ) {
        val title = getString(R.string.deposit_dialog_title)
        val buttonText = getString(R.string.deposit_dialog_button)
        // Reuses the dialog that is already shown, if any
        loaderDialog = (loaderDialog ?: MessageDialog(requireContext(), cancelable = true)).apply {
            // Clearing the field on dismiss keeps later calls and stopLoading from touching a
            // dialog that is already gone.
            setOnDismissListener {
                loaderDialog = null
            }
            showTextOnly(
                descriptionText = message,
                titleText = title,
                textButton = buttonText,
                buttonAction = {
                    it.dismiss()
                    loaderDialog = null
                    navigationManager.navigateBack(this@DepositFragment)
                }
            )
        }
    }

    override fun resolveError(apiError: ApiError, depositActionType: Int) {
        // Only action type 1 picks the close text for the support chat message; any other value,
        // such as 0, picks the open text.
        val messageText = if (depositActionType == 1) {
            getString(R.string.deposit_close)
        } else {
            getString(R.string.deposit_open)
        }

        // The modal cannot be cancelled, so the user must pick support or back; here back only
        // dismisses it and keeps this screen, unlike showDepositOpeningError.
        ModalDialog.Builder(requireContext())
            .setImage(R.drawable.ic_clock_with_cross)
            .setHeaderRes(R.string.bank_services_error)
            .setMainText(apiError.defaultText.toString())
            .setCenterAlign(true)
            .setCancelable2(false)
            .setSecondaryButtonRes(R.string.bank_services_contact_support) { dialog, i ->
                val args = MessagesFragment.ARGS.buildChatBundle(messageText = messageText)
                navigationManager.navigate(
                    NavigationCommand(
                        findNavController(),
                        R.id.chat_chat_fragment, args
                    )
                )
                dialog.dismiss()
            }
            .setPrimaryButtonRes(R.string.bank_services_back) { dialog, i ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    override fun showOpenedDepositFragment(currency: Currency, contributionAmount: Double, untilDate: Date) {
        // Builds the success text from the amount with its currency symbol and left badge and the
        // end date in dot format, then shows that text as a child screen.
        val text = getString(
            R.string.deposit_opened_message,
            contributionAmount.formatWithCurrencySymbol(
                currency.type, hasLeftBadge = true
            ),
            untilDate.formatDotDate()
        )
        showChildFragment(MessageDialogFragment.newInstance(text))

        setToolbarTitle(getString(R.string.deposit_open_title))
    }

    override fun showDepositOpeningError() {
        ModalDialog.Builder(requireContext())
            .setImage(R.drawable.ic_clock_with_cross)
            .setHeaderRes(R.string.bank_services_error)
            .setMainTextRes(R.string.deposit_cancel_message)
            .setCenterAlign(true)
            .setCancelable2(false)
            .setSecondaryButtonRes(R.string.bank_services_contact_support) { dialog, i ->
                val args = MessagesFragment.ARGS.buildChatBundle(
                    messageText = getString(R.string.deposit_open)
                )
                navigationManager.navigate(
                    NavigationCommand(
                        findNavController(),
                        R.id.chat_chat_fragment, args
                    )
                )
                dialog.dismiss()
            }
            .setPrimaryButtonRes(R.string.bank_services_back) { dialog, i ->
                dialog.dismiss()
                // Here back also leaves the fragment after dismissing the modal.
                navigationManager.navigateBack(this)
            }
            .build()
            .show()
    }

    override fun onSigning() {
        // Finds the signer sheet by the class-name tag set in showChildFragment; if it is not
        // shown, the cast yields null and nothing happens.
        val fragment =
            childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name)
        (fragment as? SignerBottomSheetFragment)?.showLoader()
    }

    override fun onWrongSmsCode() {
        // Same lookup as onSigning; the sheet hides its loader and clears the entered code so the
        // user can type it again.
        val fragment =
            childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name)
        (fragment as? SignerBottomSheetFragment)?.apply {
            hideLoader()
            clearCode()
        }
    }

    override fun stopLoading() {
        // With no dialog shown this does nothing.
        loaderDialog?.dismiss()
    }
}
