/*
 * Shows a screen for topping up a chosen account from another bank: it reads the target account
 * from the fragment arguments, displays it, and collects an amount, a paying bank and an
 * auto-connect choice. User actions are forwarded to the injected Me2MeRefillPresenter, which
 * answers through the RefillBySbpResultView overrides that update the views, dialogs and banners.
 * Dependencies must be injected in onPreCreate before the presenter is provided, and the views are
 * wired in onViewCreated. The selected participant, the progress dialog and the final status view
 * are kept in fields shared by these callbacks.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui

import app.payments.format.PaymentUtils.formatOverdraft
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.DependencyHolder
import app.dialogs.MessageDialog
import paymentsapi.DocumentNavigator
import app.dto.OperationStatus
import javax.inject.Provider
import javax.inject.Inject
import app.limits.DocumentType
import app.limits.LimitCheckResult
import app.messagedialog.SbpPaymentFinalStageView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibilityOf
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.quavaria.RefillBySbpInjector
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.Me2MeRefillPresenter
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpResultView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.parseDouble
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.obbeno.BankParticipant
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationHolder
import navigation.NavigationManager
import participants.navigation.ParticipantsNavigator
import payment.PaymentKind
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import ru.welrera.refill_by_sbp_c2b.R
import ru.welrera.refill_by_sbp_c2b.databinding.FragmentMe2meRefillBinding
import text.mask.BaseTextWatcher

/**
 * Acts as the view for the presenter: setup methods route clicks, text changes and fragment
 * results into presenter calls, and the presenter drives the UI back through the override methods.
 */
class Me2MeRefillFragment :
    BaseFragment(R.layout.fragment_me2me_refill),
    RefillBySbpResultView {

    /**
     * Moxy fills this field from providePresenter, so presenterProvider must already be injected
     * when that happens.
     */
    @InjectPresenter
    lateinit var presenter: Me2MeRefillPresenter

    @Inject
    lateinit var presenterProvider: Provider<Me2MeRefillPresenter>

    /**
     * Builds the presenter from the injected provider; it throws if onPreCreate has not run the
     * injection yet.
     */
    @ProvidePresenter
    fun providePresenter(): Me2MeRefillPresenter {
        return presenterProvider.get()
    }

    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Feature toggle source, read only through isC2CEnabled to pick the chevron visibility and the
     * over-limit message.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var navigationDestinations: NavigationHolder

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Last participant passed to showParticipant; it outlives the view, is re-applied in
     * setupBankSelector and is sent to pay and to the participants screen.
     */
    private var participant: BankParticipant? = null

    /**
     * Created in onViewCreated and cleared in onDestroyView, so between those points calls that
     * use it do nothing.
     */
    private var progressDialog: MessageDialog? = null
    private var finalStageView: SbpPaymentFinalStageView? = null

    /**
     * Resolved once on first access, which is bindAccountInfo; it is null when there are no
     * arguments or the stored value is not a BankAccount2.
     */
    private val bankAccountInfo by lazy {
        val accountInfo = arguments?.let { args ->
            // getSerializable(String, Class) is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(BANK_ACCOUNT_INFO, BankAccount2::class.java)
            } else {
                args.getSerializable(BANK_ACCOUNT_INFO) as? BankAccount2
            }
        }
        accountInfo as? BankAccount2
    }

    private val binding by viewBinding(FragmentMe2meRefillBinding::bind)

    override fun onPreCreate() {
        val componentHolder = DependencyHolder.getComponentManager()
        // The RefillBySbpInjector factory must be registered in ComponentStore before this fragment
        // is created, otherwise creation fails here.
        val factory = componentHolder.factories[RefillBySbpInjector::class.java.name]
            ?: throw IllegalStateException("Factory for " + RefillBySbpInjector::class.java.name + " not registered")
        val component = componentHolder.getComponent(factory) as RefillBySbpInjector
        component.injectMe2MeRefillFragment(this)
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationBack)
    }

    /**
     * Back can cancel the dialog, but a tap outside it cannot.
     */
    private fun createProgressDialog() {
        progressDialog = MessageDialog(
            context = requireContext(),
            cancelable = true
        ).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * With no account info nothing is bound and the presenter is never told which account was
     * selected; otherwise the account id is passed to selectBankAccount after the selector is
     * filled.
     */
    private fun bindAccountInfo() {
        bankAccountInfo?.let { accountInfo ->
            binding.accountSelector.apply {
                setChevronVisible(isC2CEnabled())
                setAmount(
                    BankAccount.buildAccountTitle(accountInfo.accountName, accountInfo.number),
                    accountInfo.formatOverdraft()
                )
                setAccount(accountInfo.accountName, accountInfo.numberSuffix)
                presenter.selectBankAccount(accountInfo.id)
            }
        }
    }

    /**
     * Runs only when the presenter calls initAmountValidator; each call adds another watcher, and
     * each text change re-reads amount and asks the presenter to validate it.
     */
    private fun bindAmountWatcher() {
        binding.amountInput.editText!!.addTextChangedListener(
            object : BaseTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    presenter.isAmountValid(amount)
                }
            }
        )
    }

    private fun setupConfirmButton() {
        binding.payButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        submitRefill()
    }

    /**
     * The rules and tariffs links are spans inside the confirmation text; LinkMovementMethod is
     * set first because clickable spans do not react to taps without it.
     */
    private fun setupDocumentLinks() {
        with(binding.titleText) {
            movementMethod = LinkMovementMethod.getInstance()
            val spannable: SpannableString = SpannableString(
                getString(R.string.refill_by_sbp_confirmation)
            )
            spannable.setClickableLink(
                link = getString(R.string.action_show_rules_link),
                onClick = { presenter.openDocument(DocumentType.DOC_TYPE_RULES) }
            )

            spannable.setClickableLink(
                link = getString(R.string.action_show_tariff_link),
                onClick = { presenter.openDocument(DocumentType.DOC_TYPE_TARIFFS) }
            )

            setText(spannable)
        }
    }

    /**
     * When the view is recreated, the participant still held in the field is shown again so the
     * selector matches the kept state.
     */
    private fun setupBankSelector() {
        binding.otherBankSelector.setOnClickListener(::onBankSelectorClick)
        participant?.run {
            showParticipant(this)
        }
    }

    private fun onBankSelectorClick(view: View) {
        presenter.openParticipants()
    }

    private fun setupSwitchListener() {
        binding.saveCheckBox.setOnCheckedChangeListener(::onAutoCheckedChanged)
    }

    private fun onAutoCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.connectSbp(isChecked)
    }

    private fun onNavigationBack(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Receives the bank picked on the participants screen; a missing value or one of another type
     * becomes null, and that null is still passed to the presenter.
     */
    private fun registerResultListener() {
        setFragmentResultListener("PARTICIPANT_REQUEST") { _, bundle ->
            // getSerializable(String, Class) is only available from API 33
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("PARTICIPANT_RESULT", BankParticipant::class.java)
            } else {
                bundle.getSerializable("PARTICIPANT_RESULT") as? BankParticipant
            }
            val selectedParticipant: BankParticipant? = result as? BankParticipant
            presenter.selectParticipant(selectedParticipant)
        }
    }

    /**
     * Parsed on every read from the amount field; when parseDouble gives null, for example for
     * empty text, the value is 0.0.
     */
    private val amount: Double
        get() = binding.amountInput.editText?.text.toString().parseDouble() ?: 0.0

    fun getAmountText(): String {
        return binding.paymentInput.editText.text.toString()
    }

    /**
     * Sends the current participant (possibly null), the parsed amount and the text of
     * paymentInput as the payment purpose.
     */
    private fun submitRefill() {
        presenter.pay(participant, amount, paymentPurpose = getAmountText())
    }

    override fun showSbpConnectionOption(visible: Boolean) {
        binding.detailsLayout.visibility = visibilityOf(visible)
    }

    /**
     * Only shows a dialog that exists and is not already visible; hiding dismisses it if present.
     */
    override fun setTransactionProgressDialog(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun setParticipantLoading(loading: Boolean) {
        binding.otherBankSelector.setIconVisible(loading)
    }

    override fun setParticipantError(isEnabled: Boolean) {
        binding.otherBankSelector.setBankSelected(isEnabled)
    }

    /**
     * A null participant resets the selector to its default state; in both cases the field is
     * updated after the view, so later payments use this value.
     */
    override fun showParticipant(participant: BankParticipant?) {
        binding
            .otherBankSelector
            .run {
                if (participant != null) {
                    setParticipant(
                        title = participant.nameRu,
                        iconUrl = participant.iconUrl
                    )
                } else {
                    resetToDefault()
                }
            }
            .also { this.participant = participant }
    }

    override fun initAmountValidator() {
        bindAmountWatcher()
    }

    /**
     * The message for an over-limit amount depends on the C2C toggle; any other result, null
     * included, clears the helper text and shows the commission again.
     */
    override fun setAmountError(isVisible: Boolean, limitCheckResult: LimitCheckResult?) {
        when (limitCheckResult) {
            LimitCheckResult.LessOrEqualsMinimalLimit -> {
                binding.amountInput.helperText = getString(R.string.action_sbp_refill_amount_less_min_limit)
                binding.commissionTextView.makeInvisible()
            }
            LimitCheckResult.MoreMaxAmount -> {
                binding.commissionTextView.makeInvisible()
                binding.amountInput.helperText = if (isC2CEnabled()) {
                    getString(R.string.action_sbp_refill_amount_more_max_limit)
                } else {
                    getString(R.string.action_sbp_refill_amount_more_max_limit_cauntragent)
                }
            }
            else -> {
                binding.commissionTextView.show()
                binding.amountInput.helperText = null
            }
        }
    }

    /**
     * Passes the current participant id so that screen can receive it as the selected one; the
     * choice comes back through the "PARTICIPANT_REQUEST" listener.
     */
    override fun openParticipantsFragment(sbpPaymentType: PaymentKind) {
        val bundle = ParticipantsNavigator.createBundle(
            selectedParticipantId = participant?.id,
            sbpPaymentType = sbpPaymentType,
            obbeNoParams = null
        )

        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.forFragment(this),
                R.id.nav_participants,
                bundle
            )
        )
    }

    /**
     * Replaces the progress dialog and any earlier status view with a new one; OK and PENDING
     * share the success icon, and every other status shows the failure icon.
     */
    override fun showFinalStatusView(status: OperationStatus, bankName: String) {
        progressDialog?.dismiss()
        finalStageView?.hide()

        val icon: Int
        val title: String
        val description: String
        val button: String
        // Uses the amount still in the input field, formatted with a "+" sign and the "RUR" label;
        // the !! throws if the formatter returns null.
        val amountText: String = MoneyFormatter.formatWithLabel(amount, "RUR", "+")!!

        when (status) {
            OperationStatus.OK -> {
                icon = R.drawable.ok
                title = getString(R.string.sbp_refill_success_title)
                description = getString(R.string.sbp_refill_description, bankName)
                button = getString(R.string.action_finish)
            }
            OperationStatus.PENDING -> {
                icon = R.drawable.ok
                title = getString(R.string.sbp_refill_pending_title)
                description = getString(R.string.sbp_refill_description, bankName)
                button = getString(R.string.action_finish)
            }
            else -> {
                icon = R.drawable.fail
                title = getString(R.string.sbp_refill_error_title)
                description = getString(R.string.sbp_refill_description, bankName)
                button = getString(R.string.action_finish)
            }
        }

        // The single button hides the status view and then runs the activity's back action,
        // leaving the screen.
        val resultDialog = SbpPaymentFinalStageView(requireContext())
        this.finalStageView = resultDialog.Builder(
            imageResId = icon,
            title = title,
            description = description,
            amount = amountText,
            mainActionText = button,
            mainActionClickListener = {
                it.hide()
                requireActivity().onBackPressed()
            }
        ).buildAndShow()
    }

    /**
     * Each call builds a new dismissable warning banner attached to the activity.
     */
    private fun showErrorBanner(message: String) {
        NotificationBanner(requireActivity())
            .Builder()
            .apply {
                setMessage(message)
                setType(NotificationBannerView.NotificationType.WARNING)
                setDismissable(true)
                show(true)
            }
    }

    /**
     * Shows an info notice about changing the bank account, or hides the notification view.
     */
    override fun showParticipantTopBanner(visible: Boolean) {
        if (visible) {
            binding.notificationView
                .Builder()
                .apply {
                    setDescription(getString(R.string.action_sbp_refill_change_bank_account_info))
                    setType(NotificationBannerView.NotificationType.INFO)
                    show()
                }
        } else {
            binding.notificationView.hide()
        }
    }

    override fun showValidationError() {
        showErrorBanner(getString(R.string.sbp_refill_subscription_auto_error))
    }

    override fun showSbpConnectionError() {
        showErrorBanner(getString(R.string.sbp_refill_subscription_error))
    }

    override fun openSbpRules() {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.refill_by_sbp_rules),
            getString(R.string.refill_by_sbp_rules_title),
            getString(R.string.refill_by_sbp_rules_file_name)
        )
    }

    override fun openSbpTariffs() {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.refill_by_sbp_offer),
            getString(R.string.refill_by_sbp_offer_title),
            getString(R.string.refill_by_sbp_offer_file_name)
        )
    }

    /**
     * Does nothing when the dialog is null (before onViewCreated or after onDestroyView) or
     * already showing, so repeated loading calls do not stack dialogs.
     */
    private fun showProgressDialog() {
        if (progressDialog?.isShowing == false) {
            progressDialog?.showTextOnly(
                getString(R.string.sbp_refill_progress_title),
                getString(R.string.sbp_refill_progress_text)
            )
        }
    }

    /**
     * Reads the toggle on each call, so changes to it show up the next time a view is bound or a
     * limit message is chosen.
     */
    private fun isC2CEnabled(): Boolean {
        return garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)
    }

    /**
     * bindAccountInfo runs before setupBankSelector so the account is known to the presenter
     * first; the progress dialog is created here, so loading updates that arrive earlier are
     * ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindAccountInfo()
        setupBankSelector()
        setupSwitchListener()
        setupDocumentLinks()
        setupConfirmButton()
        createProgressDialog()
        registerResultListener()
    }

    /**
     * Dismisses and drops the dialog before the view goes away so it does not outlive it; later
     * loading calls then do nothing until the view is rebuilt.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the account under the same key that bankAccountInfo reads, so the screen must be
         * created with these arguments to show an account.
         */
        fun createArguments(bankAccountInfo: BankAccount2): Bundle {
            return bundleOf(
                BANK_ACCOUNT_INFO to bankAccountInfo
            )
        }

        private const val BANK_ACCOUNT_INFO = "BANK_ACCOUNT_INFO"
    }
}
