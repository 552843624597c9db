/*
 * Shows a screen for confirming an account refill from another bank, where the user enables the
 * connection with a checkbox and can open the rules and tariffs documents. Its Moxy presenter is
 * created from an injected provider. The presenter is given the short id read from the arguments,
 * and it calls back through the overridden view methods to show amounts, loading, errors and
 * documents. When showPaymentInfo is called, the loaded data is flattened into navigation params
 * and the fragment moves to the next confirmation screen.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import android.os.Bundle
import visibility.visibleOr
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.messagedialog.MessageDialogView
import app.limits.DocumentType
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.payments.format.PaymentUtils
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentRefillAccountAnotherBankBinding
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.MoneyFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.model.Me2MeRefillAccountResponse
import paymentsapi.DocumentNavigator

class RefillAccountAnotherBankFragment : BaseFragment(R.layout.fragment_refill_account_another_bank),
        SbpPaymentInfoView {

    /**
     * Read only by createPresenter, so injection in onPreCreate has to have run before Moxy asks
     * for the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<RefillAccountAnotherBankPresenter>

    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Read once, in setupFeatureVisibility, to decide whether the C2C card is shown.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @InjectPresenter
    lateinit var presenter: RefillAccountAnotherBankPresenter

    /**
     * Holds the timer that reopens back navigation; it runs in the view lifecycle scope, so it
     * ends with the view.
     */
    private var backNavigationJob: Job? = null

    private val binding: FragmentRefillAccountAnotherBankBinding by viewBinding(FragmentRefillAccountAnotherBankBinding::bind)
    /**
     * Gate used by popBackIfAllowed; false during the one-second window after a pop.
     */
    private var backNavigationAllowed = true

    override fun onPreCreate() {
        WelreraApplication.component.inject(this)
    }

    @ProvidePresenter
    fun createPresenter(): RefillAccountAnotherBankPresenter = presenterProvider.get()

    /**
     * readArguments comes first, so loading of the payment info starts before the listeners and
     * texts are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupFeatureVisibility()
        setupToolbar()
        setupClickListeners()
        setupCheckBoxListener()
        setupLegalText()
    }

    /**
     * The toolbar elevation follows the loading flag, so the toolbar is lifted only while the
     * progress bar shows.
     */
    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = visibleOr(loading)
        updateElevation(loading)
    }

    /**
     * Missing fields become empty strings, but balance and currency stay nullable. The amount uses
     * toString, so a null amount is passed on as the text "null".
     */
    override fun showPaymentInfo(paymentInfo: PaymentInfoMe2Me?) {
        val operationId = paymentInfo?.operationId ?: ""
        val bankAccountId = paymentInfo?.bankAccount?.id ?: ""
        val amount = paymentInfo?.amount.toString()
        val commission = paymentInfo?.bankAccount?.subSumText ?: ""
        val bankAccount = paymentInfo?.bankAccount?.accountName ?: ""
        val bankAccountCommon = paymentInfo?.bankAccount?.ending ?: ""
        val bankMemberId = paymentInfo?.bankMemberId ?: ""
        val bankName = paymentInfo?.bankName ?: ""
        val currency = paymentInfo?.bankAccount?.currency

        // Arguments are positional, so their order must match the
        // TransferWithoutConfirmationParams constructor.
        val navArgs = TransferWithoutConfirmationParams(operationId,
                bankAccountId,
                amount,
                paymentInfo?.balance,
                commission,
                bankAccount,
                bankAccountCommon,
                bankMemberId,
                bankName,
                currency
        )

        val data = SbpTransferWithoutConfirmationFragment.createArgs(navArgs)

        findNavController().navigate(R.id.nav_payment_type_fragment_confirmation, data)
    }

    override fun showConnectionState(enabled: Boolean) {
        binding.confirm.isEnabled = enabled
    }

    /**
     * One flag drives the container's visibility, the confirm button's enabled state and the legal
     * text's visibility.
     */
    override fun setConfirmed(confirmed: Boolean) {
        binding.container.visibility = confirmed.invisibleOr()
        showConnectionState(confirmed)
        setDocsVisible(confirmed)
    }

    override fun showSbpDocument(paymentInfo: Me2MeRefillAccountResponse) {
        binding.apply {
            amountText.text = PaymentUtils.formatAmount(requireContext(), paymentInfo.amount.toDouble())
            commissionText.text = formatCommission(paymentInfo.commission.toDouble())
            bankNameText.text = paymentInfo.bankName
        }
    }

    override fun showError() {
        val dialogView = MessageDialogView(requireContext())

        // Both the OK action and dismissal show progress and call popBackIfAllowed, so two
        // triggers within a second lead to a single pop.
        dialogView.Builder(
                imageResId = R.drawable.ic_stub_fail,
                title = MessageDialogView.Title(getString(R.string.text_error_dialog_title_caption)),
                description = getString(R.string.text_error_dialog_description_caption),
                mainActionText = getString(R.string.sdk_button_ok_caption),
                mainActionClickListener = { finalStageView ->
                    setLoading(true)
                    popBackIfAllowed()
                    finalStageView.dismiss()
                },
                onDismissListener = {
                    setLoading(true)
                    popBackIfAllowed()
                },
                imageResSbpId = R.drawable.ic_sbp_logo
        ).buildAndShow()
    }

    override fun showTariffsDocument() {
        pdfActivityProvider.openDocument(requireActivity(),
                getString(R.string.sdk_sbp_new_link_tariffs_url),
                getString(R.string.sdk_sbp_new_link_tariffs_file),
                getString(R.string.sdk_sbp_conditions_new_title)
        )
    }

    override fun showBankNameAndAmount(ending: String?, accountName: String?) {
        // Built with a string template, so a null accountName or ending appears as the word
        // "null".
        binding.commonInfo.accountText.text = SpannableString("$accountName $ending")
    }

    override fun showRulesDocument() {
        pdfActivityProvider.openDocument(requireActivity(),
                getString(R.string.terms_new_link_rules_url),
                getString(R.string.terms_new_link_rules_file),
                getString(R.string.text_sbp_payment_documents_doc_type_agreement)
        )
    }

    // Lets back navigation through once, then blocks it for a second.
    private fun isBackNavigationAllowed() = if (backNavigationAllowed) {
        backNavigationAllowed = false
        // Trace: the first call returns true and starts a 1000 ms timer, a second call 300 ms
        // later returns false, and a call after the timer ends returns true again.
        backNavigationJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            backNavigationAllowed = true
        }
        true
    } else {
        false
    }

    /**
     * Only the error dialog uses this gate; the toolbar and cancel buttons call popBackStack
     * directly.
     */
    private fun popBackIfAllowed() {
        if (isBackNavigationAllowed()) {
            findNavController().popBackStack()
        }
    }

    private fun setDocsVisible(visible: Boolean) {
        binding.legalText.visibility = visible.invisibleOr()
    }

    private fun updateElevation(show: Boolean) {
        binding.apply {
            val elevation = resources.getDimension(R.dimen.float_elevation)
            toolbar.elevation = if (show) elevation else 0f
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Confirm only notifies the presenter, and any navigation comes later through
            // showPaymentInfo.
            confirm.setOnClickListener { presenter.showSavedPaymentData() }
            cancel.setOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun setupCheckBoxListener() {
        // Each toggle reports the new state to the presenter, then locks the checkbox briefly so
        // that rapid toggles don't pile up calls.
        binding.confirmSubscription.setOnCheckedChangeListener { _, isChecked ->
            presenter.connectToSbp(isChecked)
            checkBoxClickDebounce()
        }
    }

    private fun setupLegalText() {
        binding.legalText.apply {
            // LinkMovementMethod is needed so that the clickable spans set below respond to taps.
            movementMethod = LinkMovementMethod.getInstance()

            val spannable = SpannableString(getString(R.string.text_sbp_documents_legal_text_refill_account))

            // Each clicked phrase sends the presenter a document type, and the presenter answers
            // through showRulesDocument or showTariffsDocument.
            spannable.setClickableLink(getString(R.string.text_legal_part1_payment)) {
                presenter.openDocument(DocumentType.DOC_TYPE_RULES)
            }

            spannable.setClickableLink(getString(R.string.text_legal_part2_payment)) {
                presenter.openDocument(DocumentType.DOC_TYPE_TARIFFS)
            }

            text = spannable
        }
    }

    private fun readArguments() {
        // Without the argument, an empty short id is still passed to the presenter.
        val shortId = arguments?.getString(ARG_SHORT_ID_KEY) ?: ""
        presenter.loadPaymentInfo(shortId)
    }

    private fun formatCommission(value: Double?): String {
        // Example: null or 0.0 gives the no-commission string, while 15.5 is formatted with the
        // "RUR" currency code.
        return when(value) {
            null, 0.00 -> getString(R.string.sdk_sbp_no_commission)
            else -> MoneyFormatter.formatAmountWithCurrency(value, "RUR")
        }
    }

    // Keeps the checkbox disabled for a short time after each toggle.
    private fun checkBoxClickDebounce() {
        with(binding) {
            confirmSubscription.isEnabled = false

            // Re-enables the checkbox after 500 ms; because the coroutine is tied to the view
            // lifecycle, it is dropped if the view goes away first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                confirmSubscription.isEnabled = true
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupFeatureVisibility() {
        // The C2C card is shown only when the NSPKScreenC2C toggle is enabled.
        binding.commonInfo.cardSbpC2C.visibility = visibleOr(garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C))
    }

    companion object {
        /**
         * Shared by createBundle, which writes the short id, and readArguments, which reads it
         * back.
         */
        private const val ARG_SHORT_ID_KEY = "SHORT_ID"

        fun createBundle(shortId: String) = Bundle().apply { putString(ARG_SHORT_ID_KEY, shortId) }
    }
}
