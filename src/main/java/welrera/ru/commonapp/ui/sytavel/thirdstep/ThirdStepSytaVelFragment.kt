/*
 * Runs one step of a flow: it loads employees and either lists them for selection or, when the
 * list is empty, shows a form (name, phone, email, consent switch) for creating one. Two view
 * models split the work: the screen's own view model owns the employee list, the selections and
 * the step events, and EmployeeViewModel owns form validation and creation. A new employee id,
 * arriving either as a fragment result or as a BackToThirdStep event, triggers loadEmployees with
 * that id. Step events switch the loader and inputs and navigate to the exit dialog, the trade
 * acquiring statement or the online payment statement.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import android.widget.EditText
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.databinding.FragmentChosePaymentMethod3StepBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.OpenScenario
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.TradeAcquiringStatementParams
import welrera.ru.commonapp.ui.sytavel.secondstep.SytavelPaymentInfo
import welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.navigationSource
import resources.R

class ThirdStepSytaVelFragment :
    MvvmFragment<ThirdStepEvent, SytaVelEmployeesState, ThirdStepViewModel>(R.layout.fragment_chose_payment_method_3_step) {
    companion object {
        /**
         * Stores the payment info under "PAYMENT_INFO"; restorePaymentInfo reads the same key with
         * getSerializable and casts it back, so both keys must stay identical.
         */
        fun createArguments(paymentInfo: SytavelPaymentInfo) = bundleOf("PAYMENT_INFO" to paymentInfo)
    }

    @Inject
    lateinit var accountState: AccountState

    val binding: FragmentChosePaymentMethod3StepBinding by viewBinding(FragmentChosePaymentMethod3StepBinding::bind)

    override fun getViewModelClass() = ThirdStepViewModel::class.java
    /**
     * Built lazily from this fragment and the shared viewModelFactory, so it lives in this
     * fragment's ViewModel store and is created on first use.
     */
    private val employeeViewModel: EmployeeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EmployeeViewModel::class.java)
    }
    private lateinit var phoneWatcher: PhoneTextWatcher
    /**
     * The adapter reports each checkbox toggle; items whose id is null are ignored, so they can
     * never be selected in the view model.
     */
    private val employeesAdapter: EmployeesAdapter by lazy {
        EmployeesAdapter { item, isAttached ->
            item.id?.let { viewModel.setEmployeeSelected(employeeId = it, isSelected = isAttached) }
        }
    }

    override fun onPrepare() {
        WelreraApplication.getComponent()
            .sytaVelSubcomponent()
            .inject(this)
    }

    override fun onEvent(event: ThirdStepEvent) {
        super.onEvent(event)
        handleEvent(event)
    }

    override fun onState(state: SytaVelEmployeesState) {
        super.onState(state)
        renderViewState(state)
    }

    /**
     * Loading starts before the payment info is passed to the view model; rendered results still
     * reach the adapter because onState goes through the lazy employeesAdapter whenever it first
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadEmployees()
        setupPhoneInput()
        setupListeners()
        observeViewModel()
        restorePaymentInfo()
        setupRecycler(
            binding.limitSettingsRecycler
        )
        registerEmployeeResultListener()
    }

    /**
     * BackEvent and RetryEvent only show progress; every navigation event first turns the loading
     * state off so the inputs are usable again on return.
     */
    private fun handleEvent(event: ThirdStepEvent) {
        when (event) {
            is ThirdStepEvent.RetryEvent -> binding.loader.show()
            is ThirdStepEvent.DismissEvent -> binding.loader.hide()
            is ThirdStepEvent.FailedLoadingSytaVelEmployees -> {
                binding.loader.hide()
                showErrorBanner(event.errorMessage)
            }
            is ThirdStepEvent.BackEvent -> setLoadingState(true)
            is ThirdStepEvent.CloseEvent -> setLoadingState(false)
            is ThirdStepEvent.NextEvent -> {
                setLoadingState(false)
                showExitDialog()
            }
            is ThirdStepEvent.ShowTradeAcquiringScreen -> {
                setLoadingState(false)
                showTradeAcquiringStatement(
                    evmeRenId = event.evmeRenId,
                    productId = event.productId,
                    needsOnlineStatement = event.isNeedToShowOnlineStatement
                )
            }
            is ThirdStepEvent.ShowOnlinePaymentScreen -> {
                setLoadingState(false)
                showStatementOnline(event.evmeRenId)
            }
        }
    }

    private fun registerEmployeeResultListener() {
        // A result without "RESULT_NEW_EMPLOYEE" throws and crashes the screen rather than being
        // ignored.
        setFragmentResultListener("REQUEST_NEW_EMPLOYEE") { _, result ->
            val employeeId = result.getString("RESULT_NEW_EMPLOYEE")
                ?: throw IllegalStateException("Missing new employee id in result")

            attachEmployee(employeeId)
        }
    }

    private fun attachEmployee(id: String) {
        viewModel.loadEmployees(id)
    }

    private fun restorePaymentInfo() {
        // With no arguments or no stored value, nothing is passed to the view model.
        arguments?.getSerializable("PAYMENT_INFO")?.let { paymentInfo ->
            paymentInfo as SytavelPaymentInfo
            viewModel.setPaymentInfo(paymentInfo)
        }
    }

    private fun setupRecycler(view: RecyclerView) = with(view) {
        layoutManager = LinearLayoutManager(requireActivity())
        setHasFixedSize(true)
        adapter = employeesAdapter
    }

    private fun renderViewState(
        state: SytaVelEmployeesState
    ) = with(binding) {
        // Only a non-null empty list shows the creation form; a null list takes the else branch,
        // showing the recycler while renderEmployees leaves its previous items untouched.
        if (state.employees?.isEmpty() == true) {
            emptyStateLayout.root.show()
            limitSettingsRecycler.hide()
            saveStepButton.show()
            attachEmployeeButton.hide()
            titleChoosePaymentMethodWithoutIcon.show()
            titleChoosePaymentMethod.hide()
        } else {
            renderEmployees(
                state = state
            )
            emptyStateLayout.root.hide()
            limitSettingsRecycler.show()
            attachEmployeeButton.show()
            saveStepButton.hide()
            titleChoosePaymentMethodWithoutIcon.hide()
            titleChoosePaymentMethod.show()
        }

        // Applied in both branches, although the attach button is hidden when the form is shown.
        attachEmployeeButton.isEnabled = state.activeButton
    }

    private fun renderEmployees(state: SytaVelEmployeesState) {
        state.employees?.let {
            // The list is shown in reverse order: employees [A, B, C] appear as C, B, A.
            employeesAdapter.setItems(it.reversed())
        }
    }

    private fun setupPhoneInput() = with(binding.emptyStateLayout) {
        // The watcher calls onPhoneChanged after it handles each edit.
        phoneWatcher = PhoneTextWatcher(
            phoneInput,
            ::onPhoneChanged
        )
        phoneInput.addTextChangedListener(phoneWatcher)
        phoneInput.setOnFocusChangeListener { view, hasFocus ->
            onPhoneFocusChanged(
                phoneInput,
                view,
                hasFocus
            )
        }
    }

    private fun onPhoneChanged() {
        val text = binding.emptyStateLayout.phoneInput.text
        // Strips whitespace and the +7 country prefix from the entered number
        employeeViewModel.setPhone(
            text?.let { Regex("\\s|\\+7").split(it, 0).joinToString("") } ?: ""
        )
    }

    private fun onPhoneFocusChanged(
        phoneEditText: EditText,
        view: View,
        hasFocus: Boolean
    ) {
        // Leaving an empty field, or one holding just "+7", resets its text and drops focus. The
        // early return keeps the "+7" prefill below from running.
        if (!hasFocus && (phoneEditText.text.isNullOrEmpty() || phoneEditText.text.toString() == "+7")) {
            phoneEditText.setText("")
            phoneEditText.clearFocus()
            return
        }
        // Focusing an empty field pre-fills "+7" and puts the cursor at index 2, right after the
        // prefix.
        if (hasFocus && phoneEditText.text.isNullOrEmpty()) {
            phoneEditText.setText("+7")
            phoneEditText.setSelection(2)
        }
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        employeeViewModel.validationState.observe(viewLifecycleOwner) { state ->
            showFieldErrors(state)
        }
        // Closed only locks the form; BackToThirdStep also reloads the list with the created
        // employee's id, so the state normally switches from the form to the list.
        employeeViewModel.getViewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is EmployeeEvent.Closed -> setLoadingState(true)
                is EmployeeEvent.FailedEmployeeCreation -> {
                    setLoadingState(false)
                    showErrorBanner(
                        message = event.errorMessage
                    )
                }
                is EmployeeEvent.BackToThirdStep -> {
                    setLoadingState(true)
                    attachEmployee(event.id)
                }
            }
        }
    }

    /**
     * Each helper updates one input layout; a null state clears all three errors and restores the
     * phone helper text.
     */
    private fun showFieldErrors(state: EmployeeFormErrors?) {
        showNameError(state)
        showPhoneError(state)
        showEmployeeError(state)
    }

    private fun showNameError(state: EmployeeFormErrors?) = with(binding.emptyStateLayout) {
        when {
            state?.isEmptyName == true -> nameInputLayout.error = resources.getString(R.string.error_empty_field)
            else -> nameInputLayout.error = null
        }
    }

    private fun showPhoneError(state: EmployeeFormErrors?) = with(binding.emptyStateLayout) {
        when {
            // An empty phone takes precedence over an incorrect one; helper text is shown only
            // when there is no error, so the two never appear together.
            state?.isEmptyPhoneNumber == true -> {
                phoneInputLayout.error = resources.getString(R.string.error_empty_phone)
                phoneInputLayout.helperText = null
            }
            state?.isIncorrectPhoneNumber == true -> {
                phoneInputLayout.error = resources.getString(R.string.error_incorrect_phone)
                phoneInputLayout.helperText = null
            }
            else -> {
                phoneInputLayout.error = null
                phoneInputLayout.helperText = resources.getString(R.string.enter_phone_number)
            }
        }
    }

    private fun showEmployeeError(state: EmployeeFormErrors?) = with(binding.emptyStateLayout) {
        when {
            // An empty email takes precedence over an incorrect one, matching the phone rule.
            state?.isEmptyEmail == true -> emailInputLayout.error = resources.getString(R.string.error_empty_email)
            state?.isIncorrectEmail == true -> emailInputLayout.error = resources.getString(R.string.error_incorrect_email)
            else -> emailInputLayout.error = null
        }
    }

    private fun showErrorBanner(message: String) {
        val banner = NotificationBanner(requireActivity()).Builder()
        banner.setType(NotificationBannerView.NotificationType.ERROR)
        banner.setMessage(message)
        banner.show(true)
    }

    private fun setupListeners() {
        // The first back press opens the exit dialog and disables this callback, so a second back
        // press goes to the dispatcher's default handling; the callback is removed when the view's
        // lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                    isEnabled = false
                }
            }
        )
        with(binding) {
            // Clicking the toolbar opens the same exit dialog as the back press, but it leaves the
            // back callback enabled.
            toolbar.setOnClickListener { onExitClick(it) }
            titleChoosePaymentMethod.setOnClickListener { onHelpClick(it) }

            with(emptyStateLayout) {
                emailEmployeeTextInputEditText.setOnTextChangedListener(
                    action = { employeeViewModel.setEmail(it) }
                )
                nameEmployeeTextInputEditText.setOnTextChangedListener(
                    action = { employeeViewModel.setName(it) }
                )

                // The switch value is passed straight to setAgreed; the button argument is not
                // used.
                autoAttachSwitch.setOnCheckedChangeListener { button, isChecked ->
                    onAutoSwitchChanged(button, isChecked)
                }
            }

            attachEmployeeButton.setOnClickListener { onAttachClick(it) }
            saveStepButton.setOnClickListener { onSaveStepClick(it) }
            primaryButton.setOnClickListener { onNextClick(it) }
        }
    }

    /**
     * Only the save button and the form inputs are locked; the attach button, the primary button
     * and the recycler stay usable while the loader shows.
     */
    private fun setLoadingState(isLoading: Boolean) = with(binding) {
        saveStepButton.isEnabled = !isLoading
        with(emptyStateLayout) {
            nameInputLayout.isEnabled = !isLoading
            phoneInputLayout.isEnabled = !isLoading
            emailInputLayout.isEnabled = !isLoading
            autoAttachSwitch.isEnabled = !isLoading
        }
        loader.visibility = isLoading.visibleOr()
    }

    private fun onNextClick(view: View) {
        // The primary button calls skip; results come back as ThirdStepEvent instances through
        // onEvent.
        viewModel.skip()
    }

    private fun onSaveStepClick(view: View) {
        // Submits the form values gathered by the text and switch listeners; results come back as
        // validationState changes or EmployeeEvent instances.
        employeeViewModel.submitEmployee()
    }

    private fun onAttachClick(view: View) {
        // Sends the ids collected through the adapter callback; the outcome comes back as a step
        // event.
        viewModel.attachSelectedEmployees()
    }

    private fun onAutoSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        employeeViewModel.setAgreed(isChecked)
    }

    private fun onHelpClick(view: View) {
        showHelpDialog()
    }

    private fun onExitClick(view: View) {
        showExitDialog()
    }

    private fun showHelpDialog() =
        navigationManager.navigate(
            command = NavigationCommand(
                navController = navigationSource(),
                destinationId = R.id.help_dialog
            )
        )

    private fun showExitDialog() {
        navigationManager.navigate(
            command = NavigationCommand(
                navController = navigationSource(),
                destinationId = R.id.exit_dialog
            )
        )
    }

    /**
     * The payment id from the event is packed by buildArgs for the online payment destination.
     */
    private fun showStatementOnline(paymentId: String) {
        navigationManager.navigate(
            command = NavigationCommand(
                navController = navigationSource(),
                destinationId = R.id.statement_online_payment,
                args = SytaVelStatementOnlinePaymentFragment.buildArgs(paymentId)
            )
        )
    }

    private fun showTradeAcquiringStatement(
        evmeRenId: String,
        productId: String,
        needsOnlineStatement: Boolean
    ) {
        // The open scenario is always WaitForPush here, whatever the event carries; only the ids
        // and the online-statement flag come from the event.
        val bundle = SytaVelTradeAcquiringStatementFragment.createArgs(
            params = TradeAcquiringStatementParams(
                evmeRenId = evmeRenId,
                productId = productId,
                isNeedToShowOnlineStatement = needsOnlineStatement,
                openScenario = OpenScenario.WaitForPush
            )
        )
        navigationManager.navigate(
            command = NavigationCommand(
                navController = navigationSource(),
                destinationId = R.id.trade_acquiring_statement,
                args = bundle
            )
        )
    }
}
