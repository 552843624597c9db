/*
 * Hosts the form for adding a client, with a list of retail points to check, email, name and phone
 * inputs, an email switch and a submit button. Each input change and point check is passed
 * straight to SytaVelNewClientViewModel, which holds the form data. Results come back on three
 * paths. View state carries the retail points to the adapter. One-off NewClientEvent values drive
 * the loading overlays, closing the screen and an error banner. A validation LiveData sets error
 * texts on the input layouts.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.newClient

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.payment.points.SytaVelPointAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentModulePayNewClientBinding
import welrera.ru.commonapp.ui.sytavel.thirdstep.EmployeeFormErrors
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView

class SytaVelNewClientFragment :
    MvvmFragment<NewClientEvent, SytaVelNewClientViewState, SytaVelNewClientViewModel>(
        layout = R.layout.list_screen_4
    ) {

    val binding by viewBinding(FragmentModulePayNewClientBinding::bind)

    /**
     * Created in setupAdapter and read by submitProducts, so state must not reach this fragment
     * before setupAdapter has run.
     */
    private lateinit var payProductsPointEmployeeAdapter: SytaVelPointAdapter
    /**
     * Held for the view's lifetime; its callback turns the formatted phone text into the bare
     * number sent to the view model.
     */
    private lateinit var phoneWatcher: PhoneTextWatcher

    override fun getViewModelClass(): Class<SytaVelNewClientViewModel> = SytaVelNewClientViewModel::class.java

    /**
     * Injects this fragment's dependencies from the application component's expense service
     * subcomponent.
     */
    override fun onPrepare() {
        WelreraApplication.component()
            .expenseServiceComponent()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before loadRetailPoints so that the adapter already exists when resulting state is
        // passed to submitProducts.
        setupAdapter()
        viewModel.loadRetailPoints()
        setupPhoneField()
        bindListeners()
        // Validation arrives over its own LiveData, tied to the view lifecycle and separate from
        // onState and onEvent.
        observeViewModel()
    }

    override fun onState(state: SytaVelNewClientViewState) {
        submitProducts(state)
    }

    override fun onEvent(event: NewClientEvent) {
        super.onEvent(event)
        when (event) {
            is NewClientEvent.LoadingEvent -> {
                // The overlay colour is applied to the loading stub each time it is shown,
                // covering the form underneath.
                binding.loadingStub.show()
                binding.loadingStub.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_overlay))
            }
            is NewClientEvent.LoadingHiddenEvent -> binding.loadingStub.hide()
            is NewClientEvent.SaveChangesLoadingEvent -> binding.loadingSaveChangesStub.show()
            is NewClientEvent.CloseScreenEvent -> activity?.onBackPressed()
            is NewClientEvent.ErrorNewEmployeeEvent -> {
                // A failed save hides the save-progress overlay before the banner appears, so the
                // form can be used and submitted again.
                binding.loadingSaveChangesStub.hide()
                showErrorBanner(event.errorMessage)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getValidation().observe(viewLifecycleOwner) {
            applyValidation(it)
        }
    }

    private fun bindListeners() {
        // The toolbar goes back through navigationManager, while CloseScreenEvent goes back
        // through the activity.
        binding.toolbar.setOnClickListener { navigationManager.back(this) }
        binding.emptyState.emailEmployeeTextInputEditText.setOnTextChangedListener {
            viewModel.onEmailChanged(it.toString())
        }
        binding.emptyState.nameEmployeeTextInputEditText.setOnTextChangedListener {
            viewModel.onNameChanged(it.toString())
        }
        binding.emptyState.sendAuthCodeEmailSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSendAuthCodeEmailChanged(isChecked)
        }
        // The retry button submits the form; everything entered so far is already in the view
        // model through the listeners above.
        binding.retryButton.setOnClickListener {
            viewModel.submitNewClient()
        }

    }

    private fun setupAdapter() {
        // Each check toggle on a retail point row is reported with the item and its new checked
        // state.
        payProductsPointEmployeeAdapter = SytaVelPointAdapter ( onClickListener = { item, isChecked ->
            viewModel.onPointChecked(item, isChecked)
        })
        binding.list.adapter = payProductsPointEmployeeAdapter
    }

    private fun setupPhoneField() {
        val phoneInput = binding.emptyState.phoneEmployeeTextInputEditText
        phoneWatcher = PhoneTextWatcher(phoneInput) {
            // Strip spaces and the "+7" prefix before passing the number on
            val value = binding.emptyState.phoneEmployeeTextInputEditText.text
                ?.split("\\s|\\+7".toRegex())?.joinToString(separator = "") ?: ""
            viewModel.onPhoneChanged(value)
        }

        phoneInput.addTextChangedListener(phoneWatcher)
        // Together these branches keep the "+7" prefix only while the field is focused or holds
        // digits.
        phoneInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // A field left holding just "+7" is cleared when focus is lost, so the prefix does
                // not stay.
                if (phoneInput.text.isNullOrEmpty() || phoneInput.text.toString() == "+7") {
                    phoneInput.setText("")
                    phoneInput.clearFocus()
                }
            }
            // On entering an empty field the prefix is inserted and the caret is placed at index
            // 2, right after it, so typing continues past the prefix.
            if (hasFocus && phoneInput.text.isNullOrEmpty()) {
                phoneInput.setText("+7")
                phoneInput.setSelection(2)
            }
        }
    }

    private fun submitProducts(state: SytaVelNewClientViewState) {
        // Null data leaves the list's current items unchanged.
        state.data?.let { payProductsPointEmployeeAdapter.setItems(it) }
    }

    /**
     * A null errors object falls through to every else branch, which clears all three fields'
     * errors.
     */
    private fun applyValidation(v: EmployeeFormErrors?) {
        showEmailError(v)
        showPhoneError(v)
        showNameError(v)
    }

    /**
     * Sets the email layout's error, with the empty-email flag taking priority over the
     * incorrect-email flag; otherwise the error is cleared.
     */
    private fun showNameError(v: EmployeeFormErrors?) {
        with(binding) {
            when {
                v?.isEmptyEmail == true -> {
                    emptyState.emailEmployeeTextInputLayout.error = resources.getString(R.string.empty_name_employee_error)
                }
                v?.isIncorrectEmail == true -> {
                    emptyState.emailEmployeeTextInputLayout.error = resources.getString(R.string.incorrect_email_employee_error)
                }
                else -> emptyState.emailEmployeeTextInputLayout.error = null
            }
        }
    }

    /**
     * Sets the name layout's error from the empty-name flag; otherwise it clears that error.
     */
    private fun showEmailError(v: EmployeeFormErrors?) {
        with(binding) {
            when {
                v?.isEmptyName == true -> {
                    emptyState.nameEmployeeTextInputLayout.error = resources.getString(R.string.empty_employee_error_error)
                }
                else -> emptyState.nameEmployeeTextInputLayout.error = null
            }
        }
    }

    /**
     * The phone layout shows either an error or the helper text, never both, and empty-number
     * takes priority over incorrect-number.
     */
    private fun showPhoneError(v: EmployeeFormErrors?) {
        with(binding) {
            when {
                v?.isEmptyPhoneNumber == true -> {
                    emptyState.phoneEmployeeTextInputLayout.error =
                        resources.getString(R.string.empty_phone_number_employee_error)
                    emptyState.phoneEmployeeTextInputLayout.helperText = null
                }
                v?.isIncorrectPhoneNumber == true -> {
                    emptyState.phoneEmployeeTextInputLayout.error =
                        resources.getString(R.string.incorrect_phone_number_employee_error)
                    emptyState.phoneEmployeeTextInputLayout.helperText = null
                }

                else -> {
                    emptyState.phoneEmployeeTextInputLayout.error = null
                    emptyState.phoneEmployeeTextInputLayout.helperText = resources.getString(R.string.empty_data)
                }
            }
        }
    }

    /**
     * Builds an error-type banner over the hosting activity with the given message and calls
     * show(true) in the same builder block.
     */
    private fun showErrorBanner(message: String) {
        NotificationBanner(requireActivity())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(message)
                show(true)
            }
    }

}
