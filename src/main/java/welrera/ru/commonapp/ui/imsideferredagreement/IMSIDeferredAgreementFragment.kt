/*
 * Runs an agreement screen. The checkbox feeds the view model's agreed flag, and the first button
 * asks the view model to confirm. The second button and a successful confirmation both leave
 * through the activity's back action. View model states drive one MessageDialog: Loading shows
 * text only, Success dismisses it and goes back, and ConfirmIMSIFailed shows an error with an
 * icon. An Idle event shows a dismissable error banner instead. The text view opens a terms
 * document through the injected navigator, which onPrepare fills in.
 */
package welrera.ru.commonapp.ui.imsideferredagreement

import android.os.Bundle
import android.view.View
import app.dialogs.MessageDialog
import paymentsapi.DocumentNavigator
import app.resources.R
import app.ui.state.ScreenState
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.databinding.FragmentImsiDeferredPermissionBinding
import welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.IMSIDeferredAgreementViewModel
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView

class IMSIDeferredAgreementFragment : MvvmFragment<ScreenState, IMSIDeferredAgreementState, IMSIDeferredAgreementViewModel>(R.layout.fragment_imsi_deferred_permission) {

    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    private val binding by viewBinding(FragmentImsiDeferredPermissionBinding::bind)

    /**
     * Nullable so the helpers can use safe calls; it stays null until onViewCreated, and any
     * dialog call made before then does nothing.
     */
    private var dialog: MessageDialog? = null

    override fun getViewModelClass(): Class<IMSIDeferredAgreementViewModel> {
        return IMSIDeferredAgreementViewModel::class.java
    }

    override fun onPrepare() {
        AppInjector.getComponent().fragmentInjector().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the listeners are attached, so any state that follows a click finds a
        // dialog to show.
        dialog = MessageDialog(requireContext())

        setupCheckbox()
        setupConfirmButton()
        setupBackButtons()
    }

    private fun showErrorDialog(
        message: String?
    ) {
        // A null message, which the view model produces for any failure that is not an ApiError,
        // falls back to the generic internal error text.
        dialog?.showWithIcon(
            getString(R.string.dialog_title),
            message ?: getString(R.string.internal_error_desc),
        )
    }

    private fun dismissAndGoBack() {
        // Closes the loading dialog opened for the Loading state before the screen is left.
        dialog?.dismiss()
        requireActivity().onBackPressed()
    }

    private fun showErrorBanner(message: String) {
        NotificationBanner(requireContext()).apply {
            Builder().apply {
                setMessage(message)
                setType(NotificationBannerView.NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }
        }
    }

    private fun showLoading() {
        dialog?.showTextOnly(
            getString(R.string.dialog_title),
            getString(R.string.dialog_desc_loading)
        )
    }

    // Opens the communication services terms document
    private fun setupConfirmButton() {
        binding.textView.setOnClickListener {
            pdfActivityProvider.openDocument(
                requireActivity(),
                getString(R.string.terms_of_providing_communication_services_file_name),
                getString(R.string.terms_of_providing_communication_services_asset_path),
                getString(R.string.terms_of_providing_communication_services_title)
            )
        }
    }

    private fun setupBackButtons() {
        binding.secondButton.setOnClickListener { requireActivity().onBackPressed() }
        // The view model checks the checkbox flag itself, so this listener needs no check of its
        // own.
        binding.firstButton.setOnClickListener { viewModel.confirmAgreement() }
    }

    private fun setupCheckbox() {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreed(isChecked)
        }
    }

    override fun onEvent(event: ScreenState) {
        super.onEvent(event)
        // The view model sends Idle only when confirmation is attempted with the checkbox
        // unchecked, so here it stands for the missing agreement.
        if (event is ScreenState.Idle) {
            showErrorBanner(getString(R.string.basement_checkbox_agree_error))
        }
    }

    override fun onState(state: IMSIDeferredAgreementState) {
        super.onState(state)
        // Exhaustive over the sealed state class, so adding a state means adding a branch here.
        when (state) {
            is IMSIDeferredAgreementState.Loading -> showLoading()
            is IMSIDeferredAgreementState.Success -> dismissAndGoBack()
            is IMSIDeferredAgreementState.ConfirmIMSIFailed -> showErrorDialog(state.message)
        }
    }
}
