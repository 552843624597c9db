/*
 * Lets a user set an account password, plus an email unless a confirmed one came in the arguments.
 * Fields are checked locally, copied to the presenter on every edit, and sent with
 * presenter.setPassword. The presenter answers through the QrView callbacks, which drive one
 * shared progress dialog, error resolution, a PDF preview, or a fragment result followed by
 * navigation back. Dependencies come from an AuthUiComponent taken from ComponentRegistry in
 * onPreCreate and released in onPreDestroy. Arguments built by createArguments decide whether the
 * email field is locked and whether back press is blocked.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.resources.ResourceIds
import resources.ViewIds
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.di2.ComponentRegistry
import app.ui.binding.CheckboxFormBinding
import app.auth.presenters.AuthComponent as AuthUiComponent
import app.auth3.QrView
import app.dispatch.IntentHelper as ConfigStore
import messaging.ChainFactory as ErrorResolverChainFactory
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findNavController
import text.mask.BaseTextWatcher
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.hideKeyboard
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.design.extensions.setErrorState
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.EmailValidator2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.welrera.core.network.error.ApiError
import java.util.regex.Pattern
import javax.inject.Inject

class AuthSetPasswordFragment : BaseFragment(), QrView, BackPressHandler {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: CheckboxFormBinding? = null

    /**
     * A single watcher instance is shared by every watched field, so an edit in any of them
     * re-runs the same button and presenter update.
     */
    private lateinit var passwordAndEmailTextWatcher: TextWatcher

    private val binding get() = _binding!!
    /**
     * Created in onViewCreated; a presenter callback that arrives before then would hit an
     * uninitialized lateinit.
     */
    private lateinit var progressDialog: MessageDialog

    @Inject
    lateinit var errorResolver: ErrorResolverChainFactory

    @Inject
    lateinit var configStore: ConfigStore

    /**
     * Assigned in onPreCreate; provideAuthPresenter reads it, so the component must exist before
     * Moxy creates the presenter.
     */
    lateinit var component: AuthUiComponent
        private set

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: AuthSetPasswordPresenter

    /**
     * Called through the presenters binder when Moxy needs a new presenter instance.
     */
    @ProvidePresenter()
    fun provideAuthPresenter(): AuthSetPasswordPresenter {
        return component.provideSetPasswordPresenter()
    }

    // At least 8 word characters with a lowercase letter, an uppercase letter and a digit
    private val passwordPattern = Pattern.compile("^(?=\\w{8,})(?=.*?[a-z])(?=.*?[A-Z])(?=.*?[0-9]).*")

    /**
     * Order matters: the dialog exists before any callback, and setupTextWatchers runs after the
     * click listeners so restored values are in place once the screen is interactive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDialog = MessageDialog(requireContext())
        setupClickListeners()
        setupTextWatchers()

        binding.btnRegister.setOnClickListener {
            presenter.loadEmailProcessingAgreement()
        }
    }

    /**
     * Inflates the layout and keeps the binding so helpers can reach the fields until
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = CheckboxFormBinding.inflate(inflater, container, false).also { _binding = it }.root

    private fun setupClickListeners() {
        binding.btnSignIn.setOnClickListener {
            submitForm()
        }
    }

    /**
     * Checks are chained with &&, so the first failing check shows its banner and the later ones
     * do not run. With a confirmed email the email check is skipped and null is sent in its place.
     */
    private fun submitForm() {
        if (getConfirmedEmail().isEmpty()) {
            if (validatePasswords() && validateEmail() && checkTermsAccepted()) {
                hideKeyboard()
                presenter.setPassword(password = getPassword(), email = getEmail())
            }
        } else {
            if (validatePasswords() && checkTermsAccepted()) {
                hideKeyboard()
                presenter.setPassword(password = getPassword(), email = null)
            }
        }

    }

    /**
     * When the box is unchecked, it shows a banner and scrolls the checkbox row into view.
     */
    private fun checkTermsAccepted(): Boolean {
        return if (binding.cbIsLogin.isChecked) {
            true
        } else {
            val text = getString(ResourceIds.commonapp_checkbox_required_error)
            showBanner(text)
            binding.llCheckbox.requestRectangleOnScreen(
                Rect(
                    0,
                    0,
                    binding.llCheckbox.width,
                    binding.llCheckbox.height,
                )
            )

            false
        }
    }

    /**
     * Builds a dismissable error banner and shows it at once.
     */
    private fun showBanner(text: String) {
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setMessage(text)
                setType(NotificationBannerView.NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }
    }

    /**
     * tilSignPhone holds the password here; a missing EditText or missing text gives "" instead of
     * null.
     */
    private fun getPassword() = binding.tilSignPhone.editText?.text?.toString().orEmpty()

    private fun getRepeatPassword() = binding.tilSmsCode.editText?.text?.toString().orEmpty()

    private fun getEmail() = binding.tilCardPhone.editText?.text?.toString().orEmpty()

    /**
     * Equality is checked before format, so a mismatch is reported even if both values are well
     * formed. Example: "Passw0rd" twice passes; "password1" twice fails the pattern because it has
     * no uppercase letter.
     */
    private fun validatePasswords(): Boolean {
        val isEquals = getPassword() == getRepeatPassword()

        if (!isEquals) {
            binding.tilSignPhone.setErrorState(true)
            binding.tilSmsCode.setErrorState(true)
            val text = getString(ResourceIds.commonapp_registration_passwords_not_equals_error)
            showBanner(text)
            // The rectangle starts 500 px above the field, so the area above it is also brought on
            // screen.
            binding.tilSignPhone.requestRectangleOnScreen(
                Rect(0, -500, binding.tilSignPhone.width, binding.tilSignPhone.height)
            )
            return false
        }
        val pwdMatches = passwordPattern.matcher(getPassword()).matches()
        if (!pwdMatches) {
            binding.tilSignPhone.setErrorState(true)
            val text = getString(ResourceIds.commonapp_password_format_error)
            showBanner(text)
            binding.tilSignPhone.requestRectangleOnScreen(
                Rect(0, 0, binding.tilSignPhone.width, binding.tilSignPhone.height)
            )
            return false
        }

        // Both error marks are cleared only once both checks pass.
        binding.tilSignPhone.setErrorState(false)
        binding.tilSmsCode.setErrorState(false)
        return true
    }

    /**
     * Marks the email field and scrolls to it when EmailValidator2 rejects the text.
     */
    private fun validateEmail(): Boolean {
        val isValid = EmailValidator2.isValidEmail(getEmail())
        if (!isValid) {
            binding.tilCardPhone.setErrorState(true)
            val text = getString(ResourceIds.commonapp_username_validation_incorrect_email_error)
            showBanner(text)
            binding.tilCardPhone.requestRectangleOnScreen(
                Rect(0, 0, binding.tilCardPhone.width, binding.tilCardPhone.height)
            )
            return false
        }
        binding.tilCardPhone.setErrorState(false)
        return true
    }


    private fun setupTextWatchers() {
        passwordAndEmailTextWatcher = object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                binding.btnSignIn.isEnabled = (getPassword().length >= 8 && getEmail().length >= 6)
                presenter.setCredentials(
                    password = getPassword(),
                    repeatedPassword = getRepeatPassword(),
                    email = getEmail()
                )
            }
        }
        binding.tilSignPhone.editText?.addTextChangedListener(passwordAndEmailTextWatcher)
        binding.tilSmsCode.editText?.addTextChangedListener(passwordAndEmailTextWatcher)
        // A confirmed email is shown read-only and gets no watcher, so edits to other fields still
        // read it through getEmail.
        if (getConfirmedEmail().isNotEmpty()) {
            binding.tilCardPhone.editText?.isEnabled = false
            binding.tilCardPhone.editText?.setText(getConfirmedEmail())

        } else {
            binding.tilCardPhone.editText?.isEnabled = true
            binding.tilCardPhone.editText?.addTextChangedListener(passwordAndEmailTextWatcher)

        }

        // Runs after the listeners are attached, so restored text fires the watcher and refreshes
        // the button state.
        fillSavedFields()
    }

    /**
     * Puts back the non-null values held in presenter.credentials. A stored email never overwrites
     * a confirmed one.
     */
    private fun fillSavedFields() {
        val credentials = presenter.credentials

        credentials.password?.let {
            binding.tilSignPhone.editText?.setText(it)
        }

        credentials.repeatedPassword?.let {
            binding.tilSmsCode.editText?.setText(it)
        }

        credentials.email?.let {
            if (getConfirmedEmail().isEmpty()) binding.tilCardPhone.editText?.setText(it)
        }
    }

    /**
     * The binding is dropped before super so no later view access keeps the old views alive.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * REQUIRED consumes the back press and asks the user to confirm. Cancel closes the whole task
     * with finishAffinity, and OK keeps the user on this screen. ALLOW_SKIP returns false, leaving
     * back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        val handled = when (getRequestType()) {
            RequestType.REQUIRED -> {
                ModalDialog.Builder(requireContext())
                    .setHeader(getString(ResourceIds.commonapp_email_code_send_exit_dialog_title))
                    .setMainText(getString(ResourceIds.commonapp_email_code_send_exit_dialog_main_text))
                    .setNegativeButton(ResourceIds.commonapp_email_notify_dialog_button_cancel) { dialog, _ ->
                        dialog.dismiss()
                        requireActivity().finishAffinity()
                    }
                    .setPositiveButton(ResourceIds.commonapp_email_notify_dialog_button_ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .build().show()
                true
            }

            RequestType.ALLOW_SKIP -> {
                false
            }
        }

        return handled
    }

    /**
     * Hands the error to a resolver chain built for this activity and root view.
     */
    private fun showError(it: Throwable) {
        errorResolver.build(requireActivity(), binding.root)
            .build()
            .resolve(it)
    }

    override fun onPreCreate() {
        val componentRegistry = ComponentRegistry.getInstance()
        val componentFactory = componentRegistry.factories[AuthUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + AuthUiComponent::class.java.name + " not registered")
        component =
            componentRegistry.getOrCreate(componentFactory) as AuthUiComponent

        component.injectSetPasswordFragment(this)
    }

    /**
     * Releases the component through the same factory lookup used in onPreCreate.
     */
    override fun onPreDestroy() {
        val componentRegistry = ComponentRegistry.getInstance()
        val componentFactory = componentRegistry.factories[AuthUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + AuthUiComponent::class.java.name + " not registered")
        componentRegistry.releaseComponent(componentFactory)
    }

    override fun showQrError(throwable: Throwable) {
        progressDialog.dismiss()
        showError(throwable)
    }

    /**
     * An ApiError keeps the dialog open with an icon and uses its user-friendly message, falling
     * back to a default text when that message is null or empty. Any other error closes the dialog
     * and goes to the resolver.
     */
    override fun showQrLoadError(throwable: Throwable) {
        if (throwable is ApiError) {
            progressDialog.showWithIcon(
                getString(ResourceIds.commonapp_pdf_failed_title),
                throwable.getUserFriendlyMessage().isNullOrEmpty()
                    .not()
                    .let {
                        if (it) throwable.getUserFriendlyMessage() else getString(
                            ResourceIds.commonapp_pdf_failed_description
                        )
                    })
        } else {
            progressDialog.dismiss()
            showError(throwable)
        }
    }

    /**
     * Reuses the progress dialog to show a title and description with the default icon.
     */
    override fun showQrExpired() {
        progressDialog.showWithDefaultIcon(
            getString(ResourceIds.commonapp_pdf_failed_title),
            getString(ResourceIds.commonapp_pdf_invalid_code_description)
        )
    }

    /**
     * Switches the dialog to a loading text only.
     */
    override fun hideQrCode() {
        progressDialog.showTextOnly(getString(ResourceIds.commonapp_pdf_preview_loading))
    }

    /**
     * The result is posted under "request_set_password" before navigating back, so the previous
     * screen can read it when it resumes.
     */
    override fun showQrCode() {
        progressDialog.dismiss()
        setFragmentResult(
            "request_set_password",
            bundleOf("result_set_password" to true)
        )
        navigationManager.navigateBack(this)
    }

    /**
     * Shows the received bytes in the PDF screen with a fixed document title.
     */
    override fun showQrImage(byteArray: ByteArray) {
        progressDialog.dismiss()
        val document = PDFFragment.createBundle(
            requireContext(),
            fileBytes = byteArray,
            title = getString(ResourceIds.commonapp_reissued_card_order_document_title)
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavController(),
                ViewIds.pdfFragment,
                document
            )
        )
    }

    /**
     * Returns "" when there are no arguments, the key is missing, or a null was stored through
     * createArguments.
     */
    private fun getConfirmedEmail(): String {
        return arguments?.getString(
            EXT_CONFIRMED_EMAIL,
            ""
        ) ?: ""
    }

    /**
     * Uses the typed getSerializable on API 33 and later and a cast on older versions. A missing
     * or unreadable value falls back to ALLOW_SKIP.
     */
    private fun getRequestType(): RequestType {
        val requestType: RequestType =
            arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(EXT_REQUEST_TYPE, RequestType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(EXT_REQUEST_TYPE) as? RequestType
                }
            } ?: RequestType.ALLOW_SKIP
        return requestType
    }

    /**
     * Decides whether back press may leave this screen.
     */
    enum class RequestType {
        REQUIRED,
        ALLOW_SKIP
    }

    companion object {
        /**
         * Builds the argument Bundle read by getRequestType and getConfirmedEmail; confirmedEmail
         * may be null, which behaves like no email.
         */
        fun createArguments(
            requestType: RequestType,
            confirmedEmail: String?
        ): Bundle {
            return Bundle().apply {
                putSerializable(EXT_REQUEST_TYPE, requestType)
                putString(EXT_CONFIRMED_EMAIL, confirmedEmail)
            }
        }

        // Ключ для передачи RequestType в аргументы
        const val EXT_REQUEST_TYPE = "EXT_REQUEST_TYPE"

        /**
         * Argument key for the email that locks the email field when it is present and non-empty.
         */
        const val EXT_CONFIRMED_EMAIL = "EXT_CONFIRMED_EMAIL"
    }
}
