/*
 * A screen for choosing the default bank for SBP transfers. It takes serialized SbpSettingsParams
 * from its arguments and shows the account, amount and phone number from them. The action button
 * sends the account id to the presenter. The presenter then drives the screen through the
 * SbpSettingsStateView callbacks: a loading text, an SMS sign dialog whose code goes back to
 * confirmDefaultBank, and a result or error dialog. The three nullable dialog fields are shared by
 * these callbacks. The non-sign dialogs are created in onViewCreated, so callbacks that arrive
 * before then find nulls and do nothing.
 */
package welrera.ru.commonapp.ui.sbp.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.MessageDialog
import app.dto.SbpC2CDefaultBankDto
import javax.inject.Provider
import javax.inject.Inject
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSbpSettingsDefaultBankBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import resources.R
import app.resources.ResIdsPrimary
import paymentsapi.DocumentNavigator
import paymentsapi.SmsSignDialogController
import app.sms.SmsConfirmResult
import uikit.R as UiKitR

class SbpSettingsDefaultBankFragment : BaseFragment(ResIdsPrimary.fragment_sbp_settings_default_bank), SbpSettingsStateView {

    companion object {

        /**
         * The key createArguments writes the params under; settingsParams reads them back with
         * this same key.
         */
        private const val ARG_SBP_SETTINGS_PARAMS = "ARG_SBP_SETTINGS_PARAMS"

        /**
         * SbpSettingsParams goes into the Bundle through getSerializable on the way back, so it
         * must survive serialization.
         */
        fun createArguments(params: SbpSettingsParams) = bundleOf(
            ARG_SBP_SETTINGS_PARAMS to params
        )
    }

    @Inject
    lateinit var signViewProvider: SmsSignDialogController

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var documentNavigator: DocumentNavigator

    @Inject
    lateinit var presenterProvider: Provider<SbpSettingsDefaultBankPresenter>

    /**
     * The current SMS sign dialog, replaced every time showErrorMessage runs.
     */
    private var signDialog: DialogFragment? = null

    /**
     * Non-cancelable, and is never shown in this class; it is only dismissed.
     */
    private var loadingDialog: MessageDialog? = null

    /**
     * Carries the loading text from setSwitchChecked; its dismiss listener ties it to the
     * presenter's requests.
     */
    private var messageDialog: MessageDialog? = null

    @InjectPresenter
    lateinit var presenter: SbpSettingsDefaultBankPresenter

    override fun onPreCreate() {
        // Must run before Moxy calls providePresenter, which reads the injected presenterProvider.
        WelreraApplication.getComponent().inject(this)
    }

    /**
     * Binds through requireView, so the binding is usable only while the fragment's view exists.
     */
    val binding: FragmentSbpSettingsDefaultBankBinding by viewBinding(ViewBindingFactory())

    /**
     * Resolved once on first use. It is null when the arguments are missing or hold another type,
     * and then every bind and click below does nothing.
     */
    private val settingsParams by lazy { arguments?.getSerializable(ARG_SBP_SETTINGS_PARAMS) as? SbpSettingsParams }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        bindParams(settingsParams)

        bindPhoneNumber(settingsParams)

        setupActionButton()

        setupDialogs()
    }

    private fun bindPhoneNumber(settingsParams: SbpSettingsParams?) {
        settingsParams?.let {
            binding.firstLabel.setText(settingsParams.phoneNumber)
        }
    }

    private fun bindParams(params: SbpSettingsParams?) {
        params?.apply {
            // The chevron depends on the NSPK feature toggle, which is read at bind time.
            binding.accountSelector.setChevronVisible(isNspkScreenEnabled)
            // Missing amount or sub-sum text is shown as empty strings rather than failing.
            binding.accountSelector.setAmount(
                amount.orEmpty(),
                subSumText.orEmpty()
            )
            binding.accountSelector.setAccount(
                accountName.orEmpty(),
                ending.orEmpty()
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.default_bank))
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupDialogs() {
        messageDialog = MessageDialog(requireActivity())
        loadingDialog = MessageDialog(requireActivity(), cancelable = false).apply {
            setCanceledOnTouchOutside(false)
        }

        // Any dismissal of messageDialog, including the ones done by the result callbacks, calls
        // disposeRequests on the presenter.
        messageDialog?.setOnDismissListener {
            presenter.disposeRequests()
        }
    }

    override fun setBlocked(blocked: Boolean) {
        // Passes the flag unchanged to the SMS sign controller.
        signViewProvider.setCancelable(blocked)
    }

    /**
     * A getter, so each access queries the toggle repository again.
     */
    private val isNspkScreenEnabled: Boolean
        get() = garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)

    private fun setupActionButton() {
        // No request is made when the params or their bankAccountId are null.
        binding.actionButton.setOnClickListener {
            settingsParams?.apply {
                bankAccountId?.let {
                    presenter.setDefaultBank(it)
                }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): SbpSettingsDefaultBankPresenter {
        return presenterProvider.get()
    }

    override fun showSuccess() {
        // Forwards to the sign controller's showError; no dialog of this screen is touched.
        signViewProvider.showError()
    }

    /**
     * Closes all three dialogs, then shows a generic error dialog with show(true); dismissing that
     * dialog goes back and leaves the screen.
     */
    override fun hideProgress() {
        loadingDialog?.dismiss()
        messageDialog?.dismiss()
        signDialog?.dismiss()

        MessageDialogView(requireActivity()).Builder(
            imageResId = R.drawable.ic_info_filled,
            title = MessageDialogView.Title(getString(R.string.text_error)),
            description = getString(R.string.text_error_description),
            mainActionText = getString(R.string.button_close),
            mainActionClickListener = DismissDialogAction,
            onDismissListener = {
                activity?.onBackPressed()
            },
            imageResSbpId = R.drawable.logo_sbp_white
        ).show(true)
    }

    /**
     * Stateless, so one object serves as the close handler for every error dialog.
     */
    object DismissDialogAction : (MessageDialogView) -> Unit {
        override fun invoke(dialogView: MessageDialogView) {
            dialogView.dismiss()
        }
    }

    override fun setSwitchChecked(checked: Boolean) {
        // true puts the loading text into messageDialog; false dismisses it, which also disposes
        // the presenter's requests.
        if (checked)
            messageDialog?.showTextOnly(
                descriptionText = getString(UiKitR.string.text_loading)
            )
        else
            messageDialog?.dismiss()
    }

    override fun showSubscriptionInfo(result: SbpC2CDefaultBankDto?) {
        loadingDialog?.dismiss()
        messageDialog?.dismiss()
        signDialog?.dismiss()

        // A null result or status becomes an empty string before it is mapped to an
        // SmsConfirmResult.
        val smsResult = SmsConfirmResult.fromValue(result?.status.orEmpty())
        @DrawableRes
        var iconRes = R.drawable.ic_info_filled
        val title: String
        val description: String
        val buttonTitle: String
        // STATUS_SMS_OK gets the accent confirm icon and success texts. EXCEEDED_ATTEMPTS gets
        // fixed retry-later texts. Any other status prefers the server's errorTitle and
        // errorDescription and falls back to the generic error strings.
        when (smsResult) {
            SmsConfirmResult.STATUS_SMS_OK -> {
                title = getString(R.string.text_payment_succeeded)
                description = getString(R.string.text_default_bank_set_success)
                buttonTitle = getString(R.string.text_done)
                iconRes = R.drawable.ic_confirm_accent
            }
            SmsConfirmResult.EXCEEDED_ATTEMPTS -> {
                title = getString(R.string.payment_error)
                description = getString(R.string.repeat_later)
                buttonTitle = getString(R.string.button_ok)
            }
            else -> {
                title = result?.errorTitle ?: getString(R.string.text_error)
                description = result?.errorDescription ?: getString(R.string.text_error_description)
                buttonTitle = getString(R.string.button_ok)
            }
        }

        MessageDialogView(requireActivity()).Builder(
            imageResId = iconRes,
            title = MessageDialogView.Title(title),
            description = description,
            mainActionText = buttonTitle,
            mainActionClickListener = StageDismissedAction(result, this),
            imageResSbpId = R.drawable.logo_sbp_white
        ).show()
    }

    /**
     * Keeps the result so the button can decide what to do after closing the dialog.
     */
    class StageDismissedAction(
        private val data: SbpC2CDefaultBankDto?,
        private val fragment: SbpSettingsDefaultBankFragment,
    ) : (MessageDialogView) -> Unit {

        override fun invoke(finalStageView: MessageDialogView) {
            finalStageView.dismiss()
            // Only a successful status leaves the screen; every other status just closes the
            // dialog and stays.
            when (SmsConfirmResult.fromValue(data?.status.orEmpty())) {
                SmsConfirmResult.STATUS_SMS_OK -> fragment.activity?.onBackPressed()

                else -> {}
            }
        }
    }

    /**
     * Drops the loading text and opens an SMS sign dialog bound to requestId; the listener
     * captures that id for confirmation.
     */
    override fun showErrorMessage(requestId: String) {
        messageDialog?.dismiss()
        signDialog = signViewProvider.createSignDialog(
            requestId,
            object : SmsSignDialogController.SignViewListener {
                override fun onSmsCodeEntered(enterValue: String, phoneNumber: String) {
                    // The entered code is confirmed against the same requestId that opened this
                    // dialog.
                    presenter.confirmDefaultBank(enterValue, requestId)
                }

                override fun onSignCancelled(phoneNumber: String) {
                    signDialog?.dismiss()
                }

                // On a sign error, the dialog is closed and the whole request is started again
                // with the same account id.
                override fun onSignError(phoneNumber: String) {
                    // repeat the request with the account id from arguments
                    signDialog?.dismiss()

                    // Uses the already-resolved lazy params; a null account id means no retry.
                    val params = settingsParams

                    params?.bankAccountId?.let {
                        presenter.setDefaultBank(it)
                    }
                }
            },
            6
        )

        // Uses the dialog's class name as the fragment tag in the parent fragment manager.
        signDialog?.show(parentFragmentManager, signDialog?.javaClass?.name)
    }

    /**
     * A named factory for the viewBinding delegate; it binds to the already-inflated view instead
     * of inflating a new one.
     */
    class ViewBindingFactory : (Fragment) -> FragmentSbpSettingsDefaultBankBinding {
        override fun invoke(fragment: Fragment): FragmentSbpSettingsDefaultBankBinding {
            return FragmentSbpSettingsDefaultBankBinding.bind(fragment.requireView())
        }
    }
}
