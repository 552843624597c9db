/*
 * Bottom sheet form that collects a phone number and an email for one transaction and asks the
 * presenter to repeat that transaction. The transaction id is read lazily from the arguments that
 * createArguments builds. Once the view exists, each field edit is forwarded to the presenter and
 * the presenter is asked to load the transaction. The presenter drives the screen back through
 * fillView, the loading methods, showValidationError, showError and showSuccessAlert, which all
 * touch the binding and so work only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.ui.binding.TextInputFormBinding
import javax.inject.Inject
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.ActionCallback
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionStatusMapper
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import navigation.NavigationManager
import app.resources.ResourceIds2
import app.ui.sheet.BottomSheetMvpFragment

class RefillFenbeRioFragment : BottomSheetMvpFragment(), RefillFenbeRioActionView,
    ActionCallback {

    private var _binding: TextInputFormBinding? = null
    /**
     * Throws if read outside the view lifetime, since onDestroyView resets the backing field to
     * null.
     */
    private val binding get() = _binding!!
    private lateinit var textWatcher: PhoneTextWatcher
    /**
     * Resolved on first use and then cached; a missing bundle, a missing args object or a null id
     * all end in IllegalArgumentException, so the fragment must be created with createArguments.
     */
    private val params by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists only from API 33; older versions use the untyped call
                // and a safe cast.
                it.getSerializable("params", RefillFenbeRioArgs::class.java)
            } else {
                it.getSerializable("params") as? RefillFenbeRioArgs
            }
        }?.transactionInfo?.id ?: throw IllegalArgumentException(getString(ResourceIds2.transactionIdMissing))
    }

    @InjectPresenter
    lateinit var presenter: RefillFenbeRioPresenter

    companion object {
        /**
         * Stores the transaction under the same "params" key the params property reads, after
         * mapping it through TransactionStatusMapper into RefillFenbeRioArgs.
         */
        fun createArguments(transactionInfo: TransactionInfo): Bundle {
            return bundleOf(
                "params" to RefillFenbeRioArgs(
                    TransactionStatusMapper.toTransactionStatus(
                        transactionInfo
                    )
                )
            )
        }
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    private fun setupPhoneField() {
        textWatcher = PhoneTextWatcher(
            binding.phoneInput,
            {
                // the number is passed on without spaces and the +7 prefix
                presenter.setPhone(
                    binding.phoneInput.text?.split(
                        "\\s|\\+7".toRegex()
                    )?.joinToString("") ?: ""
                )
            })
        binding.phoneInput.run {
            addTextChangedListener(textWatcher)
            // On losing focus with no text the field is reset and unfocused; on gaining focus with
            // text the caret moves to the end so typing appends.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (this.text == null || this.text?.isEmpty() == true)) {
                    this.setText("")
                    clearFocus()
                } else if (hasFocus && !this.text.isNullOrEmpty()) {
                    this.setSelection(this.text?.length ?: 0)
                }
            }
        }
    }

    private fun setupEmailField() {
        binding.nameInput.setOnTextChangedListener {
            presenter.setEmail(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so navigationManager is set before the base class
        // does its own setup.
        AppInjector.component().injectRefillFenbeRio(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextInputFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhoneField()
        setupEmailField()
        // Both the submit and the initial load read params, so a missing id surfaces as an
        // exception when the view is created.
        binding.submitButton.setOnClickListener {
            presenter.repeatTransaction(params)
        }
        presenter.loadTransaction(params)
    }

    override fun showValidationError(validationState: RefillFenbeRioValidation) {
        // For each field the empty check wins over the incorrect one, and the helper text is
        // cleared whenever an error replaces it; when no flag is set the error is removed.
        binding.phoneInputLayout.error = when {
            validationState.emptyPhoneNumber -> {
                binding.phoneInputLayout.helperText = null
                resources.getString(ResourceIds2.emptyPhoneError)
            }
            validationState.incorrectPhoneNumber -> {
                binding.phoneInputLayout.helperText = null
                resources.getString(ResourceIds2.incorrectPhoneError)
            }
            else -> null
        }

        binding.nameInputLayout.error = when {
            validationState.emptyEmail -> {
                binding.nameInputLayout.helperText = null
                resources.getString(ResourceIds2.emptyEmailError)
            }
            validationState.incorrectEmail -> {
                binding.nameInputLayout.helperText = null
                resources.getString(ResourceIds2.incorrectEmailError)
            }
            else -> null
        }
        // Only when both contacts are empty is a general snackbar shown on top of the two field
        // errors.
        if (validationState.emptyEmail && validationState.emptyPhoneNumber) {
            showError(getString(ResourceIds2.emptyContactsError))
        }
    }

    override fun onAction() = Unit

    override fun showError(message: String?) {
        // A null message is ignored and nothing is shown.
        message?.let {
            SnackbarHelper.showWithBackground(binding.coordinator, message)
        }
    }

    override fun hideLoading() {
        binding.loadingView.hide()
    }

    override fun showLoading() {
        binding.loadingView.show()
    }

    override fun fillView(email: String?, phone: String?) {
        with(binding) {
            // Null values leave the current field text as it is.
            email?.let { nameInput.setText(it) }
            phone?.let { phoneInput.setText(it) }
        }
    }

    override fun showSuccessAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(ResourceIds2.refillFenbeRioSuccess))
        builder.setPositiveButton(getString(ResourceIds2.buttonOk)) { alertDialog, _ ->
            alertDialog.dismiss()
            navigationManager.close(this)
        }
        // Not cancelable, so the only way out is the OK button, which also closes this fragment
        // through navigationManager.
        builder.setCancelable(false)
        builder.create().show()
    }
}
