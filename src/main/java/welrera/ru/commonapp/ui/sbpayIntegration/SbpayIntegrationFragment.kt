/*
 * A screen where the user picks a bank account and then confirms or cancels. Confirming can hand
 * off to another app through a deeplink. On first creation the fragment reads its params from the
 * arguments and passes them to SbpayViewModel. Button taps only forward to the view model, which
 * answers with states and one-shot events. States switch the progress overlay and show the chosen
 * account. Events open the account picker, launch the deeplink or show an error banner. The
 * picker's choice returns through a fragment result listener. After a deeplink handoff or a
 * closing error, the screen closes itself after 5000 ms.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import documents.R as DocumentsR
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSbpayIntegrationBinding
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorParams
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.account.SelectableBankAccount
import navigation.NavigationCommand
import navigation.getNavController
import paymentsapi.DocumentNavigator

class SbpayIntegrationFragment :
    MvvmFragment<SbpayIntegrationEvent, SbpayViewState, SbpayViewModel>(
        R.layout.fragment_sbpay_integration
    ) {

    companion object {

        /**
         * Bundle key that createArguments writes and getParams reads back.
         */
        private const val ARGS = "ARGS"


        /**
         * Builds the arguments for opening this screen; getParams expects exactly this bundle.
         */
        fun createArguments(params: SbpayIntegrationParams) =
            bundleOf(
                ARGS to params,
            )
    }

    override fun getViewModelClass() = SbpayViewModel::class.java

    private val binding by viewBinding(FragmentSbpayIntegrationBinding::bind)
    /**
     * Lateinit and never assigned in this class, so it must be set before a terms link is tapped,
     * or that access throws.
     */
    lateinit var pdfActivityProvider: DocumentNavigator

    override fun onPrepare() {
        WelreraApplication.getComponent().sbpayIntegrationCallback()
            .onFragmentReady(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onNavigationBack()
        }
        // Only on first creation, so recreating the view does not send the params to the view
        // model again.
        if (savedInstanceState == null) {
            val params = getParams()
            viewModel.onParamsReceived(params)
        }
        setupTermsLink()
        setupOfferLink()
        // Tied to viewLifecycleOwner, so it is registered again each time the view is created.
        registerAccountResultListener()
        binding.secondaryButton.setOnClickListener {
            onSecondaryButtonClick()
        }
        binding.primaryButton.setOnClickListener {
            onPrimaryButtonClick()
        }
        binding.accountSelector.setOnClickListener {
            onAccountSelectorClick()
        }
        binding.accountSelector.setTitle(
            getString(R.string.sbpay_account_selector_title)
        )
    }

    private fun onNavigationBack() {
        activity?.onBackPressed()
    }

    private fun onPrimaryButtonClick() {
        viewModel.connectAccount()
    }

    private fun onSecondaryButtonClick() {
        viewModel.cancel()
    }

    private fun onAccountSelectorClick() {
        viewModel.refreshAccountsList()
    }

    private fun getParams(): SbpayIntegrationParams {
        // Requires arguments from createArguments; if they are absent, casting null to the
        // non-null type throws.
        return arguments?.getSerializable(ARGS) as SbpayIntegrationParams
    }

    override fun onEvent(event: SbpayIntegrationEvent) {
        when (event) {
            is SbpayIntegrationEvent.NavigateToSbpApp -> {
                // If no app can handle the URI, startActivity throws, and the catch shows an error
                // banner that also closes the screen.
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(event.deeplink)
                    }
                    startActivity(intent)

                    // Closes this screen 5000 ms after the handoff; closeAfterDelayOnDeeplink
                    // moves the close to onResume if state has already been saved.
                    binding.root.postDelayed({
                        closeAfterDelayOnDeeplink()
                    }, 5000L)
                } catch (ex: Exception) {
                    showErrorBanner(R.string.sbpay_open_app_error, true)
                    ex.printStackTrace()
                }
            }

            is SbpayIntegrationEvent.SelectAccounts -> {
                // Opens the account picker with the view model's list; the chosen account returns
                // through registerAccountResultListener.
                navigationManager.navigate(
                    NavigationCommand(
                        getNavController(),
                        R.id.accountSelectorFragment,
                        AccountSelectorFragment.createArguments(
                            AccountSelectorParams(
                                event.list,
                                getString(R.string.account_selection_title)
                            )
                        )
                    )
                )
            }

            is SbpayIntegrationEvent.ShowNotification -> {
                showErrorBanner(event.textResId, event.exitAfterClose)
            }
        }
    }

    private fun closeAfterDelayOnError() {
        activity?.onBackPressed()
    }

    /**
     * Set when a deeplink close fires after state was saved; onResume clears it and performs the
     * close.
     */
    private var closeOnResumePending = false

    override fun onResume() {
        super.onResume()
        if (closeOnResumePending) {
            closeOnResumePending = false
            activity?.onBackPressed()
        }
    }

    private fun closeAfterDelayOnDeeplink() {
        // Popping the back stack after onSaveInstanceState fails with a state-loss error, so the
        // close waits until the fragment resumes.
        if (isStateSaved) {
            closeOnResumePending = true
            return
        }
        activity?.onBackPressed()
    }

    /**
     * With exitAfterClose, the screen closes when the banner is dismissed and a further close is
     * also scheduled 5000 ms later.
     */
    private fun showErrorBanner(
        textResId: Int,
        exitAfterClose: Boolean,
    ) {
        val baseContext = requireContext()
        val notificationBanner = NotificationBanner(baseContext)
        notificationBanner.Builder().apply {
            setMessage(getString(textResId))
            setType(NotificationBannerView.NotificationType.ERROR)
            setDismissable(true)
            setOnDismissed {
                if (exitAfterClose) {
                    activity?.onBackPressed()
                }
            }
            show(true)
        }
        if (exitAfterClose) {
            binding.root.postDelayed({
                closeAfterDelayOnError()
            }, 5000L)
        }
    }

    override fun onState(state: SbpayViewState) {
        // The progress container's visibility depends only on whether the state is Idle.
        binding.progressContainer.visibility = (state is SbpayViewState.Idle).visibleOr()
        when (state) {
            SbpayViewState.Idle -> {
                //Do nothing
            }

            is SbpayViewState.Ready -> {

                binding.apply {
                    // Ready carries the account the view model has selected, and it is shown in
                    // the selector.
                    accountSelector.bindAccount(state.selectedBankAccount)
                }


            }
        }
    }

    /**
     * Makes the terms text clickable; a tap opens the terms document through pdfActivityProvider.
     */
    private fun setupTermsLink() {
        val message = getString(R.string.sbpay_terms_text)
        val spanText = getString(R.string.sbpay_terms_link_text)

        val textView = binding.subtitleText
        // Without LinkMovementMethod, clickable spans in a TextView do not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = SpannableString(message).apply {
            setClickableLink(message) {
                pdfActivityProvider.openDocument(
                    requireActivity(),
                    getString(DocumentsR.string.pdf_document_title),
                    getString(DocumentsR.string.pdf_document_subtitle),
                    getString(R.string.sbpay_terms_document),
                )
            }
        }
    }

    /**
     * A tap on the offer text opens the URI from sbpay_offer_link with ACTION_VIEW.
     */
    private fun setupOfferLink() {
        val message = getString(R.string.sbpay_offer_text)
        val spanText = getString(R.string.sbpay_offer_link)

        val textView = binding.labelText
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = SpannableString(message).apply {
            setClickableLink(message) {
                val urlIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(spanText),
                )
                startActivity(urlIntent)
            }
        }
    }

    /**
     * Listens on the parent fragment manager for key REQUEST_ACCOUNT; the result bundle must hold
     * a SelectableBankAccount under SELECTED_ACCOUNT.
     */
    private fun registerAccountResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_ACCOUNT",
            viewLifecycleOwner
        ) { _, result ->
            val account =
                result.getSerializable("SELECTED_ACCOUNT") as SelectableBankAccount
            // The selector shows the choice at once, and the view model also receives the account.
            binding.accountSelector.bindAccount(account)
            viewModel.selectAccount(account)
        }
    }

}
