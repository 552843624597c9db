/*
 * Drives the screen for refilling an account from another card. The fragment gets its component
 * from ComponentRegistry and injects itself in onPreCreate, then releases the component in
 * onPreDestroy. The Moxy presenter is supplied from that same component. User input flows one way
 * to the presenter: amount edits, card and comment text on submit, taps on the rows, and results
 * returned by other fragments. The presenter calls the RefillFromOtherCardView methods back to
 * show the account, loading, commission, the chosen purpose and the success dialog. Every view
 * access goes through the binding, which exists only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.analytics3.RefillFromOtherCardComponentProvider
import app.ui.binding.FormLayoutBinding
import app.di2.ComponentRegistry
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.ActionCallback
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription.PurposeDescriptionFragment
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import payment.refill.RefillPaymentPurposePreset
import app.resources.ColorRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2

/**
 * Acts both as the presenter's view and as the ActionCallback given to PhoneTextWatcher; onAction
 * is empty, so that watcher's callback triggers nothing here.
 */
class RefillFromOtherCardFragment : BaseFragment(ResIdsPrimary.fragment_refill_from_other_card), RefillFromOtherCardView,
    ActionCallback {
    @InjectPresenter
    lateinit var presenter: RefillFromOtherCardPresenter
    lateinit var navigationManager: NavigationManager
    /**
     * Assigned in onPreCreate; providePresenter reads it, so it must be set before Moxy asks for
     * the presenter or the lateinit access throws.
     */
    private lateinit var refillFromOtherCardComponent: RefillFromOtherCardComponent
    /**
     * The same provider instance is passed to both get and releaseComponent, so the component
     * looked up is the one released.
     */
    private val componentProvider = RefillFromOtherCardComponentProvider()
    private var _binding: FormLayoutBinding? = null
    /**
     * Computed once on first access. It yields null when the fragment has no arguments or the
     * stored value is missing or not a BankAccount.
     */
    private val bankAccount: BankAccount? by lazy {
        val arguments = arguments ?: return@lazy null
        val key = getKey()
        // The typed getSerializable overload exists since API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(key, BankAccount::class.java)
        } else {
            arguments.getSerializable(key) as? BankAccount
        }
    }
    /**
     * Throws a NullPointerException if touched before onCreateView or after onDestroyView, so
     * callbacks arriving outside the view's lifetime must not reach it.
     */
    private val binding: FormLayoutBinding get() = _binding!!

    override fun onPreCreate() {
        refillFromOtherCardComponent =
            ComponentRegistry.instance.get<RefillFromOtherCardComponent>(componentProvider)
        refillFromOtherCardComponent.inject(this)
    }

    override fun onPreDestroy() {
        ComponentRegistry.instance.releaseComponent<RefillFromOtherCardComponent>(
            componentProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected; it happens before
        // super so nothing reuses the stale views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        registerResultListeners()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignores the raw CharSequence and sends the field's parsed numeric value, which
                // can be null, on every keystroke.
                presenter.onAmountChanged(binding.amountEditText.getNumericValue())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.amountEditText.addTextChangedListener(watcher)
        binding.contentRow.setOnClickListener {
            binding.amountEditText.showKeyboardAndSelect()
        }
        // Attached before the focus listener, so the setText calls below also pass through this
        // watcher.
        binding.commentInput.addTextChangedListener(PhoneTextWatcher(binding.commentInput, this))
        // Prefills the "+7" prefix on focus and clears a bare prefix on focus loss
        binding.commentInput.setOnFocusChangeListener { _, hasFocus ->
            val stripedPrefix =
                PhoneTextWatcher.stripPhonePrefix(binding.commentInput.text.toString())
            // Example: focusing an empty field gives "+7" with the cursor after it at index 2, and
            // leaving a field that still holds only the prefix empties it. Text with digits after
            // the prefix is left unchanged in both cases.
            if (hasFocus && stripedPrefix!!.isEmpty()) {
                binding.commentInput.setText("+7")
                binding.commentInput.setSelection(2)
            } else if (!hasFocus && stripedPrefix!!.isEmpty()) {
                binding.commentInput.setText("")
            }

        }
        binding.nextStepButton.setOnClickListener { submitTransfer() }
        binding.feeRow.setOnClickListener { openNextScreen() }
        binding.commentRow.setOnClickListener { onRefreshRequested() }
        // With no account in the arguments the presenter is never given one here.
        bankAccount?.let { presenter.setCurrentBankAccount(it) }
    }

    private fun registerResultListeners() {
        // Missing description or type keys reach the presenter as empty strings rather than null.
        setFragmentResultListener("REQUEST_PURPOSE_CHOOSER") { _, bundle ->
            presenter.updatePurpose(
                bundle.getString(PurposeDescriptionFragment.ARGS.getPurposeDescriptionKey())
                    ?: "",
                bundle.getString(
                    PurposeDescriptionFragment.ARGS.getPurposeTypeKey()
                ) ?: ""
            )
        }
        setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY") { _, bundle ->
            presenter.restoreState(bundle)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(ResourceIds2.refill_from_other_card_title)
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
    }

    private fun submitTransfer() {
        // Spaces are stripped from the comment input the same way for validation and for
        // submission, so both see one value. Because && short-circuits, validator.isValid() runs only
        // after the presenter check passes.
        if (presenter.validateRefillForm(
                binding.cardInput.text.toString(),
                binding.commentInput.text.toString().replace(" ", "")
            ) && binding.validator.isValid()
        ) {
            // Receives the same card text and space-stripped comment that passed validation.
            presenter.submitRefill(
                binding.cardInput.text.toString(),
                binding.commentInput.text.toString().replace(" ", "")
            )
            // Hides the keyboard from whichever view currently holds focus; nothing happens when
            // no view has focus.
            activity?.currentFocus?.let { it.hideKeyboard() }
        }
    }

    private fun openNextScreen() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getSourceId(this),
                destinationId = ResourceIds.next_screen
            )
        )
    }

    private fun onRefreshRequested() {
        // Results come back through showPurposePresets, which opens the purpose screen with those
        // presets.
        presenter.loadPaymentPurposePresets()
    }


    companion object {
        private val bankAccountKey: String = "bankAccount"

        /**
         * A null account is stored as a null value, which the lazy bankAccount then reads back as
         * null.
         */
        fun createArguments(
            bankAccount: BankAccount?
        ) = bundleOf(getKey() to bankAccount)

        fun getKey() = bankAccountKey
    }

    @ProvidePresenter
    fun providePresenter(): RefillFromOtherCardPresenter = refillFromOtherCardComponent.getPresenter()

    override fun showError(errorText: String) {
        SnackbarHelper.showWithBackground(binding.containerLayout, errorText)
    }

    override fun showBankAccount(bankAccount: BankAccount) {
        binding.subtitleText.text = bankAccount.accountName
        // The free amount is shown in roubles with its currency symbol.
        binding.titleText.text =
            MoneyFormatter.formatWithCurrencySymbol(bankAccount.freeAmount, "RUB", true)
    }

    override fun showLoading() {
        // While loading, the submit button is made invisible so a second submission can't start.
        binding.loader.show()
        binding.scrollView.show()
        binding.nextStepButton.makeInvisible()
    }

    /**
     * Reverses showLoading; the scroll view stays visible in both states.
     */
    override fun hideLoading() {
        binding.loader.makeInvisible()
        binding.scrollView.show()
        binding.nextStepButton.show()
    }

    /**
     * Navigates with the presets packed by PurposeFragment, whose answer returns through the
     * REQUEST_PURPOSE_CHOOSER listener.
     */
    override fun showPurposePresets(presets: List<RefillPaymentPurposePreset>) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getSourceId(this),
                destinationId = ResourceIds.purpose_fragment,
                args = PurposeFragment.createPresetsArgs(presets)
            )
        )
    }

    /**
     * Replaces the comment label with the chosen purpose and switches it to the purpose text
     * colour.
     */
    override fun showPurpose(purpose: String) {
        binding.commentLabel.setTextColor(
            resources.getColor(
                ColorRes2.purpose_text
            )
        )
        binding.commentLabel.setText(purpose)
    }

    override fun onAction() {
    }

    override fun showCommission(comission: Double?) {
        // Does nothing while the amount field has no numeric value. Otherwise the label shows the
        // commission and the hint shows the amount minus it, e.g. amount 1000 and commission 15
        // give a hint of 985.
        binding.amountEditText.getNumericValue()?.let {
            binding.limitTextView.hide()
            binding.comissionSum.show()
            binding.comissionDescriptionTextView.show()
            binding.cardLabel.text = String.format(
                "Комиссия %s",
                MoneyFormatter.formatWithCurrencySymbol(comission, "RUR", true)
            )
            binding.cardHint.text =
                MoneyFormatter.formatWithCurrencySymbol(it - comission!!, "RUR", true)
        }
    }

    override fun hideCommissionLoading() {
        binding.comissionLoader.makeInvisible()
    }

    override fun showCommissionLoading() {
        binding.comissionLoader.show()
    }

    /**
     * Mirrors the visibility that showCommission sets: the limit text returns while the commission
     * views are hidden.
     */
    override fun showZeroCommission() {
        binding.comissionDescriptionTextView.hide()
        binding.limitTextView.show()
        binding.comissionSum.hide()
    }

    /**
     * Stops the commission spinner, hides the commission views and resets the hint to a zero sum.
     */
    override fun clearCommission() {
        hideCommissionLoading()
        showZeroCommission()
        binding.cardHint.text = "0 ₽"
    }

    /**
     * The dialog tells the user a payment link was sent to their contact. Because it is not
     * cancelable, only OK closes it, and OK also navigates back off this screen.
     */
    override fun showRefillSuccess() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage("Ссылка для оплаты отправлена вашему контакту")
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            navigationManager.back(this)
        }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
