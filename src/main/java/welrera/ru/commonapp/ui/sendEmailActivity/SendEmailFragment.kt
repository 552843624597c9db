/*
 * A bottom sheet where the user enters a phone number, an email and a message for a transaction.
 * Each edit is forwarded to a Moxy presenter, which validates the input and sends it. A serialized
 * SendEmailParams argument prefills the fields and chooses the sender or recipient texts. The
 * presenter calls back through the view methods to show validation errors, progress or errors, or
 * to close the sheet with a success toast. The view binding exists only between onCreateView and
 * onDestroyView, so every method that touches it must run inside that window.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.resources.ResourceIds
import databinding.FragmentSendEmailBinding
import app.ui.sheet.BottomSheetMvpFragment
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import navigation.NavigationManager
import ru.welrera.core.network.error.ApiError

class SendEmailFragment : BottomSheetMvpFragment(), SendEmailView {

    @InjectPresenter
    internal lateinit var presenter: SendEmailFragmentPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    private var _viewBinding: FragmentSendEmailBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView.
     */
    private val viewBinding: FragmentSendEmailBinding get() = _viewBinding!!

    private lateinit var phoneInputWatcher: PhoneTextWatcher

    // Android 13+ reads the argument with the typed API, older versions check the type by cast
    private val params: SendEmailParams by lazy {
        val args = arguments
        val value = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARG_PARAMS, SendEmailParams::class.java)
        } else {
            args.getSerializable(ARG_PARAMS) as? SendEmailParams
        }
        // A missing bundle, a missing key or a value of another type all end in an
        // IllegalArgumentException on first access.
        value
            ?: throw IllegalArgumentException(
                getString(
                    ResourceIds.missingArgumentsError
                )
            )
    }

    @ProvidePresenter
    fun createPresenter(): SendEmailFragmentPresenter {
        return WelreraApplication.component.sendEmailComponent().providePresenter()
    }

    companion object {

        private const val ARG_PARAMS = "ARG_PARAMS"

        fun createArgs(
                params: SendEmailParams,
        ): Bundle {
            return bundleOf(
                    ARG_PARAMS to params
            )
        }
    }

    // region init view
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate runs, so they are set before anything the base
        // class does there.
        WelreraApplication.component.sendEmailComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentSendEmailBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputs()
        populateFields()
        // Inputs are wired before populateFields, so prefilled text passes through the listeners
        // already attached.
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    private fun setupInputs() {
        setupPhoneInput()
        bindEmailInput()
        bindMessageInput()
    }

    private fun setupClickListeners() {
        viewBinding.buttonsLayout.setOnClickListener { onInfoClick(it) }
        viewBinding.submitButton.setOnClickListener { onSendClick(it) }
    }

    private fun onInfoClick(view: View) {
        showHelpDialog()
    }

    private fun onSendClick(view: View) {
        view.hideKeyboard()
        // The presenter already holds the phone, email and message from the setters; only the
        // transaction data is passed here.
        presenter.send(params.transactionId, params.transactionObdatorType)
    }

    private fun setupPhoneInput() {
        phoneInputWatcher = PhoneTextWatcher(viewBinding.confirmInput, ::onPhoneTextChanged)

        with(viewBinding.confirmInput) {
            addTextChangedListener(phoneInputWatcher)
            setOnFocusChangeListener { v, hasFocus ->
                onPhoneFocusChanged(this, v, hasFocus)
            }
        }
    }

    // An empty field is cleared on focus loss and prefilled with the country code on focus gain
    private fun onPhoneFocusChanged(phoneEditText: TextInputEditText, v: View, hasFocus: Boolean) {
        // A field holding only the country code counts as empty and is cleared.
        if (!hasFocus && (phoneEditText.text.isNullOrEmpty() || phoneEditText.text.toString() == "+7")) {
            phoneEditText.setText("")
            phoneEditText.clearFocus()
        }

        if (hasFocus && phoneEditText.text.isNullOrEmpty()) {
            phoneEditText.setText("+7")
            // Puts the cursor after the two prefix characters.
            phoneEditText.setSelection(2)
        }
    }

    // Strips whitespace and the country code before passing the number on
    private fun onPhoneTextChanged() {
        // Every whitespace and every "+7" is removed, so "+7 912 345 67 89" becomes "9123456789".
        val phone = viewBinding.confirmInput.text?.split(Regex("\\s|\\+7"))?.joinToString("") ?: ""
        presenter.setPhone(phone)
    }

    private fun bindEmailInput() {
        viewBinding.emailTextInputEditText.setOnTextChangedListener {
            presenter.setEmail(it)
        }
    }

    private fun bindMessageInput() {
        viewBinding.messageInputEditText.setOnTextChangedListener {
            presenter.setMessage(it)
        }
    }

    private fun populateFields() {
        with(viewBinding) {
            when (params.transactionObdatorType) {
                ObdatorType.Sender -> {
                    messageText.text = getString(ResourceIds.senderTitle)
                    messageInputEditText.hint = getString(ResourceIds.senderMessageHint)
                }

                ObdatorType.Recipient -> {
                    messageText.text = getString(ResourceIds.recipientTitle)
                    messageInputEditText.hint = getString(ResourceIds.recipientMessageHint)
                }
            }

            // Saved values are also pushed straight to the presenter, so its state matches the
            // prefilled fields.
            params.email?.let { savedEmail ->
                emailTextInputEditText.setText(savedEmail)
                presenter.setEmail(savedEmail)
            }

            params.phone?.let { savedPhone ->
                confirmInput.setText(savedPhone)
                presenter.setPhone(savedPhone)
            }

            params.message?.let { savedMessage ->
                messageInputEditText.setText(savedMessage)
                presenter.setMessage(savedMessage)
            }
        }
    }

    private fun showHelpDialog() {
        val title = getString(ResourceIds.helpDialogTitle)
        val message = when (params.transactionObdatorType) {
            ObdatorType.Sender -> getString(ResourceIds.senderHelpMessage)
            ObdatorType.Recipient -> getString(ResourceIds.recipientHelpMessage)
        }

        val alertDialog: AlertDialog = AlertDialog.Builder(
            requireContext()
        ).apply {
            setTitle(title)
            setMessage(message)
            setNegativeButton("Закрыть", null)
        }.setCancelable(false).create()

        alertDialog.show()
    }
    // endregion

    // region error handling
    private fun showError(throwable: Throwable) {
        // A passport-expired API error closes the sheet, but it still goes on to the resolver
        // chain below.
        val exception = throwable
        if (exception is ApiError &&
                exception.matchesExceptionType("BlockOperationsByPassportExpired")
        ) {
            hideProgress()
            navigationManager.closeFragment(this)
        }

        // The chain gets a banner resolver and decides how the throwable is shown.
        uiExceptionResolverBuilderFactory.build(requireActivity(), viewBinding.root)
                .add(
                        MessageBannerErrorResolver(requireActivity())
                )
                .build()
                .resolve(throwable)
    }
    // endregion

    // region view implementation
    override fun closeScreen() {
        // The toast uses requireContext, so this must run while the fragment is still attached.
        navigationManager.closeFragment(this)
        Toast.makeText(requireContext(), getString(ResourceIds.sendSuccessMessage), Toast.LENGTH_LONG).show()
    }

    override fun showValidation(validationState: SendEmailValidation) {
        // An invalid phone takes precedence; otherwise the phone is required only when the email
        // is empty or invalid and the phone is empty. Example: empty email and empty phone give
        // the required error on both fields.
        viewBinding.confirmLayout.error = when {
            validationState.incorrectPhoneNumber -> {
                // Helper text is cleared whenever an error is set, so the two never show together.
                viewBinding.confirmLayout.helperText = null
                getString(ResourceIds.incorrectPhoneError)
            }

            (validationState.emptyEmail || validationState.incorrectEmail) && validationState.emptyPhoneNumber -> {
                viewBinding.confirmLayout.helperText = null
                getString(ResourceIds.phoneRequiredError)
            }

            else -> null
        }

        viewBinding.emailLayout.error = when {
            validationState.incorrectEmail -> {
                viewBinding.emailLayout.helperText = null
                getString(ResourceIds.incorrectEmailError)
            }

            (validationState.emptyPhoneNumber || validationState.incorrectPhoneNumber) && validationState.emptyEmail -> {
                viewBinding.emailLayout.helperText = null
                getString(ResourceIds.emailRequiredError)
            }

            else -> null
        }

        // The message field is shown through passwordLayout.
        viewBinding.passwordLayout.error = when {
            validationState.emptyMessage -> {
                viewBinding.passwordLayout.helperText = null
                getString(ResourceIds.emptyMessageError)
            }

            else -> null
        }

        // With both contacts empty, a snackbar also tells the user that one contact is needed.
        if (validationState.emptyEmail && validationState.emptyPhoneNumber) {
            showError(message = getString(ResourceIds.contactsRequiredMessage))
        }
    }

    override fun showError(throwable: Throwable?, message: String?) {
        // Either or both arguments may be set; each is handled on its own.
        throwable?.let(::showError)
        message?.let {
            SnackbarHelper.showWithBackground(viewBinding.root, message)
        }
    }

    override fun showProgress() {
        show(viewBinding.loader)
    }

    override fun hideProgress() {
        hide(viewBinding.loader)
    }
    // endregion
}
