/*
 * Shows the SBP other-bank payment settings screen. It reads SbpSettingsParams from its arguments,
 * fills the account selector, and passes switch, button and link taps to
 * SbpOtherBankPaymentPresenter. The presenter answers through the SbpSettingsListView methods: it
 * fills the participants list, opens the participants screen, shows a result dialog or opens
 * documents. providePresenter reads an injected provider, so injection in onPreCreate has to
 * happen before Moxy asks for the presenter. The participants screen returns its choice as a
 * fragment result under "PARTICIPANT_REQUEST", and that result goes back to the presenter.
 */
package welrera.ru.commonapp.ui.sbp.settings

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.limits.DocumentType
import app.messagedialog.MessageDialogView
import app.obbeno.BankParticipant
import app.obbeno.ObbeNoParams
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.sms.ResultStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSbpOtherBankPaymentBinding
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import paymentsapi.DocumentNavigator
import participants.navigation.ParticipantsNavigator
import payment.PaymentKind

class SbpOtherBankPaymentFragment : BaseFragment(R.layout.fragment_sbp_other_bank_payment), SbpSettingsListView {

    /**
     * Opens a document from a title, a subtitle and a link string. Only showEmptyState and
     * hideLoading use it.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    @Inject
    lateinit var presenterProvider: Provider<SbpOtherBankPaymentPresenter>

    /**
     * This is read only for FeatureToggle.NSPKScreenC2C, which decides whether the selector
     * chevron is shown.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var navigationManager: NavigationManager

    val binding by viewBinding(FragmentSbpOtherBankPaymentBinding::bind)
    /**
     * The value is read lazily on first use. The cast is not nullable, so if the arguments or the
     * key are missing, that first access throws instead of yielding null.
     */
    private val settingsParams: SbpSettingsParams by lazy {
        arguments?.getSerializable("ARG_SBP_SETTINGS_PARAMS") as SbpSettingsParams
    }

    /**
     * showSubscriptionsList assigns a new adapter to this field on every call.
     */
    private lateinit var participantsAdapter: SbpSettingsAdapter

    @InjectPresenter
    lateinit var presenter: SbpOtherBankPaymentPresenter

    /**
     * Moxy calls this to create the presenter, so the instance comes from the injected Provider
     * instead of a constructor call.
     */
    @ProvidePresenter
    fun providePresenter(): SbpOtherBankPaymentPresenter {
        return presenterProvider.get()
    }

    override fun onPreCreate() {
        // This fills the @Inject fields. Every lateinit field above stays unset until it runs.
        WelreraApplication.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupDocumentLinks()
        bindAccountSelector()
        setupSwitchListener()
        setupPrimaryButton()
        setupSecondaryButton()
        registerParticipantResultListener()
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.sbp_other_bank_payment_title)
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    private fun setupDocumentLinks() = with(binding) {
        // Without LinkMovementMethod the clickable spans are drawn but do not respond to taps.
        title.movementMethod = LinkMovementMethod.getInstance()

        val message = SpannableString(getString(R.string.bank_account_selector_message_new))
        val ratesContract = getString(R.string.rates_contract)
        // The two links report different document types, rules and tariffs, to the presenter. The
        // presenter decides what to open next.
        message.setClickableLink(ratesContract) { presenter.onDocumentTypeClick(DocumentType.DOC_TYPE_RULES) }
        val tariffePlans = getString(R.string.tariffe_plans)
        message.setClickableLink(tariffePlans) { presenter.onDocumentTypeClick(DocumentType.DOC_TYPE_TARIFFS) }
        title.text = message
    }

    private fun bindAccountSelector() = with(binding.selector) {
        setChevronVisible(isNspkC2cEnabled())
        // orEmpty turns missing params into empty strings, so the selector gets blank text and
        // never null.
        setAmount(settingsParams.amount.orEmpty(), settingsParams.subSumText.orEmpty())
        setAccount(settingsParams.accountName.orEmpty(), settingsParams.ending.orEmpty())
    }

    private fun isNspkC2cEnabled(): Boolean = garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)

    private fun setupSwitchListener() {
        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onRefreshChanged(isChecked)
        }
    }

    private fun setupPrimaryButton() {
        binding.confirmButton.setOnClickListener {
            presenter.showParticipants()
        }
    }

    private fun setupSecondaryButton() {
        binding.cancelButton.setOnClickListener {
            // If there is no bank account id, the tap is ignored, because the elvis returns from
            // the lambda before the presenter is called.
            presenter.saveBanks(settingsParams.bankAccountId ?: return@setOnClickListener)
        }
    }

    private fun registerParticipantResultListener() {
        // This receives the choice from the participants screen opened in showAccounts. If the
        // result is missing or has another type, the presenter receives null.
        setFragmentResultListener("PARTICIPANT_REQUEST") { _, bundle ->
            val result: ObbeNoParams? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("PARTICIPANT_RESULT", ObbeNoParams::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("PARTICIPANT_RESULT") as? ObbeNoParams
                }

            presenter.onObbeNoParams(result)
        }
    }

    override fun showSubscriptionsList(subscriptions: List<BankParticipant>) {
        // The switch is on when there is at least one subscription and off when the list is empty.
        binding.enabledSwitch.isChecked = subscriptions.orEmpty().isNotEmpty()

        // The adapter gets its own mutable copy of the list, not the caller's list.
        participantsAdapter = SbpSettingsAdapter(subscriptions.orEmpty().toMutableList())
        binding.list.adapter = participantsAdapter
    }

    /**
     * This and getPaymentSubtitle are only used in the OK branch of showAccountInfo, where they
     * pick the text for the new connection state.
     */
    private fun getPaymentTitle(isConnected: Boolean) = if (isConnected) {
        getString(R.string.on_client_side_value)
    } else {
        getString(R.string.disabled_client_side_value)
    }

    private fun getPaymentSubtitle(isConnected: Boolean) = if (isConnected) {
        getString(R.string.sbp_disable_outcoming_on_client_side_value)
    } else {
        getString(R.string.sbp_enable_outcoming_on_client_side_value)
    }

    /**
     * The participants screen opens with no preselected participant and the ME2ME payment kind.
     * The ObbeNoParams it receives carry the ids of the given participants.
     */
    override fun showAccounts(participants: List<BankParticipant>) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.of(this),
                destinationId = R.id.nav_participants,
                args = ParticipantsNavigator.createBundle(
                    selectedParticipantId = "",
                    sbpPaymentType = PaymentKind.PAYMENT_ME2ME,
                    obbeNoParams = ObbeNoParams(true, participants.map { it.id }),
                )
            )
        )
    }

    override fun showAccountInfo(
        status: ResultStatus,
        isConnected: Boolean
    ) {
        val message: String
        val title: String
        val badge: String
        val icon: Int
        // Only ResultStatus.OK gets the success icon and the texts that depend on the connection
        // state. Every other status uses the generic error strings. For example, OK with
        // isConnected true shows on_client_side_value together with the hint for turning outgoing
        // payments off.
        when (status) {
            ResultStatus.OK -> {
                icon = R.drawable.ic_success
                message = getPaymentSubtitle(isConnected)
                title = getPaymentTitle(isConnected)
                badge = getString(R.string.done)
            }

            else -> {
                icon = R.drawable.ic_error
                message = getString(R.string.error_title)
                title = getString(R.string.error_message)
                badge = getString(R.string.error_button)
            }
        }

        // message goes into the dialog's title slot and title into its description.
        MessageDialogView(requireActivity()).Builder(
            imageResId = icon,
            title = MessageDialogView.Title(message),
            description = title,
            mainActionText = badge,
            mainActionClickListener = { dialog ->
                dialog.dismiss()
                if (status == ResultStatus.OK || status == ResultStatus.ERROR) {
                    activity?.onBackPressed()
                }
            },
        ).buildAndShow()
    }

    override fun showEmptyState() {
        // Opens the rules-and-plans document with its own title, subtitle and link strings.
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.open_rules_plans_title),
            getString(R.string.open_rules_plans_subtitle),
            getString(R.string.bank_account_selector_message_link),
        )
    }

    /**
     * Opens the offer contract document, using the beneficiary link.
     */
    override fun hideLoading() {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.offert_contract_title),
            getString(R.string.bank_account_selector_message),
            getString(R.string.link_beneficiar),
        )
    }

    /**
     * The selector, the list and the confirm button all get the same visibility, which visibleOr
     * computes from isRefreshing.
     */
    override fun setRefreshing(isRefreshing: Boolean) = with(binding) {
        selector.visibility = isRefreshing.visibleOr()
        list.visibility = isRefreshing.visibleOr()
        confirmButton.visibility = isRefreshing.visibleOr()
    }

    companion object {
        /**
         * This stores the params under the same key that settingsParams reads, so the fragment's
         * arguments should be built here.
         */
        fun createArguments(params: SbpSettingsParams): Bundle = bundleOf(
            "ARG_SBP_SETTINGS_PARAMS" to params,
        )
    }
}
