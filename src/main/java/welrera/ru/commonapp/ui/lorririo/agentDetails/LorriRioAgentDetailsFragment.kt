/*
 * Shows a form for creating or editing an agent of one point, passes each field edit to
 * AgentDetailsViewModel, and reacts to its events and view state. The arguments decide the mode:
 * with an Agent the form is filled and the save button asks for confirmation before saving
 * details, and without one the save button creates an agent. The view model answers through
 * one-off events (field errors, generated password or secret key, failure banners, completion) and
 * a view state that swaps row visibility while a password or secret key is being generated. After
 * a change succeeds, the agent list is reloaded and the service screen is opened.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails

import android.content.DialogInterface
import visibility.visibleOr
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import app.dialogs.ModalDialog
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentLorriRioAgentDetailsBinding
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsAction
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewState
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.GenerationState
import welrera.ru.commonapp.ui.lorririo.agentDetails.model.InputError
import welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment
import welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setDisabledStyle
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import lorririo.Agent

class LorriRioAgentDetailsFragment : BaseFragment(ResIdsPrimary.fragment_lorririo_agent_details) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Both view models come from the injected factory, so their first access must happen after
     * onPreCreate has injected it, or the lateinit field throws.
     */
    private val agentViewModel by viewModels<AgentDetailsViewModel>(factoryProducer = { viewModelFactory })
    private val serviceViewModel by viewModels<LorriRioViewModel>(factoryProducer = { viewModelFactory })
    private val binding by viewBinding(FragmentLorriRioAgentDetailsBinding::bind)

    /**
     * The value is read on first use in onViewCreated. If the argument is absent, requireNotNull
     * throws IllegalArgumentException with the localized message.
     */
    private val pointId: String by lazy { requireNotNull(arguments?.getString("ARG_POINT_ID")) { getString(
        ResourceIds2.lorririo_error_point_id_missing) } }
    /**
     * When the argument is missing or holds a value of another type, the result is null, and the
     * screen works in create mode.
     */
    private val agent : Agent? by lazy {
        arguments?.let {
            // From API 33 the typed getSerializable overload is used. Older versions fall back to
            // the untyped call with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_AGENT", Agent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ARG_AGENT") as? Agent
            }
        }
    }

    /**
     * Injection runs here, before the view models or navigationManager are first touched.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent()
            .lorriRioComponent()
            .inject(this)
    }

    /**
     * The order matters. Fields are filled and the switch is set before bindInputListeners
     * attaches listeners, so prefilled values do not echo back through the setters. init then
     * hands the view model the starting point id and agent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAgent(agent)
        observeViewModel()
        agentViewModel.init(pointId, agent)
    }

    /**
     * All click handlers are wired here. Note that rowOne triggers password generation and
     * rowThree triggers secret key generation, not saving or blocking.
     */
    private fun bindAgent(agent: Agent?) {
        with(binding) {
            rowOne.setOnClickListener { onSaveClicked() }
            rowThree.setOnClickListener { onBlockClicked() }
            toolbar.setNavigationOnClickListener { onBackClicked() }
            if (agent != null) {
                // Admin agents get disabled styling on name, email and phone, and the block
                // control is hidden. Their switch is left at its default.
                if (agent.isAdmin) {
                    nameInput.setDisabledStyle()
                    emailInput.setDisabledStyle()
                    phoneInput.setDisabledStyle()
                    blockAgent.hide()
                } else {
                    // The switch is inverted: checked means the agent is inactive. The listener in
                    // bindInputListeners inverts it back.
                    enabledSwitch.isChecked = !agent.isActive
                }
                toolbar.title = agent.name
                saveButton.text = getString(ResourceIds2.lorririo_agent_save)
                saveButton.setOnClickListener { onEditClicked() }
                fillFields(agent)
            } else {
                blockAgent.hide()
                saveButton.setOnClickListener { onCreateClicked() }
            }
            // setupInputs runs before bindInputListeners, so the phone formatter is attached to
            // the phone field before the view model listener is.
            setupInputs()
            bindInputListeners()
        }
    }

    private fun observeViewModel() {
        agentViewModel.run {
            events.observe(viewLifecycleOwner) { applyEvent(it) }
            viewState.observe(viewLifecycleOwner) { applyState(it) }
        }
    }

    private fun onCreateClicked() {
        agentViewModel.createAgent()
    }

    /**
     * The three object events each show a fixed error banner. Cancelled reports a failed secret
     * key generation, Idle a failed update, and Started a failed password generation.
     */
    private fun applyEvent(event: AgentDetailsAction) {
        when (event) {
            AgentDetailsAction.Cancelled -> showBanner(
                "Не удалось сгенерировать секретный ключ",
                NotificationBannerView.NotificationType.ERROR
            )

            AgentDetailsAction.Idle -> showBanner(
                "Не удалось обновить информацию",
                NotificationBannerView.NotificationType.ERROR
            )

            AgentDetailsAction.Started -> showBanner(
                "Не удалось сгенерировать пароль",
                NotificationBannerView.NotificationType.ERROR
            )

            is AgentDetailsAction.AgentChanged -> {
                // The agent list is reloaded before the service screen for the event's point is
                // opened.
                serviceViewModel.loadAgents()
                navigateToService(event.pointId)
            }

            is AgentDetailsAction.NameInvalid -> showFieldError(binding.nameInput, event.error)
            is AgentDetailsAction.EmailInvalid -> showFieldError(binding.emailInput, event.error)
            is AgentDetailsAction.PhoneInvalid -> showFieldError(binding.phoneInput, event.error)
            is AgentDetailsAction.PasswordInvalid -> showFieldError(binding.passwordInput, event.error)
            is AgentDetailsAction.SecretKeyInvalid -> showFieldError(binding.secretKeyInput, event.error)

            is AgentDetailsAction.PasswordGenerated -> {
                // setText fires the text listener, so the generated value also reaches setPassword
                // and clears any error on that field. The secret key branch below works the same
                // way.
                binding.passwordInput.editText?.setText(event.password)
            }

            is AgentDetailsAction.SecretKeyGenerated -> {
                binding.secretKeyInput.editText?.setText(event.secretKey)
            }
        }
    }

    /**
     * Password generation state drives rowOne and rowTwo, and secret key generation state drives
     * rowThree and rowFour.
     */
    private fun applyState(state: AgentDetailsViewState) {
        updatePrimaryVisibility(state.passwordGenerationState)
        updateSecondaryVisibility(state.secretKeyGenerationState)
    }

    /**
     * While generating, rowOne is hidden and rowTwo is shown; otherwise it is the reverse. Because
     * the trigger row is hidden, it cannot be tapped again mid-generation.
     */
    private fun updatePrimaryVisibility(state: GenerationState) {
        val generating = state is GenerationState.GeneratingState
        binding.apply {
            rowOne.visibility = visibleOr(!generating)
            rowTwo.visibility = visibleOr(generating)
        }
    }

    private fun updateSecondaryVisibility(state: GenerationState) {
        val generating = state is GenerationState.GeneratingState
        binding.apply {
            rowThree.visibility = visibleOr(!generating)
            rowFour.visibility = visibleOr(generating)
        }
    }

    private fun showFieldError(input: TextInputLayout, inputError: InputError) {
        val errorMessage = when (inputError) {
            InputError.Blank -> getString(ResourceIds2.lorririo_input_error_blank)
            is InputError.TooShort -> {
                // The required length goes in as a string format argument. For example,
                // TooShort(8) passes "8".
                getString(ResourceIds2.lorririo_input_error_too_short,
                    inputError.requiredLength.toString()
                )
            }

            InputError.Missing -> getString(ResourceIds2.lorririo_input_error_missing)
            InputError.Unknown -> getString(ResourceIds2.lorririo_input_error_unknown)
        }
        // Error display is enabled before the message is set. clearFieldError undoes both.
        input.apply {
            isErrorEnabled = true
            error = errorMessage
        }
    }

    /**
     * The dialog text is the save confirmation. Confirming dismisses the dialog and calls
     * saveDetails, and cancelling only dismisses it.
     */
    private fun showDeleteConfirmation() {
        ModalDialog.Builder(requireContext())
            .setMainText(ResourceIds2.lorririo_agent_save_confirmation)
            .setPositiveButton(ResourceIds2.dialog_confirm) { dialog, _ -> onDeleteConfirmed(dialog) }
            .setNegativeButton(ResourceIds2.dialog_cancel) { dialog, _ -> onDeleteCancelled(dialog) }
            .build()
            .show()
    }

    private fun onBackClicked() = navigationManager.navigateBack(this)

    private fun onDeleteConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        agentViewModel.saveDetails()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onSaveClicked() = agentViewModel.generatePassword()

    private fun onBlockClicked() = agentViewModel.generateSecretKey()

    /**
     * This handler is used only in edit mode, where every save goes through the confirmation
     * dialog.
     */
    private fun onEditClicked() {
        showDeleteConfirmation()
    }

    /**
     * Each call builds a new dismissable banner and shows it right away.
     */
    private fun showBanner(text: String, type: NotificationBannerView.NotificationType) {
        NotificationBanner(requireContext()).Builder().apply {
            setType(type)
            setMessage(text)
            setDismissable(true)
            show(true)
        }
    }

    /**
     * The phone is shown in spaced form through PhoneTextWatcher.formatPhoneSpaced. The other
     * fields are copied as they are.
     */
    private fun fillFields(agent: Agent) {
        binding.nameInput.editText?.setText(agent.name)
        binding.emailInput.editText?.setText(agent.email)
        binding.phoneInput.editText?.setText(PhoneTextWatcher.formatPhoneSpaced(agent.phone))
        binding.passwordInput.editText?.setText(agent.password)
        binding.secretKeyInput.editText?.setText(agent.secretKey)
    }

    /**
     * Every text change goes to the matching view model setter and clears that field's error, so a
     * message stays only until the user edits the field.
     */
    private fun bindInputListeners() = binding.run {
        nameInput.editText?.setOnTextChangedListener {
            agentViewModel.setName(it)
            clearFieldError(nameInput)
        }
        emailInput.editText?.setOnTextChangedListener { email ->
            agentViewModel.setEmail(email)
            clearFieldError(emailInput)
        }
        phoneInput.editText?.setOnTextChangedListener { phone ->
            agentViewModel.setPhone(phone)
            clearFieldError(phoneInput)
        }
        passwordInput.editText?.setOnTextChangedListener {
            agentViewModel.setPassword(it)
            clearFieldError(passwordInput)
        }
        secretKeyInput.editText?.setOnTextChangedListener {
            agentViewModel.setSecretKey(it)
            clearFieldError(secretKeyInput)
        }
        // The inverted switch value is passed to setAcceptedTerms. Checking the switch sends
        // false.
        enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            agentViewModel.setAcceptedTerms(!isChecked)
        }
    }

    /**
     * The guard skips the reset when no error is shown, which avoids relayout on every keystroke.
     */
    private fun clearFieldError(layout: TextInputLayout) {
        if (layout.getError() != null) {
            layout.error = null
            layout.isErrorEnabled = false
        }
    }

    /**
     * The service screen's arguments are built by LorriRioServiceFragment.createArguments from the
     * point id in the AgentChanged event.
     */
    private fun navigateToService(pointId: String) {
        val bundle = LorriRioServiceFragment.createArguments(pointId)
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this@LorriRioAgentDetailsFragment),
                ResourceIds.lorririo_service_fragment,
                bundle
            )
        )
    }

    private fun setupInputs() {
        setupPhoneField()
    }

    /**
     * PhoneTextWatcher formats the phone while the user types. The focus listener handles the
     * country code prefix.
     */
    private fun setupPhoneField() {
        binding.phoneInput.editText?.also { input ->
            input.addTextChangedListener(PhoneTextWatcher(input))
            input.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onPhoneFocusChanged(input, v, hasFocus)
            }
        }
    }

    // Prefills the country code on focus and clears it again when no digits were entered.
    private fun onPhoneFocusChanged(input: EditText, v: View?, hasFocus: Boolean) {
        val phone = PhoneTextWatcher.stripPhonePrefix(input.text.toString())
        // The check uses the text with the prefix stripped. An empty field, or one holding only
        // the prefix, gets "+7" with the cursor after its two characters. This setText also
        // reaches setPhone through the text listener.
        if (hasFocus && phone.isEmpty()) {
            input.setText("+7")
            input.setSelection(2)
        }
        // When focus leaves with no digits after the prefix, the field is emptied so a bare "+7"
        // is not kept.
        if (!hasFocus && phone.isEmpty()) {
            input.setText("")
        }
    }


    companion object {
        /**
         * Omitting agent stores a null under ARG_AGENT, which the agent property reads back as
         * null, opening the screen in create mode.
         */
        fun args(
            pointId: String,
            agent: Agent? = null
        ): Bundle {
            return bundleOf(
                "ARG_POINT_ID" to pointId,
                "ARG_AGENT" to agent
            )
        }
    }


}
