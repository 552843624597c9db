/*
 * Runs a code word change form in which the code word, control question and optional email fields
 * are edited through a paged input wizard rather than typed into directly. Tapping a field builds
 * a new wizard opened at that page. Each page copies the form's value in when bound and writes its
 * own text back on next, so the form binding always holds the values that validation and submit
 * read. Submit passes those values to the presenter, whose callbacks drive a progress dialog, an
 * SMS signer bottom sheet and final success or failure dialogs. Dependencies come from a
 * ProfileComponent taken from ComponentRegistry in onPreCreate, and the presenter is read from
 * that same component, so injection has to run before the presenter is provided.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import app.timer.view.CodeInputListener
import security2.BiometricFormView
import app.comet.CertificatePayload
import app.di2.ComponentRegistry
import databinding.TextInputFormBinding
import app.dialogs.MessageDialog
import messaging.ChainFactory
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.dispatch.IntentHelper
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.design.views.inputWizard.InputWizardPage
import welrera.ru.design.views.inputWizard.InputWizardView
import welrera.ru.design.views.inputWizard.WizardController
import welrera.ru.utils.EmailValidator
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.profile2.ProfileComponent
import resources.Drawables
import resources.Ids
import resources.Layouts
import resources.Strings
import security.SecurityDialogType
import visibility.toVisibility
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Presenter callbacks arrive through the BiometricFormView overrides below. onBackPressed returns
 * true while a wizard is open or while closing is not allowed.
 */
class ChangeCodeWordFragment :
    BaseFragment(),
    BiometricFormView,
    BackPressHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView. requireBinding throws outside that window,
     * so any listener or callback that touches the form must run only while the view exists.
     */
    private var binding: TextInputFormBinding? = null

    /**
     * Builds an error resolver bound to the activity and root view, and is used only by
     * showError(Throwable).
     */
    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var featureFactory: IntentHelper

    /**
     * Feature toggle source, checked in showDetails to choose between the seasonal and the regular
     * result icons.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Assigned in onPreCreate. createPresenter reads the presenter from it, so it must be
     * initialised before the presenter is requested.
     */
    private lateinit var profileComponent: ProfileComponent

    /**
     * Non-null only while a wizard is on screen. showInputWizard sets it, and both the wizard's
     * onDismiss and onBackPressed clear it.
     */
    private var inputWizardController: InputWizardView? = null

    /**
     * Created in onViewCreated. The presenter callbacks that show or dismiss it assume the view
     * has already been created.
     */
    private lateinit var progressDialog: MessageDialog

    @InjectPresenter
    lateinit var presenter: ChangeCodeWordPresenter

    /**
     * Requires the whole string to be Cyrillic letters and digits, with the empty string allowed.
     * The code word filter tests each inserted chunk against it.
     */
    private val codeWordPattern = Pattern.compile("[а-яА-Я0-9]*")

    /**
     * Same character set as the code word pattern plus hyphen, question mark and whitespace. It is
     * used by the input filter on each chunk and by validateControlQuestion on the full text.
     */
    private val controlQuestionPattern = Pattern.compile("[\\-?\\sа-яА-Я0-9]*")

    /**
     * The three field taps open the wizard at page indices 0, 1 and 2. These match the order in
     * which showInputWizard adds the pages, and index 2 is the email page.
     */
    private val firstOptionClickListener = View.OnClickListener {
        showInputWizard(0)
    }
    private val secondOptionClickListener = View.OnClickListener {
        showInputWizard(1)
    }
    private val thirdOptionClickListener = View.OnClickListener {
        showInputWizard(2)
    }

    /**
     * Starts from the arguments in setupToolbar and is forced to true by the failure dialog's
     * action. When no wizard is open, onBackPressed returns its negation.
     */
    private var allowClose: Boolean = false

    private val onNavigationClickListener = View.OnClickListener {
        navigationManager.navigateBack(this)
    }

    private val submitChangeCodeWordClick = View.OnClickListener {
        submitChangeCodeWord()
    }

    /**
     * Stateless action for the success dialog's main button. It only dismisses, whereas the chat
     * button also navigates.
     */
    private object FinalStageDismisser : (MessageDialogView) -> Unit {
        override fun invoke(view: MessageDialogView) {
            view.dismiss()
        }
    }

    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[ProfileComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${ProfileComponent::class.java.name} not registered")
        profileComponent = registry.getComponent(factory) as ProfileComponent
        profileComponent.injectChangeCodeWord(this)
    }

    /**
     * Releases the component through the same factory key used in onPreCreate, and throws the same
     * way if the factory is not registered.
     */
    override fun onPreDestroy() {
        val registry = ComponentRegistry.getInstance()
        val name = ProfileComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${ProfileComponent::class.java.name} not registered")
        registry.releaseComponent(factory)
    }

    /**
     * Caches allowClose for onBackPressed. The navigation icon and its back handler appear only
     * when closing is allowed, and the title follows the set or change mode.
     */
    private fun setupToolbar() {
        allowClose = isAllowCloseActivity()
        val binding = requireBinding()
        if (allowClose) {
            binding.formToolbar.let {
                it.setNavigationIcon(Drawables.ic_toolbar_navigation)
                it.setNavigationOnClickListener(onNavigationClickListener)
            }
        } else {
            binding.formToolbar.navigationIcon = null
        }

        binding.formToolbar.title = if (isSetCodewordMode()) {
            getString(Strings.set_code_word_title)
        } else {
            getString(Strings.change_code_word_title)
        }
    }

    /**
     * Returns false both when there are no arguments and when the key is absent; the next two
     * helpers behave the same way.
     */
    private fun isAllowCloseActivity(): Boolean {
        return arguments?.getBoolean(ALLOW_CLOSE_ACTIVITY) ?: false
    }

    private fun isSetCodewordMode(): Boolean {
        return arguments?.getBoolean(EXT_IS_SET_CODEWORD) ?: false
    }

    private fun isNeedSetEmail(): Boolean {
        return arguments?.getBoolean(EXT_NEED_SET_EMAIL) ?: false
    }

    /**
     * Falls back to "Menu Security" when the arguments are null or the key is missing. showRetry
     * compares this value with the modal dialog type.
     */
    private fun getCallFrom(): String {
        return arguments?.getString(EXT_CALL_FROM, "Menu Security") ?: "Menu Security"
    }

    private fun getCodeWordHint(): String {
        return if (isSetCodewordMode()) getString(Strings.set_code_word_hint) else getString(Strings.change_code_word_hint)
    }

    /**
     * A null or empty message turns error display off without touching the stored text. Otherwise
     * display is enabled and the message is shown.
     */
    private fun setFieldError(error: String?, fieldContainer: TextInputLayout) {
        if (error.isNullOrEmpty()) {
            fieldContainer.isErrorEnabled = false
        } else {
            fieldContainer.isErrorEnabled = true
            fieldContainer.error = error
        }
    }

    /**
     * The form fields act as wizard launchers, and the container's visibility follows the
     * need-email flag.
     */
    private fun setupListeners() {
        val binding = requireBinding()
        binding.firstInputLayout.hint = getCodeWordHint()
        binding.firstInput.setOnClickListener(firstOptionClickListener)
        binding.secondInput.setOnClickListener(secondOptionClickListener)
        binding.formContainer.visibility = isNeedSetEmail().toVisibility()
        binding.thirdInput.setOnClickListener(thirdOptionClickListener)
    }

    /**
     * Builds a new wizard on every call, adds the code word and control question pages plus the
     * email page when needed, then opens it at selectedPosition. Page objects hold no values of
     * their own; the form fields are the shared store.
     */
    private fun showInputWizard(selectedPosition: Int) {
        val wizard = InputWizardView(requireContext()).also {
            inputWizardController = it
        }

        // Dismiss only hides the keyboard and drops the controller. Finish also revalidates all
        // three form fields with errors shown, which sets the submit button's enabled state.
        wizard.setListener(object : InputWizardView.WizardListener {
            override fun onDismiss() {
                hideKeyboard2()
                inputWizardController = null
            }

            override fun onFinish() {
                hideKeyboard2()
                updateSubmitState(true)
            }
        })

        val codeWordStep = object : InputWizardPage() {
            // Checks the whole inserted chunk. If any character falls outside the
            // Cyrillic-and-digits set, the chunk is replaced by an empty string and the
            // invalid-characters error is shown, so pasting "кот1x" inserts nothing. An accepted
            // chunk clears the error.
            private val codeWordFilter: InputFilter = InputFilter { source, _, _, _, _, _ ->
                val fieldContainer: TextInputLayout = view.findViewById(Ids.code_word_wizard_input_layout)
                if (!codeWordPattern.matcher(source).matches()) {
                    setFieldError(getString(Strings.code_word_invalid_chars_error), fieldContainer)
                    ""
                } else {
                    setFieldError(null, fieldContainer)
                    source
                }
            }

            // The hint follows set or change mode, using the same strings as getCodeWordHint.
            override fun createView(container: ViewGroup): View {
                val view = LayoutInflater.from(requireContext())
                    .inflate(Layouts.wizard_code_word_page, container, false)
                val fieldContainer: TextInputLayout = view.findViewById(Ids.code_word_wizard_input_layout)
                fieldContainer.hint = if (isSetCodewordMode()) {
                    getString(Strings.set_code_word_hint)
                } else {
                    getString(Strings.change_code_word_hint)
                }
                return view
            }

            // When the wizard moves past this page, its text is copied into the form's first
            // field, where validation and submit read it.
            override fun onNext(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.code_word_wizard_input_layout)
                requireBinding().firstInput.setText(fieldContainer.editText?.text)
            }

            // Refills the page from the form's first field, so reopening the wizard shows the last
            // accepted code word.
            override fun onBind(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.code_word_wizard_input_layout)

                fieldContainer.editText?.setText(requireBinding().firstInput.text)
            }

            // Appends the Cyrillic filter and a 10-character limit to the filters already on the
            // field. Showing the keyboard is posted so it runs on a later pass of the main
            // thread's message queue, after this bind finishes.
            override fun onFirstBind(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.code_word_wizard_input_layout)
                val editText: EditText = fieldContainer.editText ?: return

                editText.requestFocus()
                editText.setSelection(editText.text.length)

                editText.filters = arrayOf(
                    *editText.filters,
                    codeWordFilter,
                    InputFilter.LengthFilter(10),
                )

                editText.post {
                    placeCursor(editText)
                }
            }

            // The wizard may leave this page only if the code word passes validation with errors
            // shown. That check also reads the control question already stored in the form.
            override fun canProceed(step: InputWizardPage, controller: WizardController): Boolean {
                val fieldContainer: TextInputLayout = step.view.findViewById(Ids.code_word_wizard_input_layout)
                return validateCodeWord(fieldContainer, true)
            }
        }

        val controlQuestionStep = object : InputWizardPage() {
            // Works like the code word filter but uses the control question character set. A
            // rejected chunk is dropped whole and shows the question's invalid-characters error.
            private val controlQuestionFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
                val fieldContainer: TextInputLayout = view.findViewById(Ids.control_question_wizard_input_layout)
                if (controlQuestionPattern.matcher(source).matches()) {
                    setFieldError(null, fieldContainer)
                    source
                } else {
                    setFieldError(getString(Strings.control_question_invalid_chars_error), fieldContainer)
                    ""
                }
            }

            override fun createView(container: ViewGroup): View {
                return LayoutInflater.from(requireContext())
                    .inflate(Layouts.wizard_control_question_page, container, false)
            }

            override fun onNext(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.control_question_wizard_input_layout)
                requireBinding().secondInput.setText(fieldContainer.editText?.text)
            }

            override fun onBind(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.control_question_wizard_input_layout)
                fieldContainer.editText?.setText(requireBinding().secondInput.text)
            }

            override fun onFirstBind(step: InputWizardPage) {
                val view: View = step.view
                val fieldContainer: TextInputLayout = view.findViewById(Ids.control_question_wizard_input_layout)
                val editText: EditText = fieldContainer.editText ?: return

                editText.requestFocus()
                editText.setSelection(editText.text.length)

                // Unlike the code word page, this replaces any existing filters with the question
                // filter and a 64-character limit.
                editText.filters = arrayOf(
                    controlQuestionFilter,
                    InputFilter.LengthFilter(64),
                )

                editText.post {
                    placeCursor(editText)
                }
            }

            // Leaving this page requires the control question to pass validation against the code
            // word already stored in the form.
            override fun canProceed(step: InputWizardPage, controller: WizardController): Boolean {
                val fieldContainer: TextInputLayout = step.view.findViewById(Ids.control_question_wizard_input_layout)
                return validateControlQuestion(fieldContainer, true)
            }
        }

        // The order here fixes the page indices used by the first two click listeners.
        inputWizardController?.addPages(arrayListOf(codeWordStep, controlQuestionStep))
        requireBinding().formContainer.visibility = isNeedSetEmail().toVisibility()

        // The email page is added last, at index 2, and only when the arguments ask for an email.
        if (isNeedSetEmail()) {
            val emailStep = object : InputWizardPage() {

                override fun createView(container: ViewGroup): View {
                    return LayoutInflater.from(requireContext())
                        .inflate(Layouts.wizard_email_page, container, false)
                }

                override fun onNext(step: InputWizardPage) {
                    val view: View = step.view
                    val fieldContainer: TextInputLayout = view.findViewById(Ids.email_wizard_input_layout)
                    requireBinding().thirdInput.setText(fieldContainer.editText?.text)
                }

                override fun onBind(step: InputWizardPage) {
                    val view: View = step.view
                    val fieldContainer: TextInputLayout = view.findViewById(Ids.email_wizard_input_layout)
                    fieldContainer.editText?.setText(requireBinding().thirdInput.text)
                }

                override fun onFirstBind(step: InputWizardPage) {
                    val view: View = step.view
                    val fieldContainer: TextInputLayout = view.findViewById(Ids.email_wizard_input_layout)
                    val editText = fieldContainer.editText ?: return

                    editText.requestFocus()
                    editText.setSelection(editText.text.length)

                    editText.post {
                        placeCursor(editText)
                    }
                }

                // An empty email passes, so this page never blocks navigation when left blank.
                override fun canProceed(step: InputWizardPage, controller: WizardController): Boolean {
                    val fieldContainer: TextInputLayout = step.view.findViewById(Ids.email_wizard_input_layout)
                    return validateEmail(fieldContainer, true)
                }
            }
            inputWizardController?.addPage(emailStep)
        }

        inputWizardController?.show(selectedPosition, getString(Strings.change_code_word_title))
    }

    /**
     * Requires at least 4 characters, then checks that the code word is not contained, ignoring
     * case, in the control question held by the form. For example, "кот" fails on length, and
     * "кошка" fails when the question is "Моя кошка?". Errors are written only when setError is
     * true, but a pass always clears the field's error.
     */
    private fun validateCodeWord(fieldContainer: TextInputLayout, setError: Boolean): Boolean {
        val text = fieldContainer.editText?.text?.toString().orEmpty()
        if (text.length < 4) {
            if (setError) setFieldError(getString(Strings.code_word_too_short_error), fieldContainer)
            return false
        }
        val question = requireBinding().secondInput.text?.toString().orEmpty()
        if (!checkCodeWordNotInQuestion(text, question)) {
            if (setError) setFieldError(getString(Strings.code_word_in_question_error), fieldContainer)
            return false
        }
        setFieldError(null, fieldContainer)
        return true
    }

    /**
     * Only non-blank text shorter than 4 fails the length rule, so an empty question gets past it.
     * "Да" fails, while "Кто?" with 4 characters passes. The full text is then matched against the
     * allowed set, and finally the form's code word must not be contained in it. An empty question
     * contains no non-empty code word, so it passes all three checks.
     */
    private fun validateControlQuestion(fieldContainer: TextInputLayout, setError: Boolean): Boolean {
        val text = fieldContainer.editText?.text?.toString().orEmpty()
        if (text.isNotBlank() && text.length < 4) {
            if (setError) setFieldError(getString(Strings.control_question_too_short_error), fieldContainer)
            return false
        }
        if (!controlQuestionPattern.matcher(text).matches()) {
            if (setError) setFieldError(getString(Strings.control_question_invalid_chars_error), fieldContainer)
            return false
        }
        val codeWord = requireBinding().firstInput.text?.toString().orEmpty()
        if (!checkCodeWordNotInQuestion(codeWord, text)) {
            if (setError) setFieldError(getString(Strings.code_word_in_question_error), fieldContainer)
            return false
        }
        setFieldError(null, fieldContainer)
        return true
    }

    /**
     * Empty text is valid and clears the error, which makes the email optional. Any other text is
     * judged by EmailValidator.
     */
    private fun validateEmail(fieldContainer: TextInputLayout, setError: Boolean): Boolean {
        val text = fieldContainer.editText?.text?.toString().orEmpty()
        if (text.isEmpty()) {
            setFieldError(null, fieldContainer)
            return true
        }
        if (!EmailValidator.isValid(text)) {
            if (setError) setFieldError(getString(Strings.invalid_email_error), fieldContainer)
            return false
        }
        setFieldError(null, fieldContainer)
        return true
    }

    /**
     * All three validators run even after one fails, so every field gets its error state. The
     * button is enabled only when all three pass.
     */
    private fun updateSubmitState(setError: Boolean) {
        var isEnabled = validateCodeWord(requireBinding().firstInputLayout, setError)
        isEnabled = isEnabled and validateControlQuestion(requireBinding().secondInputLayout, setError)
        isEnabled = validateEmail(requireBinding().thirdInputLayout, setError) and isEnabled
        requireBinding().submitButton.isEnabled = isEnabled
    }

    /**
     * An empty email is sent as null, while an empty code word or question is sent as an empty
     * string. This also runs again after an SMS code is entered in the signer sheet.
     */
    private fun submitChangeCodeWord() {
        var email = requireBinding().thirdInput.text?.toString()
        if (email.isNullOrEmpty()) {
            email = null
        }
        presenter.requestChangeCodeWord(
            requireBinding().firstInput.text?.toString().orEmpty(),
            requireBinding().secondInput.text?.toString().orEmpty(),
            email,
            getCallFrom(),
        )
    }

    private fun placeCursor(text: EditText) {
        text.showKeyboardAndSelect()
    }

    /**
     * An empty code word always passes. Otherwise the check is a case-insensitive substring test,
     * so "Кот" against "мой кот Вася" returns false.
     */
    private fun checkCodeWordNotInQuestion(codeWord: String, question: String): Boolean {
        return codeWord.isEmpty() || !question.contains(codeWord, ignoreCase = true)
    }

    /**
     * Does nothing when no sheet with the class-name tag is attached.
     */
    private fun dismissSignerSheet() {
        findSignerSheet()?.dismiss()
    }

    /**
     * Skipped when the fragment has no view. Otherwise a resolver is built for the activity and
     * root view, and it handles the throwable.
     */
    private fun showError(throwable: Throwable) {
        view?.also {
            uiExceptionResolverBuilderFactory.build(activity, it)
                .build()
                .resolve(throwable)
        }
    }

    /**
     * Opens the messages screen with a prefilled text from resources, using the nav controller
     * that NavigationHelper resolves for this fragment.
     */
    private fun openMessagesChat() {
        val message = getString(Strings.code_word_chat_message)
        val args = MessagesFragment.createArguments(
            text = message,
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.sourceOf(this),
                destinationId = Ids.messages_fragment,
                args = args,
            )
        )
    }

    /**
     * Shows the SMS confirmation sheet on the activity's fragment manager, tagged with the class
     * name so findSignerSheet can locate it. The host must be an AppCompatActivity or the cast
     * throws. Submitted data goes to the presenter with the request id; an entered code closes the
     * sheet and resubmits the form, and a code error only closes it.
     */
    private fun showSignerSheet(phone: String, requestSmsId: String) {
        val listener = object : CodeInputListener {
            override fun onPhoneEntered(phone: String?) {

            }

            override fun onCodeEntered(code: String?) {
                dismissSignerSheet()
                submitChangeCodeWord()
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
            }

            override fun onCanceled() {

            }

            override fun onDataSubmitted(enterValue: String, pin2: String?) {
                presenter.confirmChangeCodeWord(enterValue, requestSmsId)
            }

        }
        val fragment = SignerBottomSheetFragment.newInstance(phone, requestSmsId)
        fragment.setListener(listener)
        fragment.show(
            (context as AppCompatActivity).supportFragmentManager,
            SignerBottomSheetFragment::class.java.name
        )
    }

    /**
     * Uses the same host cast and tag as showSignerSheet, and returns null when no matching sheet
     * is attached.
     */
    private fun findSignerSheet(): SignerBottomSheetFragment? {
        return (requireContext() as AppCompatActivity).supportFragmentManager
            .findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? SignerBottomSheetFragment
    }

    /**
     * This callback and the next two only set the dialog's title and message text, and none of
     * them dismisses it. hideProgress switches the message to the confirmation text.
     */
    override fun showProgress() {
        progressDialog.showTextOnly(getString(Strings.code_word_progress_title), getString(Strings.code_word_progress_message))
    }

    override fun hideProgress() {
        progressDialog.showTextOnly(getString(Strings.code_word_progress_title), getString(Strings.code_word_confirm_progress_message))
    }

    override fun showError() {
        progressDialog.showTextOnly(getString(Strings.code_word_progress_title), getString(Strings.code_word_progress_message))
    }

    /**
     * The presenter asks for SMS confirmation: the progress dialog closes and the signer sheet
     * opens with the phone and request id.
     */
    override fun showMessage(phone: String, requestSmsId: String) {
        progressDialog.dismiss()
        showSignerSheet(phone = phone, requestSmsId = requestSmsId)
    }

    /**
     * A non-empty server message is shown as is; otherwise the text follows set or change mode.
     * Success offers close or open chat. The failure action sets allowClose, so onBackPressed
     * returns false for the back press it triggers, and then asks the presenter to show the code
     * word dialog.
     */
    override fun showDetails(changeCodeWordCometEvent: CertificatePayload) {
        progressDialog.dismiss()
        if (changeCodeWordCometEvent.data.isSuccess) {
            val message = when (changeCodeWordCometEvent.data.message.isNotEmpty()) {
                true -> changeCodeWordCometEvent.data.message
                false -> if (isSetCodewordMode()) {
                    getString(Strings.code_word_set_success_message)
                } else {
                    getString(Strings.code_word_changed_success_message)
                }
            }
            val icon = if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
                Drawables.ic_success_new_year
            } else {
                Drawables.ic_success
            }
            MessageDialogView(requireContext()).Builder(
                imageResId = icon,
                title = MessageDialogView.Title(text = getString(Strings.code_word_success_title)),
                description = message,
                mainActionText = getString(Strings.code_word_success_button),
                mainActionClickListener = FinalStageDismisser,
                actionButtons = listOf(
                    MessageDialogView.ActionButton(
                        text = getString(Strings.code_word_chat_button),
                        onClickListener = {
                            it.dismiss()
                            openMessagesChat()
                        }
                    )
                )
            ).show(true)
        } else {
            val icon = if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
                Drawables.ic_failure_new_year
            } else {
                Drawables.ic_failure
            }

            MessageDialogView(requireContext()).Builder(
                imageResId = icon,
                title = MessageDialogView.Title(text = getString(Strings.code_word_failure_title)),
                description = getString(Strings.code_word_failure_message),
                mainActionText = getString(Strings.code_word_failure_button),
                mainActionClickListener = {
                    allowClose = true
                    it.dismiss()
                    activity?.onBackPressed()
                    presenter.showCodeWordDialog()
                },
            ).show(true)
        }
    }

    /**
     * Failure and warning are handled the same way: close the progress dialog and any signer
     * sheet, then hand the throwable to the resolver.
     */
    override fun showFailure(throwable: Throwable) {
        progressDialog.dismiss()
        dismissSignerSheet()
        showError(throwable)
    }

    override fun showWarning(throwable: Throwable) {
        progressDialog.dismiss()
        dismissSignerSheet()
        showError(throwable)
    }

    /**
     * Closes both overlays, and sends the analytics event only when the call-from argument equals
     * the modal security dialog value.
     */
    override fun showRetry() {
        progressDialog.dismiss()
        dismissSignerSheet()
        if (getCallFrom() == SecurityDialogType.MODAL_DIALOG.value) {
            presenter.sendAnalyticsEvent()
        }
    }

    /**
     * Moxy calls this to obtain the presenter, which relies on onPreCreate having already assigned
     * profileComponent.
     */
    @ProvidePresenter
    fun createPresenter(): ChangeCodeWordPresenter {
        return profileComponent.changeCodeWordPresenter
    }

    /**
     * An open wizard is dismissed first, and the press is reported as handled. Otherwise the
     * result is the negation of allowClose.
     */
    override fun onBackPressed(): Boolean {
        val wizard = inputWizardController
        if (wizard != null) {
            wizard.dismiss()
            inputWizardController = null

            return true
        }

        return !allowClose
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): TextInputFormBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TextInputFormBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * The binding is dropped so the fragment does not hold views past their lifetime. Wizard pages
     * and sheet callbacks that call requireBinding after this point would throw.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The progress dialog is created before any listener can trigger a presenter request.
     * setupToolbar runs first so allowClose is set before any back press.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDialog = MessageDialog(requireContext())

        setupToolbar()
        setupListeners()
        requireBinding().submitButton.setOnClickListener(submitChangeCodeWordClick)
    }

    companion object {
        private const val EXT_NEED_SET_EMAIL = "EXT_NEED_SET_EMAIL"

        private const val EXT_IS_SET_CODEWORD = "EXT_IS_SET_CODEWORD"

        private const val EXT_CALL_FROM = "EXT_CALL_FROM"

        /**
         * Allow close fragment his activity.
         */
        private const val ALLOW_CLOSE_ACTIVITY = "ALLOW_CLOSE_ACTIVITY"

        /**
         * Builds the bundle read by the argument helpers. callFrom is later compared with the
         * modal security dialog value in showRetry.
         */
        fun createArguments(
            needSetEmail: Boolean,
            isSetCodeword: Boolean,
            callFrom: String,
            allowCloseActivity: Boolean,
        ): Bundle = Bundle().apply {
            putBoolean(EXT_NEED_SET_EMAIL, needSetEmail)
            putBoolean(EXT_IS_SET_CODEWORD, isSetCodeword)
            putString(EXT_CALL_FROM, callFrom)
            putBoolean(ALLOW_CLOSE_ACTIVITY, allowCloseActivity)
        }
    }
}
