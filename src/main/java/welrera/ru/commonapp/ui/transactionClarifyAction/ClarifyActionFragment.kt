/*
 * A bottom sheet that collects an email address and sends a clarify request for one transaction,
 * with the logic held in a Moxy presenter. The arguments built by createArguments are read back
 * lazily into params, and the presenter is built from params.transaction through the injected
 * factory. Email edits and button taps go to the presenter, which calls back the view methods for
 * progress, validation, the bank account, errors and success. Tapping contentLayout swaps the main
 * container for a child container that hosts an account chooser, and the chooser's fragment result
 * swaps it back and hands the bundle to the presenter.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import databinding.LoadingFormBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.newPayment.chooser.AccountForRefillChooser
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionStatusMapper
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import app.ui.sheet.BottomSheetMvpFragment
import welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionArgumentsFixme as ClarifyActionArguments
import welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionView2 as ClarifyActionView

class ClarifyActionFragment : BottomSheetMvpFragment(), ClarifyActionView {

    companion object {

        /**
         * Packs the transaction's mapped status and the email into one Serializable argument under
         * ARGS, which params later reads back.
         */
        fun createArguments(transaction: TransactionInfo, email: String): Bundle {
            return bundleOf(ARGS to ClarifyActionArguments(
                TransactionStatusMapper.toTransactionStatus(transaction),
                email
            ))
        }

        private const val ARGS = "params"
    }

    @Inject
    lateinit var clarifyActionFragmentPresenterFactory: ClarifyActionFragmentPresenter.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private var _binding: LoadingFormBinding? = null

    @InjectPresenter
    lateinit var presenter: ClarifyActionFragmentPresenter

    @SuppressLint("CommitTransaction")
    private fun showAccountChooser(chooser: AccountForRefillChooser) {
        // The chooser is placed inside formLayout with custom animations, and the transaction is
        // added to the back stack under the chooser's toString name.
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        transaction
            .add(R.id.formLayout, chooser, chooser.javaClass.name)
            .addToBackStack(chooser.toString())
            .commit()
    }

    /**
     * This is lazy, so the bundle is read on first use, which can be in providePresenter. A
     * missing bundle, or a value that is absent or not of this type, gives null on both API
     * branches and ends in IllegalArgumentException.
     */
    private val params: ClarifyActionArguments by lazy {
        arguments?.let { bundle ->
            // The typed getSerializable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARGS, ClarifyActionArguments::class.java)
            } else {
                bundle.getSerializable(ARGS) as? ClarifyActionArguments
            }
        } ?: throw IllegalArgumentException(getString(R.string.arguments_is_null))
    }

    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    private fun bindClickListeners() = binding.apply {
        actionButton.setOnClickListener {
            presenter.sendClarifyRequest(params.transaction)
        }

        contentLayout.setOnClickListener { chooseAccount() }
    }

    private fun setupEmailInput() = binding.run {
        emailTextInputEditText.setOnTextChangedListener {
            presenter.onEmailChanged(it)
        }
    }

    private fun fillEmail() {
        // A null email leaves the field as the layout inflated it.
        params.mEmail?.let {
            binding.emailTextInputEditText.setText(it)
        }
    }

    private fun chooseAccount() {
        showChooserContainer()
        showAccountChooser(AccountForRefillChooser.createArguments(true))
    }

    private fun listenChooserResult() {
        // The listener is tied to viewLifecycleOwner, so it is dropped with the view. Only results
        // set on childFragmentManager under this exact key reach it.
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_CHOOSER_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            showMainContainer()
            presenter.restoreArguments(bundle)
        }
    }

    private fun showChooserContainer() = binding.run {
        mainContainer.hide()

        // The chooser container takes the full height of the root view
        childContainer.apply {
            show()
            // The container takes the root view's height at the moment of the tap.
            layoutParams.height = rootView.height
            requestLayout()
        }
    }

    private fun showMainContainer() = binding.run {
        childContainer.hide()
        mainContainer.show()
    }

    override fun showBankAccount(bankAccount: BankAccount) {
        binding.subtitleText.text = bankAccount.accountName
        binding.titleText.text = MoneyFormatter.formatWithCurrencySymbol(
            bankAccount.getUnblockedBalance(),
            bankAccount.currency,
            true
        )
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic unknown_error text.
        SnackbarHelper.showWithBackground(
            binding.root,
            message ?: getString(R.string.unknown_error)
        )
    }

    override fun hideProgress() {
        binding.loader.hide()

        // The keyboard is hidden only when some view in this hierarchy holds focus.
        view?.findFocus()?.let {
            it.hideKeyboard(0)
        }
    }

    override fun showProgress() {
        binding.loader.show()
    }

    override fun showSuccess() {
        Toast.makeText(requireContext(), getString(R.string.clarify_action_success_message), Toast.LENGTH_LONG).show()
        // The sheet closes right after the toast is queued, and the toast stays visible after the
        // close.
        navigationManager.close(this)
    }

    override fun setEmailVisibility(visibility: Int) {
        binding.contentLayout.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter factory is already set when
        // providePresenter reads it.
        CommonApplication.component.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LoadingFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEmailInput()
        bindClickListeners()
        fillEmail()
        listenChooserResult()
    }

    @ProvidePresenter
    fun providePresenter() = clarifyActionFragmentPresenterFactory.create(params.transaction)

    override fun showValidation(validationState: ClarifyActionValidation) {
        // emptyEmail is checked first, so when both flags are set the empty-email message wins.
        // Helper text is cleared only when an error is shown. When neither flag is set the error
        // is removed and the helper text is left unchanged.
        binding.inputLayout.error = when {
            validationState.emptyEmail -> {
                binding.inputLayout.helperText = null
                getString(R.string.clarify_empty_email_error)
            }
            validationState.incorrectEmail -> {
                binding.inputLayout.helperText = null
                getString(R.string.clarify_incorrect_email_error)
            }
            else -> null
        }
    }
}
