/*
 * Drives a subscription confirmation screen from parameters serialized into the fragment
 * arguments. In onViewCreated the fragment gets its view model, hands it the params, wires the
 * buttons, the agreement link and the toolbar, and fills the static texts. View model events
 * arrive through onEvent and do one of four things: show the progress overlay, bind the chosen
 * account, ask the parent fragment for an account list, or show the final-stage dialog on
 * subscription success or error. An account picked elsewhere comes back as a fragment result.
 * Every cancel path goes to the host activity, cast to IPaymentsNavigator.
 */
package welrera.ru.commonapp.ui.newPayment.success

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentSuccessPaymentByQrWithSubscriptionBinding
import app.feature.base.ViewCallbacks as IPaymentsNavigator
import javax.inject.Inject
import model.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toVisibility
import welrera.ru.payments.common_payments.views.ContactPickListener
import welrera.ru.utils.MoneyFormatter
import paymentsapi.DocumentNavigator
import resources.R
import app.messagedialog.SbpPaymentFinalStageView

/**
 * Create this through newInstance, or createArguments on a fragment the caller builds. Otherwise
 * the params delegate throws the first time it is read.
 */
class SuccessPelneTroWithSubscriptionFragment :
    MvvmFragment<PaymentSuccessState, SuccessPelneTroWithSubscriptionState, SuccessPaymentViewModel>(R.layout.fragment_success_payment_by_qr_with_subscription) {

    companion object {
        private const val PARAMS_KEY = "PARAMS"

        /**
         * Stores the params under PARAMS_KEY, which is the same key the params delegate reads
         * back.
         */
        fun createArguments(params: SuccessPelneTroWithSubscriptionParams): Bundle {
            return Bundle().apply {
                putSerializable(PARAMS_KEY, params)
            }
        }

        fun newInstance(params: SuccessPelneTroWithSubscriptionParams): SuccessPelneTroWithSubscriptionFragment {
            return SuccessPelneTroWithSubscriptionFragment().apply {
                arguments = createArguments(params)
            }
        }
    }

    /**
     * Declared lateinit, so this must be set through onPrepare before openPdf runs or the access
     * throws.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    val binding: FragmentSuccessPaymentByQrWithSubscriptionBinding by viewBinding(
        FragmentSuccessPaymentByQrWithSubscriptionBinding::bind
    )

    /**
     * Read lazily from arguments; checkNotNull throws the given message when the bundle is missing
     * or holds something else under PARAMS_KEY.
     */
    private val params: SuccessPelneTroWithSubscriptionParams by lazy {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    PARAMS_KEY,
                    SuccessPelneTroWithSubscriptionParams::class.java
                )
            } else {
                // API levels below TIRAMISU lack the typed getSerializable overload, so the
                // untyped call plus a safe cast gives the same null-on-mismatch behaviour.
                @Suppress("DEPRECATION")
                arguments?.getSerializable(PARAMS_KEY) as? SuccessPelneTroWithSubscriptionParams
            }
        ) { "Missing SuccessPelneTroWithSubscriptionParams in arguments." }
    }

    override fun getViewModelClass(): Class<SuccessPaymentViewModel> = SuccessPaymentViewModel::class.java

    /**
     * Enabled from creation, so system back always cancels the flow through the host activity
     * instead of popping the fragment.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (requireActivity() as IPaymentsNavigator).onCancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[SuccessPaymentViewModel::class.java]
        // The params go to the view model before any click listener is set, so button handlers
        // never run without them.
        viewModel.setParams(params)

        setupButtons()
        setupAgreementLink()
        setupBackButton()
        bindContent()
    }

    override fun onPrepare() {
        // Fills this fragment's @Inject fields, including pdfActivityProvider, from the
        // application component.
        WelreraApplication.getComponent().inject(this)
    }

    override fun onEvent(event: PaymentSuccessState) {
        super.onEvent(event)
        // Null when the parent is not a ContactPickListener, so ShowAccountSelectorFragment then
        // does nothing.
        val contactPickListener = parentFragment as? ContactPickListener
        when (event) {
            is PaymentSuccessState.EmptyState -> {
                // Only the final-stage path in showSbpFinalStage hides this overlay again.
                binding.blockingProgress.show()
            }
            is PaymentSuccessState.SetSelectedBankAccount -> {
                binding.accountSelector.setTitle(getString(R.string.account_selection_title))
                binding.accountSelector.bindAccount(event.selectableBankAccount)
            }
            is PaymentSuccessState.ShowAccountSelectorFragment -> {
                // A null bankAccounts list becomes an empty one, so the parent is still called and
                // shows an empty list.
                contactPickListener?.onContactsFound(
                    params.bankAccounts.orEmpty(),
                    getString(R.string.account_selection_title)
                )
            }
            is PaymentSuccessState.ShowErrorC2bSubscribe -> {
                // No title or image is passed, so the dialog falls back to the default final-stage
                // title and icon. A missing subscriptionPurpose becomes an empty string.
                showSbpFinalStage(
                    description = getString(
                        R.string.subscription_error_description,
                        event.accountEnding, params.legalName
                    ),
                    secondActionButtonText = getString(R.string.subscription_second_action_button),
                    paymentPurpose = params.subscriptionPurpose ?: "",
                    redirectUrl = params.redirectUrl
                )
            }
            is PaymentSuccessState.ShowSuccessC2bSubscribe -> {
                // The purpose line comes from resolveServiceName; for example, a null service name
                // shows params.subscriptionPurpose, while "Music" shows "Music".
                showSbpFinalStage(
                    title = getString(R.string.subscription_success_title),
                    description = getString(R.string.legal_name_format, params.legalName),
                    image = R.drawable.ic_subscription_success,
                    secondActionButtonText = getString(R.string.subscription_second_action_button),
                    paymentPurpose = resolveServiceName(event.subscriptionServiceName),
                    redirectUrl = params.redirectUrl
                )
            }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as IPaymentsNavigator).onCancel()
        }
    }

    // Falls back to the subscription purpose when no service name was received.
    private fun resolveServiceName(subscriptionServiceName: String?): String {
        return if (subscriptionServiceName.isNullOrEmpty()) {
            params.subscriptionPurpose ?: ""
        } else {
            subscriptionServiceName
        }
    }

    /**
     * Each null argument is replaced by a default resource or an empty string before the builder
     * sees it.
     */
    private fun showSbpFinalStage(
        title: String? = null,
        description: String? = null,
        image: Int? = null,
        secondActionButtonText: String? = null,
        paymentPurpose: String? = "",
        redirectUrl: String? = ""
    ) {
        binding.blockingProgress.hide()
        // Both dialog buttons hide the dialog and then trigger the activity's back handling, which
        // reaches backPressedCallback. The second button first tries to open redirectUrl if it is
        // not null.
        SbpPaymentFinalStageView(requireContext()).Builder(
            imageResId = image ?: R.drawable.ic_sbp_final_stage_default,
            title = title ?: getString(R.string.sbp_final_stage_default_title),
            description = description ?: getString(R.string.sbp_final_stage_default_description),
            paymentPurpose = paymentPurpose.orEmpty(),
            mainActionText = getString(R.string.sbp_final_stage_action_button),
            secondButtonActionText = secondActionButtonText ?: "",
            mainActionClickListener = {
                it.hide()
                requireActivity().onBackPressed()
            },
            secondActionButtonClickListener = {
                it.hide()
                redirectUrl?.openUrl()
                requireActivity().onBackPressed()
            },
            redirectUrl = redirectUrl
        ).apply {
            // Shows the dialog that the builder has just configured.
            show()
        }
    }

    private fun String.openUrl(): Boolean {
        try {
            // The string is parsed as a URI and handed to whichever app handles ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
            startActivity(intent)
        } catch (e: Exception) {
            // A launch failure, such as no app for the URI, is reported in a long toast instead of
            // being thrown.
            Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_LONG).show()
        }
        // The result is true whether or not the launch succeeded.
        return true
    }

    private fun openPdf() {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.subscription_document_title),
            getString(R.string.subscription_document_url),
            getString(R.string.subscription_document_file_name),
        )
    }

    private fun registerAccountListener() {
        // The listener is scoped to viewLifecycleOwner, so results are only delivered while the
        // view exists. The result is expected to hold a SelectableBankAccount under
        // "SELECTED_ACCOUNT".
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_ACCOUNT",
            viewLifecycleOwner
        ) { _, result ->
            val selectedAccount =
                result.getSerializable("SELECTED_ACCOUNT") as SelectableBankAccount
            // The selector is updated right away in the UI and then the choice is passed to the
            // view model.
            binding.accountSelector.bindAccount(selectedAccount)
            viewModel.selectAccount(selectedAccount)
        }
    }

    private fun updateBlockVisibility() {
        // Visibility follows whether the text is non-empty. For example, a legalName of null or ""
        // gives fourthText the visibility for false.
        binding.fourthText.visibility = params.legalName.isNullOrEmpty().not().toVisibility()
        binding.thirdText.visibility = params.brandName.isNullOrEmpty().not().toVisibility()
    }

    private fun setupButtons() = with(binding) {
        accountSelector.setDebouncedClickListener {
            viewModel.showBankAccounts()
        }

        // Payment itself starts in the view model, which later reports back through the subscribe
        // success or error events.
        successButton.setDebouncedClickListener {
            viewModel.pay()
        }

        negativeButton.setDebouncedClickListener {
            (requireActivity() as IPaymentsNavigator).onCancel()
        }

        // Registered here, from onViewCreated, because viewLifecycleOwner is only available once
        // the view exists.
        registerAccountListener()
    }

    private fun setupAgreementLink() {
        binding.firstText.apply {
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val mainText = getString(R.string.subscription_agreement_text)
            val clickable = getString(R.string.subscription_agreement_link)
            val spannable = SpannableString(mainText)
            // Only the part of mainText that matches the link string becomes clickable, and
            // tapping it opens the subscription document through openPdf.
            spannable.setClickableLink(clickable) {
                openPdf()
            }
            text = spannable
        }
    }

    private fun bindContent() = with(binding) {
        updateBlockVisibility()
        // params.amount is formatted with the "RUR" currency code.
        secondText.text =
            MoneyFormatter.formatWithLabel(
                params.amount,
                "RUR",
                "-",
                true
            )
        footerText.text = getString(R.string.payment_by_qr_footer)
        fourthText.text = getString(R.string.legal_name_format, params.legalName)
        thirdText.text = getString(R.string.brand_name_format, params.brandName)
        // The header label shows paymentPurpose, while the final-stage dialog uses
        // subscriptionPurpose or the service name instead.
        labelText.text = params.paymentPurpose
        accountSelector.setTitle(getString(R.string.account_selector_initial_title))
    }
}
