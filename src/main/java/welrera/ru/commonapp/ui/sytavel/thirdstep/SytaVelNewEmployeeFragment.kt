/*
 * Drives the form for adding a new employee. The name, phone and e-mail fields and the consent
 * checkbox push each change into EmployeeViewModel, and the action button asks it to submit. The
 * view model answers in two ways. Through validationState it sets or clears the error text under
 * each field. Through events, a successful creation hands the new id back to the caller as a
 * fragment result and closes the screen, while a failure shows an error banner. setLoading locks
 * and unlocks the controls around these events, and the phone field keeps a +7 prefix while edited
 * but passes the number on without spaces or that prefix.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.resources.ResIdsPrimary
import res.StringIds
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class SytaVelNewEmployeeFragment : MvvmFragment<EmployeeEvent, SytaVelNewEmployeeState, EmployeeViewModel>(
    layout = ResIdsPrimary.fragment_new_employe_module_pay,
) {
    /**
     * The binding comes from NewEmployeeBindingProvider, which calls requireView, so read it only
     * while the fragment's view exists.
     */
    private val binding by viewBinding(
        NewEmployeeBindingProvider(),
        emptyVbCallback(),
    )
    override fun getViewModelClass(): Class<EmployeeViewModel> = EmployeeViewModel::class.java
    /**
     * Assigned in setupPhoneInput on each view creation and attached to the phone field there.
     */
    private var phoneWatcher: PhoneTextWatcher? = null
    private var stateValue: String? = null

    override fun onPrepare() {
        // Hands this fragment to the application's third-step component for dependency injection.
        AppInjector.component().thirdStepComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPhoneInput()

        // Tapping the toolbar closes the screen without setting any fragment result, so the caller
        // gets no employee id.
        binding.toolbar.setOnClickListener { navigationManager.close(this) }

        with(binding.summaryInclude.emailEmployeeTextInputEditText) {
            setOnTextChangedListener { viewModel.setEmail(it) }
        }

        with(binding.summaryInclude.nameEmployeeTextInputEditText) {
            setOnTextChangedListener { viewModel.setName(it) }
        }

        // Submitting only asks the view model; the outcome arrives later as a BackToThirdStep or
        // FailedEmployeeCreation event.
        binding.actionButton.setOnClickListener { viewModel.submitEmployee() }

        binding.summaryInclude.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreed(isChecked)
        }

        // Observed with the view lifecycle, so updates stop once the view, and with it the
        // binding, is destroyed.
        viewModel.validationState.observe(viewLifecycleOwner) {
            showValidation(it)
        }
    }

    override fun onEvent(event: EmployeeEvent) {
        super.onEvent(event)
        when (event) {
            is EmployeeEvent.BackToThirdStep -> {
                // Loading is switched off before the result is set and the screen closes.
                setLoading(false)
                returnResult(event.id)
            }
            is EmployeeEvent.FailedEmployeeCreation -> {
                setLoading(false)
                showErrorBanner(event.errorMessage)
            }
            is EmployeeEvent.Closed -> {
                // Closed locks the whole form; in this fragment only BackToThirdStep and
                // FailedEmployeeCreation unlock it again.
                setLoading(true)
            }
            else -> {}
        }
    }

    override fun onState(state: SytaVelNewEmployeeState) {
        super.onState(state)
        stateValue = state.id
    }

    private fun setupPhoneInput() {
        val phoneInput = binding.summaryInclude.phoneEditText

        // The callback rebuilds the number from the field text. It splits on any whitespace or the
        // literal +7 and joins the pieces, so "+7 912 345 67 89" becomes "9123456789". A null text
        // becomes an empty string.
        phoneWatcher = PhoneTextWatcher(phoneInput) {
            val inputText = phoneInput.text
            // Strip spaces and the +7 prefix before handing the number to the view model
            val formattedPhoneNumber = inputText
                ?.split("\\s|\\+7".toRegex())
                ?.joinToString("")
                .orEmpty()

            viewModel.setPhone(formattedPhoneNumber)
        }

        phoneInput.addTextChangedListener(phoneWatcher)

        // Prefill the country code on focus and clear the field when it is left empty
        phoneInput.setOnFocusChangeListener { _, focused ->
            if (!focused && (phoneInput.text.isNullOrEmpty() || phoneInput.text.toString() == "+7")) {
                // A field holding nothing or only the +7 prefix counts as empty, so leaving it
                // removes the prefix instead of keeping it as input.
                phoneInput.setText("")
                phoneInput.clearFocus()
                return@setOnFocusChangeListener
            }
            if (focused && phoneInput.text.isNullOrEmpty()) {
                phoneInput.setText("+7")
                // Index 2 puts the caret right after the two-character prefix.
                phoneInput.setSelection(2)
            }
        }
    }

    /**
     * A null state clears every field error and brings back the phone helper text.
     */
    private fun showValidation(inputErrorState: EmployeeFormErrors?) {
        showNameError(inputErrorState)
        showPhoneError(inputErrorState)
        showEmailError(inputErrorState)
    }

    private fun showEmailError(inputErrorState: EmployeeFormErrors?) {
        with(binding.summaryInclude.emailLayout) {
            // When both flags are set, the empty-email message wins over the incorrect-email one.
            error = when {
                inputErrorState?.isEmptyEmail == true -> {
                    this.resources.getString(StringIds.error_empty_email)
                }
                inputErrorState?.isIncorrectEmail == true -> {
                    this.resources.getString(StringIds.error_incorrect_email)
                }
                else -> null
            }
        }
    }

    private fun showNameError(inputErrorState: EmployeeFormErrors?) {
        with(binding.summaryInclude.nameLayout) {
            error = when {
                inputErrorState?.isEmptyName == true -> {
                    this.resources.getString(StringIds.error_empty_name)
                }
                else -> null
            }
        }
    }

    private fun showPhoneError(inputErrorState: EmployeeFormErrors?) {
        with(binding.summaryInclude.phoneLayout) {
            // Error and helper text are never shown together: either phone error clears the
            // helper, and no error restores it.
            when {
                inputErrorState?.isEmptyPhoneNumber == true -> {
                    error = this@SytaVelNewEmployeeFragment.resources.getString(StringIds.error_empty_phone)
                    helperText = null
                }
                inputErrorState?.isIncorrectPhoneNumber == true -> {
                    error = this@SytaVelNewEmployeeFragment.resources.getString(StringIds.error_incorrect_phone)
                    helperText = null
                }
                else -> {
                    error = null
                    helperText = this@SytaVelNewEmployeeFragment.resources.getString(StringIds.phone_helper_text)
                }
            }
        }
    }

    /**
     * The action button, toolbar, inputs and checkbox are disabled together, so nothing can be
     * edited, resubmitted or closed while loading. The loading view follows the same flag through
     * visibleOr.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.actionButton.isEnabled = !isLoading
        binding.loadingView.visibility = isLoading.visibleOr()
        binding.toolbar.isEnabled = !isLoading
        binding.summaryInclude.nameLayout.isEnabled = !isLoading
        binding.summaryInclude.phoneLayout.isEnabled = !isLoading
        binding.summaryInclude.emailLayout.isEnabled = !isLoading
        binding.summaryInclude.consentCheckBox.isEnabled = !isLoading
    }

    private fun returnResult(id: String) {
        // Both the request key and the bundle key must match what the listening fragment uses to
        // read the new employee id.
        setFragmentResult(
            "REQUEST_NEW_EMPLOYEE",
            bundleOf("RESULT_NEW_EMPLOYEE" to id)
        )
        // Closing comes after the result is set, so the result is already stored when this screen
        // leaves.
        navigationManager.close(this)
    }

    private fun showErrorBanner(message: String) {
        NotificationBanner(requireActivity()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(message)
            show(true)
        }
    }
}
