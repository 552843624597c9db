/*
 * Shows one C2B subscription for a bank account in the SBP settings, either to add it or to edit,
 * update and delete an existing one, chosen by the isAddSubscription flag in the
 * LinkingAccountParams passed in the arguments. onViewCreated hands those params to
 * LinkingAccountViewModel, then builds the toolbar, button actions and content. User actions go to
 * the view model, which replies through onEvent for one-off UI changes and onState for the final
 * outcome. Each outcome opens an SbpPaymentFinalStageView dialog whose buttons and dismissal
 * navigate back. Account choice goes through AccountSelectorFragment, and the chosen account
 * returns as a fragment result.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import app.account.SelectableBankAccount
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication as Injector
import welrera.ru.commonapp.databinding.FragmentShowBrandItemBinding
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorParams
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.hideKeyboard
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.messagedialog.SbpPaymentFinalStageView
import paymentsapi.DocumentNavigator
import resources.R
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment built on the layout R.layout.L3, with its view model type given by getViewModelClass;
 * pdfActivityProvider must be filled by the injector in onPrepare before any document link is
 * tapped.
 */
class C2bSubscriptionsItemFragment : MvvmFragment<LinkingAccountEvent, C2bSubscriptionsItemViewState, LinkingAccountViewModel>(R.layout.L3) {

    val binding: FragmentShowBrandItemBinding by viewBinding(FragmentShowBrandItemBinding::bind)
    override fun getViewModelClass(): Class<LinkingAccountViewModel> = LinkingAccountViewModel::class.java

    lateinit var pdfActivityProvider: DocumentNavigator

    override fun onPrepare() {
        Injector.getComponent().inject(this)
    }

    /**
     * Resolved on first access, which is viewModel.applyParams in onViewCreated; uses the typed
     * getSerializable on API 33+ and a safe cast before that, and throws IllegalStateException if
     * the arguments lack the entry or it has another type.
     */
    private val params: LinkingAccountParams by lazy {
        val arguments = arguments
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("ARG_SBP_SETTINGS_PARAMS", LinkingAccountParams::class.java)
        } else {
            arguments?.getSerializable("ARG_SBP_SETTINGS_PARAMS") as? LinkingAccountParams
        }
        checkNotNull(params) { "Missing LinkingAccountParams in arguments." }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.Vg))
        binding.toolbar.setNavigationOnClickListener { goBack() }
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Uses viewModel, so it must run after onViewCreated assigns the view model.
     */
    private fun bindActions() {
        with(binding) {
            accountSelector.setDebouncedClickListener { viewModel.showAccounts() }
            successButton.setDebouncedClickListener {
                it.hideKeyboard()
                // Sends the nullable add flag together with the current amount, which is 0.0 when
                // the input holds no number.
                viewModel.submitSubscription(params.isAddSubscription, limit)
            }
            negativeButton.setDebouncedClickListener {
                it.hideKeyboard()
                // When adding, the negative button only leaves the screen with no call to the view
                // model; otherwise it asks the view model to delete the linked subscription.
                if (params.isAddSubscription == true) {
                    navigationManager.navigateBack(this@C2bSubscriptionsItemFragment)
                } else {
                    viewModel.deleteLinkedSubscription()
                }
            }
        }
    }

    /**
     * Returns true whether or not an activity could handle the URL; a failed start shows the
     * exception's message in a long toast instead of crashing.
     */
    private fun openReduileUrl(redirectUrl: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_LONG).show()
        }

        return true
    }

    private fun bindContent() {
        with(binding) {
            titleText.text = getString(R.string.ad, params.legalName)
            summaryText.text = accountLabel

            // The add flag is a nullable Boolean, so null takes the same branch as false.
            if (params.isAddSubscription == true) {
                showConnectedState()
            } else {
                showNotConnectedState()
            }
        }
    }

    /**
     * Runs for the add flow: shows the notification, a description with a document link, and the
     * add-flow button labels.
     */
    private fun showConnectedState() {
        binding.linkingAccountNotification.Builder().apply {
            setDescription(getString(R.string.zg))
            show()
        }
        setupLinkDescription()
        with(binding) {
            successButton.text = getString(R.string.Ag)
            negativeButton.text = getString(R.string.yg)
        }
    }

    /**
     * LinkMovementMethod is needed for the clickable span to receive taps; the span covers the
     * text R.string.de inside R.string.c1 and opens the document.
     */
    private fun setupLinkDescription() {
        with(binding.linkDescriptionText) {
            movementMethod = LinkMovementMethod.getInstance()
            val spannable = SpannableString(getString(R.string.c1))
            val linkText = getString(R.string.de)
            spannable.setClickableLink(linkText) { openPdfDocument() }
            text = spannable
        }
    }

    private fun openPdfDocument() {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.ro),
            getString(R.string.f1),
            getString(R.string.Od),
        )
    }

    /**
     * Runs for the edit flow: reveals the limit block and preloads it from the existing limit.
     * With limits = 500.0 the input shows 500.0 and the switch is on; with 0.0 or null the switch
     * is off and the input gets the hidden visibility.
     */
    private fun showNotConnectedState() {
        binding.linkingAccountNotification.Builder().apply {
            setDescription(getString(R.string.Qg))
            show()
        }
        binding.limitContainer.show()
        val shouldShowLimit = params.limits != 0.0 && params.limits != null
        if (shouldShowLimit) {
            binding.amountInput.numericValue = params.limits
        }
        binding.toggleSwitch.isChecked = shouldShowLimit
        binding.amountInput.visibility = shouldShowLimit.visibleOr()
        binding.amountInput.hint = getString(R.string.Wg)
        // Attached after isChecked is set, so the initial value does not trigger onLimitToggled.
        binding.toggleSwitch.setOnCheckedChangeListener(::onLimitToggled)
        with(binding) {
            successButton.text = getString(R.string.Rg)
            negativeButton.text = getString(R.string.Pg)
        }
    }

    /**
     * Shows or hides the amount input to match the switch and tells the view model whether a limit
     * is set.
     */
    private fun onLimitToggled(button: CompoundButton, checked: Boolean) {
        val amountInput = binding.amountInput
        amountInput.visibility = checked.visibleOr()
        viewModel.setCanAddSubscription(checked)
    }

    /**
     * Enables the submit button only while the agreement box is checked.
     */
    private fun onConnectionToggled(button: CompoundButton, checked: Boolean) {
        viewModel.connectToSbp(checked)
        binding.successButton.isEnabled = checked
    }

    override fun onEvent(event: LinkingAccountEvent) {
        super.onEvent(event)
        when (event) {
            is LinkingAccountEvent.SetSelectedBankAccount -> {
                binding.accountSelector.setTitle(getString(R.string.Fg))
                binding.accountSelector.bindAccount(event.selectableBankAccount)
            }
            is LinkingAccountEvent.IsCheckConnectionCheckBox -> {
                binding.successButton.isEnabled = event.check
            }
            is LinkingAccountEvent.InitConnectionCheckBox -> {
                // Only the add flow with the connection not yet confirmed needs the agreement box;
                // in that case submitting stays disabled until the box is checked.
                if (params.isAddSubscription == true && event.check == false) {
                    binding.successButton.isEnabled = false
                    binding.sbpConnectionOption.show()
                    binding.agreeCheckBox.setOnCheckedChangeListener(::onConnectionToggled)
                }
            }
            is LinkingAccountEvent.OpenAccountSelector -> {
                showAccountSelector(bankAccounts = event.bankAccounts)
            }
        }
    }

    override fun onState(state: C2bSubscriptionsItemViewState) {
        super.onState(state)
        binding.accountSelector.setCheckVisible(state.isFeatureAvailable)

        // Chooses the outcome dialog from the subscription result; null leaves the screen
        // unchanged.
        when (val result = state.finalStatusC2bSubscriptions) {
            is SubscriptionResult.SubscriptionLoading -> {
                // The blocking progress stays visible until showFinalStage hides it.
                binding.blockingProgress.show()
            }
            is SubscriptionResult.SubscriptionDeleted -> {
                showFinalStage(
                    getString(R.string.Ug),
                    getString(R.string.Tg, state.c2bSubscriptionsData.ending, params.legalName),
                    R.drawable.q2,
                )
                // Lets the fragment that opened this screen learn the deleted item's id under the
                // RESULT_C2B_SUBSCRIPTIONS_ITEM key.
                setFragmentResult("REQUEST_C2B_SUBSCRIPTIONS_ITEM", bundleOf("RESULT_C2B_SUBSCRIPTIONS_ITEM" to result.itemId))
            }
            is SubscriptionResult.SubscriptionDeleteError -> {
                // Only the description is given, so the default image and title are used.
                showFinalStage(
                    description = getString(R.string.Sg, state.c2bSubscriptionsData.ending),
                )
            }
            is SubscriptionResult.SubscriptionAdded -> {
                showStateMessage(state, result.message)
            }
            is SubscriptionResult.SubscriptionAddError -> {
                // Offers a second button and the redirect URL so the user can retry through the
                // external service.
                showFinalStage(
                    description = getString(R.string.Bg, state.c2bSubscriptionsData.ending, params.brandName),
                    secondActionButtonText = getString(R.string.Eg),
                    paymentPurpose = params.subscriptionPurpose ?: "",
                    redirectUrl = params.redirectUrl,
                )
            }
            is SubscriptionResult.SubscriptionUpdateError -> {
                val message = getString(R.string.eh, state.c2bSubscriptionsData.ending)
                showFinalStage(description = message)
            }
            SubscriptionResult.SubscriptionUpdated -> {
                showFinalStage(
                    title = getString(R.string.gh),
                    description = getString(R.string.fh, state.c2bSubscriptionsData.ending, params.legalName),
                    image = R.drawable.q2,
                )
            }
            null -> Unit
        }
    }

    /**
     * When state.isExist is true the dialog also shows the selected account's name, ending and
     * amount plus the feature-dependent main button; first throws NoSuchElementException if the
     * list has no selected account. Otherwise a shorter dialog is shown without account details.
     */
    private fun showStateMessage(state: C2bSubscriptionsItemViewState, message: String?) {
        if (state.isExist) {
            showFinalStage(
                title = message ?: getString(R.string.Dg),
                description = params.legalName,
                image = R.drawable.q2,
                mainActionButtonTextIsFeatureAvailable = getString(R.string.ei),
                secondActionButtonText = getString(R.string.Eg),
                paymentPurpose = accountLabel,
                redirectUrl = params.redirectUrl,
                accountSelector = params.bankAccounts?.first { it.isSelected },
                isFeatureAvailable = state.isFeatureAvailable,
            )
        } else {
            showFinalStage(
                title = message ?: getString(R.string.Cg),
                description = params.legalName,
                image = R.drawable.q2,
                secondActionButtonText = getString(R.string.Eg),
                paymentPurpose = accountLabel,
                redirectUrl = params.redirectUrl,
            )
        }
    }


    /**
     * Hides the blocking progress and shows the final dialog. A missing image, title or
     * description falls back to R.drawable.e1, R.string.dh and R.string.ed, and missing texts or
     * account fields become empty strings. Every path out of the dialog, whether main button,
     * feature button or dismissal, navigates back from this fragment.
     */
    private fun showFinalStage(
        title: String? = null,
        description: String? = null,
        image: Int? = null,
        mainActionButtonTextIsFeatureAvailable: String? = null,
        secondActionButtonText: String? = null,
        paymentPurpose: String = "",
        redirectUrl: String? = "",
        accountSelector: SelectableBankAccount? = null,
        isFeatureAvailable: Boolean = false,
    ) {
        with(binding) {
            blockingProgress.hide()
            // Each click listener marks the dialog it receives as loading and hides it with notify
            // = false before navigating back; the feature listener opens the redirect URL first
            // when it is not null.
            SbpPaymentFinalStageView(requireContext())
                .Builder(
                    imageResId = image ?: R.drawable.e1,
                    title = title ?: getString(R.string.dh),
                    description = description ?: getString(R.string.ed),
                    paymentPurpose = paymentPurpose,
                    mainActionText = getString(R.string.m4),
                    secondButtonActionText = secondActionButtonText ?: "",
                    mainActionClickListener = {
                        it.setLoading()
                        it.hide(notify = false)
                        navigationManager.navigateBack(this@C2bSubscriptionsItemFragment)

                    },
                    isFeatureAvailableMainActionClickListener = {
                        it.setLoading()
                        it.hide(notify = false)
                        redirectUrl?.let { url -> openReduileUrl(url) }
                        navigationManager.navigateBack(this@C2bSubscriptionsItemFragment)
                    },
                    redirectUrl = redirectUrl,
                    accountNameData = accountSelector?.accountName ?: "",
                    endingNumberData = accountSelector?.ending ?: "",
                    amount = accountSelector?.amount ?: "",
                    isFeatureAvailable = isFeatureAvailable,
                    onDismissListener = {
                        navigationManager.navigateBack(this@C2bSubscriptionsItemFragment)
                    },
                    mainActionButtonTextIsFeatureAvailable = mainActionButtonTextIsFeatureAvailable ?: "",
                )
                .show(false)
        }
    }

    // Prefers the service name and falls back to the subscription purpose.
    private val accountLabel: String
        get() = if (!params.subscriptionServiceName.isNullOrEmpty()) {
            // The elvis only satisfies the nullable type, since isNullOrEmpty already ruled out
            // null; an empty service name falls to the purpose, and two nulls give an empty
            // string.
            params.subscriptionServiceName ?: ""
        } else {
            params.subscriptionPurpose ?: ""
        }

    /**
     * Called with results posted under REQUEST_ACCOUNT; the bundle must hold a
     * SelectableBankAccount under SELECTED_ACCOUNT, or checkNotNull throws. Both the view model
     * and the selector view are updated so they show the same account.
     */
    private fun onAccountSelected(key: String, result: Bundle) {
        val selectedAccount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable("SELECTED_ACCOUNT", SelectableBankAccount::class.java)
        } else {
            result.getSerializable("SELECTED_ACCOUNT") as? SelectableBankAccount
        }
        checkNotNull(selectedAccount) {
            "Missing SelectableBankAccount in arguments."
        }
        viewModel.selectAccount(selectedAccount)
        binding.accountSelector.bindAccount(selectedAccount)
    }

    /**
     * Passes the accounts, possibly null, to the selector; its choice returns through the
     * REQUEST_ACCOUNT listener registered in onViewCreated.
     */
    private fun showAccountSelector(bankAccounts: List<SelectableBankAccount>?) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(requireActivity()),
                destinationId = R.id.accountSelectorFragment,
                args = AccountSelectorFragment.createArguments(
                    AccountSelectorParams(
                        accounts = bankAccounts,
                        toolbarTitle = getString(R.string.Fg),
                    )
                )
            )
        )
    }

    /**
     * Read when the submit button is tapped, so it always reflects the current input.
     */
    private val limit: Double get() = binding.amountInput.getNumericValue() ?: .0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be assigned before applyParams and bindActions, which both use it;
        // applyParams is also the first read of params.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LinkingAccountViewModel::class.java)
        viewModel.applyParams(params)
        setupToolbar()
        bindActions()
        bindContent()
        // Registered on the parent fragment manager, where the account selector posts its result,
        // and bound to the view lifecycle so it is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_ACCOUNT",
            viewLifecycleOwner,
            ::onAccountSelected,
        )
    }

    companion object {
        /**
         * Stores the params under the key that the params property reads back.
         */
        fun createArguments(params: LinkingAccountParams): Bundle = bundleOf(
            "ARG_SBP_SETTINGS_PARAMS" to params,
        )
    }
}
