/*
 * Lets the user edit one employee. The arguments fill in the view model and the form, and the
 * listeners pass each field edit, code request, save and delete to the view model. The view model
 * answers on three channels. Validation LiveData carries field errors, state carries the point
 * list and authorization code, and events drive the loading overlays, error banners and closing
 * the screen. The phone field shows a spaced number with a "+7" prefix, but the view model
 * receives only the stripped digits. onViewCreated sets all of this up in a fixed order.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import app.dialogs.ModalDialog
import dto.InformationEditEmployee
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentModulePayEditClientBinding
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeFormErrors
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.payment.points.SytaVelPointAdapter
import res.ColorRes
import app.resources.ResIdsPrimary
import res.ResourceIds

class SytaVelEditClientFragment :
    MvvmFragment<SytaVelEditClientEvent, SytaVelEditClientViewState, EditClientViewModel>(ResIdsPrimary.fragment_module_pay_edit_client) {

    private val binding by viewBinding(FragmentModulePayEditClientBinding::bind)

    /**
     * Created in setupPointsAdapter. onState reads it through updatePointsList, so it has to be
     * set before a state with points is rendered.
     */
    private lateinit var payProductsPointEmployeeAdapter: SytaVelPointAdapter
    /**
     * Created in setupPhoneField. The same instance is then added to the phone field as its
     * TextWatcher.
     */
    private var phoneWatcher: PhoneTextWatcher? = null

    override fun getViewModelClass(): Class<EditClientViewModel> {
        return EditClientViewModel::class.java
    }

    companion object {

        private const val EMPLOYEE_INFO_KEY = "EMPLOYEE_INFO"

        /**
         * Works together with readArguments. The employee is stored under EMPLOYEE_INFO_KEY and
         * read back with getSerializable.
         */
        fun createBundle(informationEditEmployee: InformationEditEmployee): Bundle {
            return bundleOf(EMPLOYEE_INFO_KEY to informationEditEmployee)
        }
    }

    /**
     * Without arguments or without the key, nothing is passed on and the form stays blank. A value
     * of another type under the key makes the cast throw. A missing auth block is sent as an empty
     * code.
     */
    private fun readArguments() {
        arguments?.getSerializable(EMPLOYEE_INFO_KEY)?.let { serializable ->
            val employee = serializable as InformationEditEmployee
            viewModel.setEmployeeInformation(employee.employeeInformationDto)
            viewModel.updateEditPermission(informationEditEmployee = employee)
            // Passes the authorization code from the DTO.
            viewModel.setAuthorizationCode(employee.employeeInformationDto.auth?.code ?: "")
            fillFields(employee)
        }
    }

    private fun setupPointsAdapter() {
        // Each tick in the list is forwarded as the point state plus its new selected flag. The
        // view model keeps track of which points are selected.
        payProductsPointEmployeeAdapter = SytaVelPointAdapter { sytaVelPointState, isSelected ->
            viewModel.togglePointSelection(sytaVelPointState, isSelected)
        }
        binding.list.adapter = payProductsPointEmployeeAdapter
    }

    private fun setupListeners() {

        binding.toolbar.setOnClickListener {
            navigationManager.back(this)
        }

        // The new code is not returned here. It reaches codeInput through the state observer in
        // observeViewModel.
        binding.loadingInclude.confirmButton.setOnClickListener {
            viewModel.generateAuthorizationCode()
        }

        binding.loadingInclude.emailEmployeeTextInputEditText.setOnTextChangedListener {
            viewModel.setEmployeeEmail(it)
        }

        binding.loadingInclude.nameEmployeeTextInputEditText.setOnTextChangedListener {
            viewModel.setEmployeeName(it)
        }

        binding.loadingInclude.phoneNumberTextInputEditText.setOnTextChangedListener {
            // Whitespace and every "+7" are removed, so "+7 912 345 67 89" reaches the view model
            // as "9123456789".
            viewModel.setEmployeePhone(it.split("\\s|\\+7".toRegex()).joinToString(""))
        }

        binding.actionButton.setOnClickListener {
            viewModel.saveEmployee()
        }

        binding.deleteButton.setOnClickListener {
            showDeleteDialog(viewModel.employeeName)
        }
    }

    private fun setupCopyOnLongClick() {
        // Returns true in both branches, so the long press is always consumed. An empty code
        // copies nothing and shows no banner.
        binding.loadingInclude.codeLayout.setOnLongClickListener {
            val code = binding.loadingInclude.codeInput.text.toString()
            if (code.isNotEmpty()) {
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied code", code)
                clipboard.setPrimaryClip(clip)
                showCopiedBanner()
            }
            true
        }
    }
    private fun showCopiedBanner() {
        NotificationBanner(requireActivity())
            .Builder()
            .setMessage(getString(ResourceIds.authorization_code_copied))
            .setType(NotificationBannerView.NotificationType.SUCCESS)
            .setDismissable(true)
            .show(true)
    }

    /**
     * The state observer here only copies authorizationCode into codeInput. The point list from
     * the same state is rendered in onState.
     */
    private fun observeViewModel() {
        viewModel.validationResult.observe(viewLifecycleOwner) { errors ->
            applyValidation(errors)
        }

        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            binding.loadingInclude.codeInput.setText(state.authorizationCode)
        }
    }

    /**
     * Called from readArguments, before setupListeners attaches the text-changed listeners. So
     * these setText calls do not come back as edits, and the view model gets the values through
     * setEmployeeInformation instead.
     */
    private fun fillFields(employeeInfo: InformationEditEmployee) {
        binding.loadingInclude.apply {
            nameEmployeeTextInputEditText.setText(employeeInfo.employeeInformationDto.nameEmployee)
            emailEmployeeTextInputEditText.setText(employeeInfo.employeeInformationDto.email)
            try {
                codeInput.setText(employeeInfo.employeeInformationDto.auth?.code)
            } catch (e: Exception) {
                Log.d("SytaVelEditClientFragment", "exception auth code null")
            }
            setupPhoneField(employeeInfo.employeeInformationDto.phone)
        }

        // When isOnlyEmployee is set, the delete button is hidden.
        if (employeeInfo.isOnlyEmployee) {
            binding.deleteButton.hide()
        } else {
            binding.deleteButton.show()
        }

    }

    private fun updatePointsList(state: SytaVelEditClientViewState) {
        // A state whose data is null leaves the adapter's current items as they are.
        state.data?.let { payProductsPointEmployeeAdapter.setItems(it) }
    }

    /**
     * A null errors object clears every field error and brings back the phone helper text.
     */
    private fun applyValidation(errors: EmployeeFormErrors?) {
        showNameError(errors)
        showPhoneError(errors)
        showEmailError(errors)
    }

    private fun showNameError(errors: EmployeeFormErrors?) {
        if (errors?.isEmptyName == true) {
            binding.loadingInclude.emailLayout.error = resources.getString(ResourceIds.employee_name_empty_error)
        } else {
            binding.loadingInclude.emailLayout.error = null
        }
    }

    private fun showPhoneError(errors: EmployeeFormErrors?) {
        // The empty check comes before the incorrect check, so an empty number shows only the
        // empty-phone message. The helper text appears only when there is no phone error.
        when {
            (errors?.isEmptyPhoneNumber == true) -> {
                binding.loadingInclude.passwordLayout.error = resources.getString(ResourceIds.employee_phone_empty_error)
                binding.loadingInclude.passwordLayout.helperText = null
            }
            (errors?.isIncorrectPhoneNumber == true) -> {
                binding.loadingInclude.passwordLayout.error = resources.getString(ResourceIds.employee_phone_incorrect_error)
                binding.loadingInclude.passwordLayout.helperText = null
            }
            else -> {
                binding.loadingInclude.passwordLayout.error = null
                binding.loadingInclude.passwordLayout.helperText =
                    resources.getString(ResourceIds.employee_phone_helper)
            }
        }
    }

    private fun showEmailError(errors: EmployeeFormErrors?) {
        // As with the phone, an empty email takes precedence over an invalid one.
        when {
            (errors?.isEmptyEmail == true) -> {
                binding.loadingInclude.phoneLayout.error = resources.getString(ResourceIds.employee_email_empty_error)
            }
            (errors?.isIncorrectEmail == true) -> {
                binding.loadingInclude.phoneLayout.error = resources.getString(ResourceIds.employee_email_incorrect_error)
            }
            else -> {
                binding.loadingInclude.phoneLayout.error = null
            }
        }
    }

    private fun setupPhoneField(text: String) {
        binding.loadingInclude.phoneNumberTextInputEditText.apply {
            // The number is formatted with spaces before the watcher is attached, so this first
            // setText never reaches the watcher callback.
            setText(PhoneTextWatcher.formatPhoneSpaced(text))
            phoneWatcher = PhoneTextWatcher(
                this
            ) { sendPhoneToViewModel(this, this@SytaVelEditClientFragment) }
        }

        binding.loadingInclude.phoneNumberTextInputEditText.addTextChangedListener(
            phoneWatcher
        )
        // Adds the "+7" prefix when the field gains focus and removes a bare prefix when it loses
        // focus, as handled in onPhoneFocusChanged.
        binding.loadingInclude.phoneNumberTextInputEditText.setOnFocusChangeListener { view, hasFocus ->
            onPhoneFocusChanged(binding.loadingInclude.phoneNumberTextInputEditText, view, hasFocus)
        }
    }

    private fun sendPhoneToViewModel(
        phoneEditText: TextInputEditText,
        fragment: SytaVelEditClientFragment
    ) {
        // Spaces and the +7 prefix are stripped before the number goes to the view model
        fragment.viewModel.setEmployeePhone(
            phoneEditText.text?.split("\\s|\\+7".toRegex())?.joinToString("") ?: ""
        )

    }

    private fun onPhoneFocusChanged(editText: TextInputEditText, view: View?, hasFocus: Boolean) {
        // A field left empty or holding only the prefix on blur is reset and loses focus, so the
        // "+7" prefix is not left behind.
        if (!hasFocus && (editText.text.isNullOrEmpty() || editText.text.toString() == "+7")) {
            editText.setText("")
            editText.clearFocus()
            return
        }

        // An empty field gets the country code as soon as it is focused
        if (hasFocus && editText.text.isNullOrEmpty()) {
            editText.setText("+7")
            editText.setSelection(2)
        }
    }

    /**
     * The employee name is placed into the confirmation text. Only the positive button deletes,
     * and it does so after dismissing the dialog.
     */
    private fun showDeleteDialog(name: String) {
        ModalDialog.Builder(this.requireContext())
            .setHeader(getString(ResourceIds.delete_employee_title))
            .setMainText(resources.getString(ResourceIds.delete_employee_message, name))
            .setNegativeButtonRes(ResourceIds.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButtonRes(ResourceIds.delete) { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteEmployee()
            }.build().show()
    }

    override fun onPrepare() {
        // Injects this fragment's dependencies through the sytaVel subcomponent.
        WelreraApplication.getComponent().sytaVelComponent().injectEditClient(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments runs first so the view model holds the employee before anything else runs.
        // The adapter is created before loadRetailPoints, so loaded points have a list to go into.
        // Listeners are attached after the form is filled, so the initial values are not sent back
        // as edits.
        readArguments()
        setupPointsAdapter()
        viewModel.loadRetailPoints()
        setupListeners()
        observeViewModel()
        setupCopyOnLongClick()
    }

    override fun onEvent(event: SytaVelEditClientEvent) {
        super.onEvent(event)
        // Each overlay is cleared only by its own event. ErrorEvent hides only
        // loadingSaveChangesStub, and HideLoading hides only loadingStub. ShowLoading sets the
        // overlay's background color again each time it is shown.
        when (event) {
            is SytaVelEditClientEvent.ShowSaveChangesLoading -> binding.loadingSaveChangesStub.show()
            is SytaVelEditClientEvent.ShowLoading -> {
                binding.loadingStub.show()
                binding.loadingStub.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.loading_background))
            }
            is SytaVelEditClientEvent.ErrorEvent -> {
                binding.loadingSaveChangesStub.hide()
                showError(event.errorMessage)
            }
            is SytaVelEditClientEvent.HideLoading -> binding.loadingStub.hide()
            is SytaVelEditClientEvent.CloseScreen -> navigationManager.back(this)
        }
    }

    override fun onState(state: SytaVelEditClientViewState) {
        // Only the point list is rendered here. The code field is updated by the separate observer
        // in observeViewModel.
        updatePointsList(state)
    }

    private fun showError(errorMessage: String){
        // setDismissable is not called here, unlike in showCopiedBanner.
        NotificationBanner(requireActivity())
            .Builder()
            .setType(NotificationBannerView.NotificationType.ERROR)
            .setMessage(errorMessage)
            .show(true)
    }

}
