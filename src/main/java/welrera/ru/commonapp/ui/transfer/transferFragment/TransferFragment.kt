/*
 * Runs the money transfer screen as a Moxy MVP view. User input such as amount edits, taps on the
 * payer and receiver selectors, the purpose and requisites rows, the buttons and back presses goes
 * to TransferFragmentPresenter. The presenter answers through TransferView callbacks that set
 * texts, toggle visibility, show banners and navigate to the confirm, success, impossible, purpose
 * and requisites destinations. Injection in onCreate must finish before the presenter is
 * requested, and the view binding exists only between onCreateView and onDestroyView, which every
 * getBinding call assumes. Results from the purpose and requisites screens come back through
 * fragment result listeners and are handed to the presenter.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import app.account.SelectableBankAccount
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import app.ui.binding.TransferScreenBinding
import javax.inject.Provider
import javax.inject.Inject
import keyboard.KeyboardHeightPopup
import logging.errorThrowable
import messaging.ChainFactory
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.DividerItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmParams
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams
import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeActivityResult
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeFragment
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeParams
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisites
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisitesFragment
import welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragment
import welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragmentParams as TransferSuccessParams
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.commonapp.ui.widget.transfer.AmountState
import welrera.ru.commonapp.ui.widget.transfer.FromAccountState
import welrera.ru.commonapp.ui.widget.transfer.IdleState
import welrera.ru.commonapp.ui.widget.transfer.ToAccountState
import welrera.ru.commonapp.ui.widget.transfer.TransferState as TransferSheetState
import welrera.ru.commonapp.ui.widget.transfer.TransitionListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.views.bankAccountSelector.AccountListAdapter
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.transfer.purpose.Purpose
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
import visibility.toVisibility

/**
 * Also acts as a BackPressHandler, so a back press is consumed only when the presenter's
 * handleBackPress returns true.
 */
class TransferFragment : BaseFragment(), TransferView, BackPressHandler {

    /**
     * Reports keyboard visibility; it is created in onViewCreated and dismissed in onDestroyView.
     */
    private var dialog: KeyboardHeightPopup? = null
    /**
     * Null outside the view lifecycle, so any getBinding call made then throws.
     */
    private var binding: TransferScreenBinding? = null
    /**
     * Assigned in setupAccountSelector; showAccounts before onViewCreated would fail with an
     * uninitialized lateinit error.
     */
    private lateinit var bankAccountAdapter: AccountListAdapter

    /**
     * Used only by providePresenter, when Moxy needs a new presenter instance.
     */
    @Inject
    lateinit var transferPresenterProvider: Provider<TransferFragmentPresenter>

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Assigned by TransferFragment$$PresentersBinder through its bind method, not by the injector.
     */
    @InjectPresenter
    lateinit var presenter: TransferFragmentPresenter

    /**
     * Sends every edit to the presenter as a number; text that getNumericValue cannot read (null)
     * is sent as 0.0. Code that sets the text itself detaches this watcher first so the change
     * does not come back as user input.
     */
    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = presenter
            .onAmountChanged(getBinding().amountInput.getNumericValue() ?: 0.0)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    companion object {
        /**
         * Stores the params under "ARG_PARAM", the same key getViewParams reads back.
         */
        fun createArgs(params: TransferFragmentViewParams): Bundle {
            return Bundle().apply { putSerializable("ARG_PARAM", params) }
        }
    }

    override fun onBackPressed(): Boolean {
        return presenter.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call populates every @Inject field of this fragment, including navigationManager
        // and the resolver factory. It runs for each new instance, before the presenter is
        // provided or reused.
        WelreraApplication.getComponent()
            .transferComponent(
                TransferFragmentPresenterFactory(
                    getViewParams(),
                    requireContext().applicationContext
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferScreenBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup callback calls getBinding, so it is dismissed before the binding is cleared.
        dialog?.dismiss()
        // After this, any TransferView callback that touches the views would throw until a new
        // view is created.
        binding = null
    }

    override fun onStop() {
        // Hides the keyboard while the binding still exists, before the fragment stops.
        getBinding().amountInput.hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // When the keyboard disappears, the amount field loses focus and becomes non-focusable
        // again, so typing resumes only after another tap through onAmountClick.
        dialog = KeyboardHeightPopup(requireActivity()) { _, visible ->
            if (!visible) {
                setAmountInputEnabled(false)
                getBinding().amountInput.clearFocus()
            }
        }

        // The field starts locked; onAmountClick is the only place that enables it.
        setAmountInputEnabled(false)

        getBinding().amountInput.setOnClickListener(::onAmountClick)
        getBinding().amountInput.setOnEditorActionListener(::onAmountEditorAction)

        // The payer selector opens the source account picker, the receiver selector opens the
        // destination picker, cancelButton confirms the amount and closeButton resets it.
        getBinding().payerAccountSelector.setOnClickListener(::onAmountClickAction)
        getBinding().receiverAccountSelector.setOnClickListener(::onFieldClick)
        getBinding().cancelButton.setOnClickListener(::onAmountDoneClick)
        getBinding().confirmButton.setOnClickListener(::onSubmitClick)
        getBinding().amountInput.addTextChangedListener(amountWatcher)
        getBinding().closeButton.setOnClickListener(::onCardClick)
        getBinding().amountInput.setOnFocusChangeListener(::onAmountFocusChanged)

        setupAccountSelector()
        // Both the container and its label lead to the same presenter action through
        // bindClickWithTouch.
        bindClickWithTouch(getBinding().noteText, getBinding().statusLabel) { presenter.onPurposeClicked() }
        bindClickWithTouch(getBinding().limitText, getBinding().helperText) { presenter.onRequisitesClicked() }
        setupBottomSheetCallback()
        registerResultListeners()
    }

    /**
     * Valid only while the view exists; the !! throws a NullPointerException otherwise.
     */
    private fun getBinding() = binding!!

    /**
     * Expects arguments built by createArgs; missing arguments or another stored type make the
     * cast throw.
     */
    private fun getViewParams(): TransferFragmentViewParams = arguments?.getSerializable("ARG_PARAM") as TransferFragmentViewParams

    /**
     * All three flags change together, so a disabled field can neither take focus nor show a
     * cursor.
     */
    private fun setAmountInputEnabled(enabled: Boolean) {
        val amountInput = getBinding().amountInput
        amountInput.setFocusable(enabled)
        amountInput.setFocusableInTouchMode(enabled)
        amountInput.setCursorVisible(enabled)
    }

    private fun scrollToBottom() {
        getBinding().scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun onCardClick(v: View) = presenter.resetAmount()

    private fun onAmountClickAction(v: View?) = presenter.showFromAccountPicker()

    private fun onFieldClick(v: View?) = presenter.showToAccountPicker()

    private fun onAmountDoneClick(v: View?) = presenter.onAmountConfirmed()

    private fun onSubmitClick(v: View) = presenter.onSubmitClicked()

    /**
     * The hint mirrors focus through its selected state, and the presenter is told about the mode
     * change.
     */
    private fun onAmountFocusChanged(v: View?, hasFocus: Boolean) {
        getBinding().hintText.isSelected = hasFocus
        presenter.onTransferModeChanged(hasFocus)
    }

    /**
     * alpha is the transition progress from 0 to 1. The first if/else chain handles the account
     * list or the cancel button, at most one of them per call; the IdleState block after it runs
     * independently.
     */
    private fun setupBottomSheetCallback() {
        getBinding().transferAnimationLayout.setListener(object : TransitionListener {
            override fun onTransitionProgress(
                stateFrom: TransferSheetState,
                stateTo: TransferSheetState,
                alpha: Float
            ) {
                // Example: FromAccountState to IdleState at alpha 0.4 gives historyList alpha 0.6
                // here, and the IdleState block then gives bottomLayout alpha 0.4 and shows it. At
                // alpha 1 the list is hidden.
                if (stateFrom == FromAccountState || stateFrom == ToAccountState) {
                    getBinding().historyList.alpha = 1f - alpha
                    if (alpha == 1f) {
                        getBinding().historyList.hide()
                    }
                } else if (stateTo == FromAccountState || stateTo == ToAccountState) {
                    getBinding().historyList.alpha = alpha
                    if (alpha == 1f) {
                        getBinding().historyList.show()
                    }
                } else if (stateFrom == AmountState) {
                    getBinding().cancelButton.alpha = 1 - alpha
                } else if (stateTo == AmountState) {
                    getBinding().cancelButton.alpha = alpha
                }
                // The bottom layout follows IdleState. Arriving fades it in and shows it on every
                // step; leaving calls hide on every step, so it stays hidden for the whole
                // transition out.
                if (stateTo == IdleState) {
                    getBinding().bottomLayout.alpha = alpha
                    getBinding().bottomLayout.show()
                } else if (stateFrom == IdleState) {
                    getBinding().bottomLayout.alpha = 1 - alpha
                    getBinding().bottomLayout.hide()
                }
            }
        })
    }

    private fun setupAccountSelector() {
        // Taps on the list reach the presenter only while the sheet is in one of the two picker
        // states and are ignored otherwise.
        bankAccountAdapter = AccountListAdapter { bankAccount ->
            if (getBinding().transferAnimationLayout.state in setOf(FromAccountState, ToAccountState)) {
                presenter.onAccountSelected(bankAccount)
            }
        }
        getBinding().historyList.run {
            adapter = bankAccountAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DrawableRes2.divider, false, false
                )
            )
        }
    }

    /**
     * The label gets a normal click listener. The container gets a raw touch listener that mirrors
     * the pressed state on both views and fires on ACTION_UP, wherever the finger is lifted.
     * Returning true consumes every touch event, so the container's own click handling never runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickWithTouch(
        container: View,
        legend: TextView,
        clickListener: () -> Unit
    ) {
        legend.setOnClickListener { clickListener.invoke() }
        container.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    legend.isSelected = true
                    container.isSelected = true
                }
                MotionEvent.ACTION_CANCEL -> {
                    container.isSelected = false
                    legend.isSelected = false
                }
                MotionEvent.ACTION_UP -> {
                    container.isSelected = false
                    legend.isSelected = false
                    clickListener.invoke()
                }
            }
            true
        }
    }

    /**
     * A missing or wrongly typed result returns early, and the presenter is not called.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("REQUEST_PURPOSE") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("RESULT_PURPOSE", PurposeActivityResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("RESULT_PURPOSE") as? PurposeActivityResult
            } ?: return@setFragmentResultListener

            presenter.onPurposeResult(result)
        }

        setFragmentResultListener("REQUEST_REQUISITES") { _, bundle ->
            val requisites = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("RESULT_REQUISITES", TransferRequisites::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("RESULT_REQUISITES") as? TransferRequisites
            } ?: return@setFragmentResultListener

            presenter.onRequisitesResult(requisites)
        }
    }

    private fun setupToolbar() {
        // The title depends only on the isCurrencyExchange flag from the arguments.
        getBinding().toolbar.title = if (getViewParams().isCurrencyExchange) {
            getString(ResourceIds2.transfer_exchange_title)
        } else {
            getString(ResourceIds2.transfer_title)
        }
        getBinding().toolbar.setNavigationOnClickListener { onToolbarBack() }
    }

    private fun onToolbarBack() {
        // The toolbar's navigation button takes the same path as the activity's back press.
        requireActivity().onBackPressed()
    }

    /**
     * Repeated taps while the field is focused do nothing. Otherwise the field is unlocked,
     * focused, and the keyboard is opened with the text selected.
     */
    private fun onAmountClick(view: View) {
        if (view.hasFocus()) return
        setAmountInputEnabled(true)
        view.requestFocus()
        getBinding().amountInput.showKeyboardAndSelect()
    }

    /**
     * Only the Done action is consumed. Other actions return false so the keyboard's default
     * handling still runs.
     */
    private fun onAmountEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onAmountConfirmed()
            return true
        }
        return false
    }

    @ProvidePresenter
    fun providePresenter(): TransferFragmentPresenter {
        // The @Inject fields are already set in onCreate.
        return transferPresenterProvider.get()
    }

    /**
     * Shows the generic transfer error banner and does not navigate.
     */
    override fun showConfirmScreen() {
        showBanner(getString(ResourceIds2.transfer_error), NotificationBannerView.NotificationType.ERROR)
    }

    /**
     * Only switches the amount label between its active and plain texts.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        getBinding().hintText.setText(
            if (isVisible) ResourceIds2.transfer_amount_label_active else ResourceIds2.transfer_amount_label
        )
    }

    override fun showPayerName(iconCurrencyFrom: String) {
        // The watcher is detached so setRawText does not send onAmountChanged back to the
        // presenter.
        getBinding().amountInput.removeTextChangedListener(amountWatcher)
        getBinding().amountInput.setRawText(iconCurrencyFrom)
        getBinding().amountInput.addTextChangedListener(amountWatcher)

    }

    override fun showPayeeName(accountTitle: String) {
        getBinding().recipientText.text = accountTitle
    }

    override fun showAccounts(accounts: List<SelectableBankAccount>) {
        bankAccountAdapter.setAccounts(accounts)
    }

    override fun showTitle(accountTitle: String) {
        getBinding().accountText.setText(accountTitle)
    }

    /**
     * Does nothing while the presenter reports no selected accounts, not even the progress bar.
     * Otherwise it refreshes the submit state first, shows the progress bar only for LOADING and
     * picks the status text for the state. SUCCESS formats the commission with the "RUR" currency
     * code.
     */
    override fun showCommission(state: TransferState, commission: Double?) {
        if (presenter.hasNoAccountsSelected()) {
            return
        }

        presenter.updateSubmitEnabled()

        val loading = state == TransferState.LOADING
        getBinding().progressBar.visibility = loading.toVisibility()

        getBinding().statusText.text = when (state) {
            TransferState.SUCCESS ->
                getString(
                    ResourceIds2.transfer_commission_of_payment,
                    MoneyFormatter.formatWithCurrencySymbol(commission, "RUR", true)
                )
            TransferState.ERROR -> getString(ResourceIds2.calculate_commission_error)
            TransferState.LOADING -> getString(ResourceIds2.calculate_commission_loading)
            TransferState.DEFAULT -> getString(ResourceIds2.commonpayments_confirmation_cost_title)
        }
    }

    override fun showLimitReached() {
        showBanner(getString(ResourceIds2.transfer_limit_error), NotificationBannerView.NotificationType.ERROR)
    }

    override fun showAmountHint(amount: String) {
        // Same detach and reattach as in showPayerName, so setting the text does not count as user
        // input.
        getBinding().amountInput.removeTextChangedListener(amountWatcher)
        getBinding().amountInput.setText(amount)
        getBinding().amountInput.addTextChangedListener(amountWatcher)
    }

    override fun showImpossibleScreen(params: TransferImpossibleFragmentParams) {
        // Navigation passes through navigationManager with the controller found for this fragment
        // and the destination's own argument bundle.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.transferImpossibleFragment,
                TransferImpossibleFragment.createArguments(params)
            )
        )
    }

    override fun showSending() {
        // Only hides the keyboard; nothing else changes on screen.
        getBinding().amountInput.hideKeyboard()
    }

    override fun showTransferResult(accountTitle: String, accountEnding: String) {
        getBinding().receiverAccountSelector.setAccount(
            getString(ResourceIds2.transferconfirmation_account_supplement, accountTitle),
            accountEnding
        )
    }

    override fun showFee(amount: String, subSumText: String) {
        getBinding().payerAccountSelector.setAmount(amount, subSumText)
    }

    override fun showCurrency(amount: String) {
        getBinding().receiverAccountSelector.setAmount(amount, "")
    }

    /**
     * Logs the exception, shows a short toast and leaves the screen through the activity's back
     * press.
     */
    override fun showNotEnoughAccounts(e: NotEnoughBankAccountsException) {
        errorThrowable(e)
        Toast.makeText(requireContext(), ResourceIds2.transfer_not_enough_accounts, Toast.LENGTH_SHORT).show()
        requireActivity().onBackPressed()
    }

    override fun showRecipientDetails(accountTitle: String, accountEnding: String) {
        val placeholder = getString(ResourceIds2.transfer_account_supplement, accountTitle)
        getBinding().payerAccountSelector.setAccount(placeholder, accountEnding)
    }

    override fun showMessageRes(@StringRes res: Int) {
        SnackbarHelper.showWithBackground(requireView(), getString(res))
    }

    /**
     * Shows or hides the four views of the purpose row together.
     */
    override fun setNextButtonEnabled(isEnable: Boolean) {
        getBinding().noteText.visibility = isEnable.toVisibility()
        getBinding().statusLabel.visibility = isEnable.toVisibility()
        getBinding().flagImage.visibility = isEnable.toVisibility()
        getBinding().labelText.visibility = isEnable.toVisibility()
    }

    override fun showBankName(bankName: String?) {
        // A null bank name hides valueText. Otherwise the view is shown at full alpha with the
        // formatted text.
        if (bankName == null){
            getBinding().valueText.makeInvisible()
        } else {
            getBinding().valueText.show()
            getBinding().valueText.alpha = 1f
            getBinding().valueText.text = getString(ResourceIds2.transfer_currency_sum, bankName)
        }
    }

    /**
     * The reverse of showInsufficientFunds: the progress bar is hidden and the bottom layout is
     * shown.
     */
    override fun hideLoading() {
        getBinding().progressBar.hide()
        getBinding().bottomLayout.show()
    }

    override fun setSubmitEnabled(isEnable: Boolean) {
        getBinding().cancelButton.isEnabled = isEnable
    }

    override fun showSuccess() {
        // Posting waits until pending layout is done, so fullScroll sees the final content height.
        getBinding().scrollView.post { scrollToBottom() }
    }

    override fun showTransactionsHint(state: TransferSheetState) {
        // Passes the target sheet state and whether the fragment is currently resumed.
        getBinding().transferAnimationLayout.transitionTo(
            state,
            isResumed
        )
    }

    override fun showInsufficientFunds() {
        getBinding().progressBar.show()
        getBinding().bottomLayout.hide()
    }

    private fun showBanner(
        text: String,
        style: NotificationBannerView.NotificationType
    ) {
        // Builds a new dismissable banner on the activity for each call.
        NotificationBanner(requireActivity())
            .Builder().apply {
                setType(style)
                setMessage(text)
                setDismissable(true)
                show(true)
            }
    }

    override fun setAmountEnabled(isEnable: Boolean) {
        getBinding().limitText.visibility = isEnable.toVisibility()
        getBinding().helperText.visibility = isEnable.toVisibility()
        getBinding().badgeImage.visibility = isEnable.toVisibility()
        getBinding().footerText.visibility = isEnable.toVisibility()
    }

    override fun setCommissionVisible(isVisible: Boolean) {
        // Reuses the banner from the layout and only swaps its description depending on the flag.
        getBinding().notificationBanner.Builder().run {
            description = getString(
                if (isVisible) ResourceIds2.transfer_banner_enabled else ResourceIds2.transfer_banner_disabled
            )
            show()
        }
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        getBinding().confirmButton.isEnabled = isChecked
    }

    override fun showDescription(amount: String) {
        getBinding().dateText.text = amount
    }

    override fun showCommissionText(commission: Double, currency: String) {
        showBanner(
            getString(
                ResourceIds2.transfer_amount_error,
                MoneyFormatter.formatWithCurrencySymbol(commission, currency, true)
            ),
            NotificationBannerView.NotificationType.ERROR
        )
    }

    override fun showError(throwable: Throwable) {
        // A fresh resolver chain is built on each call, with a message banner resolver added, and
        // then resolves the throwable.
        uiExceptionResolverBuilderFactory.build(
            requireActivity(),
            requireView()
        ).add(
            MessageBannerErrorResolver(requireActivity())
        ).build().resolve(throwable)
    }

    /**
     * Same flow as showNotEnoughAccounts, but with a generic loading error message.
     */
    override fun showErrorDialog(throwable: Throwable) {
        errorThrowable(throwable)
        Toast.makeText(requireContext(), ResourceIds2.loading_error, Toast.LENGTH_SHORT).show()
        requireActivity().onBackPressed()
    }

    override fun showConfirmation(transferConfirmFragmentParams: TransferConfirmParams) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.transferConfirmFragment,
                TransferConfirmFragment.createArguments(
                    transferConfirmFragmentParams
                )
            )
        )
    }

    override fun showAccountNumber(exchangeRate: String) {
        // The same string goes to two views; setLoading decides which of them are visible.
        getBinding().feeText.text = exchangeRate
        getBinding().amountText.text = exchangeRate
    }

    override fun setLoading(isVisible: Boolean) {
        // overlayFrame is visible only when not loading, while the fee text, amount text and
        // banner are visible only when loading.
        getBinding().overlayFrame.visibility = (!isVisible).toVisibility()
        getBinding().feeText.visibility = isVisible.toVisibility()
        getBinding().amountText.visibility = isVisible.toVisibility()
        getBinding().notificationBanner.visibility = isVisible.toVisibility()
    }

    override fun showSmsConfirmation(
        sumString: String,
        fromCardName: String,
        fromCardNumberEnding: String,
        toCardName: String,
        toCardNumberEnding: String
    ) {
        // Navigate only while the transfer screen is the current destination
        val navController = NavigationHelper.findNavController(this)
        // A null controller also fails this check, so the method returns without navigating.
        if (navController?.currentDestination?.id != ResourceIds.transferFragment) {
            return
        }
        // The controller is looked up again here, not taken from the checked value.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.transferSuccessFragment,
                TransferSuccessFragment.createArguments(
                    TransferSuccessParams(
                        sumString,
                        fromCardName,
                        fromCardNumberEnding,
                        toCardName,
                        toCardNumberEnding
                    )
                )
            )
        )
    }

    override fun showPurposeScreen(params: PurposeParams) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.purposeFragment,
                PurposeFragment.newInstance(params)
            )
        )
    }

    override fun showRecipient(amount: String) {
        getBinding().commentText.text = amount
    }

    override fun showRequisiteScreen(requisites: TransferRequisites?) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.transferRequisitesFragment,
                TransferRequisitesFragment.createArguments(requisites)
            )
        )
    }

    override fun showPurpose(requisites: String) {
        getBinding().limitText.text = requisites
        // footerText and helperText swap: the footer belongs to empty text and the helper to
        // non-empty text.
        getBinding().footerText.visibility = requisites.isEmpty().toVisibility(View.INVISIBLE)
        getBinding().helperText.visibility = requisites.isNotEmpty().toVisibility(View.INVISIBLE)
    }

    override fun showRequisites(purpose: Purpose?) {
        // A null purpose clears the text.
        getBinding().noteText.text = purpose?.describe(requireContext())

        // labelText stands for "no purpose" and statusLabel for "purpose chosen", so only one of
        // them is visible at a time.
        getBinding().labelText.visibility = (purpose == null).toVisibility(View.INVISIBLE)
        getBinding().statusLabel.visibility = (purpose != null).toVisibility(View.INVISIBLE)
    }
}
