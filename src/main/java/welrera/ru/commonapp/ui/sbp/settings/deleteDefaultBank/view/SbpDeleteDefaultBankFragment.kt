/*
 * Screen that deletes the default bank for the phone number and account passed in its arguments,
 * confirmed by an SMS code. A tap on confirm asks the view model to delete by bank account id. The
 * view model's states then come back through onState: one embeds a signer sheet in a child
 * container, and the code entered there goes back to confirmDeletion with the same request id.
 * Other states update that signer or show a success or error dialog. The arguments must come from
 * createArguments, and every signer lookup depends on the shared fragment tag.
 */
package welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentSbpDeleteDefaultBankBinding
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.sbp.settings.SbpSettingsParams
import welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankState
import welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import resources.Drawables
import resources.Layouts
import app.resources.ResourceIds
import resources.Strings
import app.timer.view.CodeInputListener

/**
 * Позволяет удалить банк, выбранный по умолчанию для СБП
 */
class SbpDeleteDefaultBankFragment : MvvmFragment<ViewEvent, DeleteDefaultBankState,
        DeleteDefaultBankViewModel>(Layouts.fragment_sbp_delete_default_bank) {

    /**
     * Binds from requireView, so the binding is usable only while the fragment's view exists.
     */
    private val binding: FragmentSbpDeleteDefaultBankBinding by viewBinding(
        { fragment: Fragment -> FragmentSbpDeleteDefaultBankBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    override fun getViewModelClass(): Class<DeleteDefaultBankViewModel> = DeleteDefaultBankViewModel::class.java

    /**
     * Parsed lazily on first use. Missing arguments, or a value of another type, end in
     * IllegalStateException. On API 33 and later the typed getSerializable is used; older versions
     * cast with as?, so a wrong type becomes null before the throw.
     */
    private val settingsParams: SbpSettingsParams by lazy {
        val params = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_SBP_SETTINGS_PARAMS, SbpSettingsParams::class.java)
            } else {
                args.getSerializable(ARG_SBP_SETTINGS_PARAMS) as? SbpSettingsParams
            }
        }
        params ?: throw IllegalStateException("Missing SbpSettingsParams in arguments.")
    }
    /**
     * The same tag is used to add the signer and to find it again, so both sides always agree.
     */
    private val signerFragmentTag = SignerBottomSheetFragment::class.java.name

    override fun onPrepare() {
        WelreraApplication.component.inject(this)
    }

    override fun onState(dataState: DeleteDefaultBankState) {
        super.onState(dataState)
        // Each state maps to exactly one UI reaction. DeletedState only swaps the screen for the
        // loading stub; the final dialog waits for SmsConfirmedState.
        when (dataState) {
            is DeleteDefaultBankState.SmsResentState -> resumeSigner()
            is DeleteDefaultBankState.ErrorState ->
                showMessageDialog(dataState.errorTitle, dataState.errorDescription)
            is DeleteDefaultBankState.DeletedState -> showLoadingState()
            is DeleteDefaultBankState.SmsSignViewState -> showSmsSignSheet(dataState.requestId)
            is DeleteDefaultBankState.SmsViewLoading -> setSignerLoading(dataState.isLoading)
            is DeleteDefaultBankState.SmsConfirmedState -> showDeleteSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // First access to settingsParams, so bad arguments fail here, as soon as the view is
        // created.
        fillBankSelector(settingsParams)
        bindTitle(settingsParams)
        setupConfirmButton()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupConfirmButton() {
        binding.confirmButton.setDebouncedClickListener {
            // If bankAccountId is null the click does nothing. The debounced listener stops
            // repeated taps from sending repeated requests.
            settingsParams.bankAccountId?.let(viewModel::deleteDefaultBank)
        }
    }

    private fun bindTitle(settingsParams: SbpSettingsParams) {
        binding.balanceView.setText(settingsParams.phoneNumber)
    }

    private fun fillBankSelector(settingsParams: SbpSettingsParams) {
        binding.accountSelector.apply {
            // The chevron shows only when the view model reports the C2C flag as enabled. Null
            // amount, account or ending values show as empty text.
            setChevronVisible(viewModel.isNspkC2cEnabled())
            setAmount(settingsParams.amount.orEmpty(), settingsParams.subSumText.orEmpty())
            setAccount(settingsParams.accountName.orEmpty(), settingsParams.ending.orEmpty())
        }
    }

    /**
     * Replaces the confirm button and loading stub with the SMS area, then embeds a new signer
     * sheet.
     */
    private fun showSmsSignSheet(requestId: String) {
        binding.run {
            loadingStub.hide()
            confirmButton.hide()
            smsSignContentLayout.show()
        }
        val signerBottomSheetFragment = SignerBottomSheetFragment.newInstanceWithLength(
            settingsParams.phoneNumber,
            requestId,
            true,
            viewModel.getMaxSmsAttempts()
        )
        signerBottomSheetFragment.listener = object : CodeInputListener {
            override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                // Uses the requestId captured from the state that opened this sheet, not a newer
                // one.
                viewModel.confirmDeletion(enterValue, requestId)
            }

            override fun onPhoneEntered(phoneNumber: String?) {}

            override fun onCodeEntered(phoneNumber: String) {}

            // A code error triggers back navigation on the activity that hosts the signer.
            override fun onCodeError(phoneNumber: String) {
                signerBottomSheetFragment.requireActivity().onBackPressed()
            }
        }
        showSignerFragment(signerBottomSheetFragment)
    }

    /**
     * Any way of closing the success dialog, including its button, leads on to the info dialog.
     */
    private fun showDeleteSuccess() {
        binding.run {
            smsSignContentLayout.hide()
            toolbar.hide()
        }
        findSignerFragment()?.dismiss()
        MessageDialogView(requireActivity()).Builder(
            imageResId = Drawables.ic_success,
            title = MessageDialogView.Title(getString(Strings.sbp_delete_default_bank_success_title)),
            description = getString(Strings.sbp_delete_default_bank_success_description),
            mainActionText = getString(Strings.sbp_delete_default_bank_success_button),
            mainActionClickListener = { it.dismiss() },
            onDismissListener = { showInfoDialog() },
        ).show(true)
    }

    /**
     * Null title or description fall back to generic string resources. Closing the dialog
     * navigates back.
     */
    private fun showMessageDialog(title: String?, description: String?) {
        binding.run {
            loadingStub.hide()
            confirmButton.hide()
            smsSignContentLayout.hide()
            toolbar.hide()
        }
        findSignerFragment()?.dismiss()

        MessageDialogView(requireActivity()).Builder(
            imageResId = Drawables.ic_error,
            title = MessageDialogView.Title(text = title ?: getString(Strings.error_dialog_title)),
            description = description ?: getString(Strings.sbp_delete_default_bank_error_description),
            mainActionText = getString(Strings.error_dialog_button),
            mainActionClickListener = { it.dismiss() },
            onDismissListener = {
                requireActivity().onBackPressed()
            },
        ).show(true)
    }

    private fun resumeSigner() {
        // After a resend, the signer's entered code is cleared so a fresh code can be typed.
        findSignerFragment()?.clearCode()
    }

    private fun showLoadingState() {
        binding.run {
            mainContainer.hide()
            // The button is disabled as well as the content hidden, so no second delete can start
            // while loading.
            confirmButton.isEnabled = false
            loadingStub.show()
        }
    }

    private fun showSignerFragment(bottomSheetFragment: SignerBottomSheetFragment) {
        // replace means a later SMS state swaps in a new signer instead of stacking one. commit is
        // asynchronous, so a lookup made straight after it may still return null.
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.sign_fragment_container, bottomSheetFragment, signerFragmentTag)
            .commit()
    }

    /**
     * Returns null when no signer is attached, so every caller's ?. call simply does nothing then.
     */
    private fun findSignerFragment(): SignerBottomSheetFragment? =
        childFragmentManager.findFragmentByTag(signerFragmentTag)
                as? SignerBottomSheetFragment

    private fun showInfoDialog() {
        navigationManager.navigate(this, ResourceIds.sbp_info_dialog)
    }

    private fun setSignerLoading(isLoading: Boolean) {
        if (isLoading) findSignerFragment()?.showLoader() else findSignerFragment()?.hideLoader()
    }

    companion object {
        const val ARG_SBP_SETTINGS_PARAMS = "ARG_SBP_SETTINGS_PARAMS"

        /**
         * Stores the params under the same key that settingsParams reads back.
         */
        fun createArguments(settingsParams: SbpSettingsParams) =
            bundleOf(ARG_SBP_SETTINGS_PARAMS to settingsParams)
    }
}
