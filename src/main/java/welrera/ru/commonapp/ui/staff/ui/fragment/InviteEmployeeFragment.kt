/*
 * Runs the employee invitation form: each text edit is pushed to the presenter through its update
 * methods, and every emission of the presenter's formState redraws all field errors.
 * InvitationEvent values drive the rest of the screen: the loading overlay, result banners,
 * focusing a field, and a signer bottom sheet that opens with a phone and request id. The sheet is
 * always looked up by one shared tag, and this fragment is its CodeInputListener, so the sheet's
 * callbacks return here and go on to confirmSms or submit. Birth date is set only through a date
 * picker, and the phone field gets its own prefix handling.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.AccountFormBinding
import java.util.Calendar
import java.util.Date
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationEvent
import welrera.ru.commonapp.ui.sytavel.firststep.EmployeeField
import welrera.ru.commonapp.ui.sytavel.firststep.InvitationDataValidationState
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.staff.presentation.presenter.EmployeeRegistrationPresenter
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.design.views.NotificationBannerView.NotificationType
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.timer.view.CodeInputListener
import navigation.NavigationManager
import app.ecp.InviteEmployeeViewState

/**
 * Экран приглашения сотрудника
 */
class InviteEmployeeFragment :
    MvvmFragment<InvitationEvent, InviteEmployeeViewState,
            EmployeeRegistrationPresenter>(ResIdsPrimary.fragmentEmployeeInvitation), CodeInputListener {

    /**
     * Injection runs at construction, before onViewCreated or any click handler, so injected
     * members such as navigationManager are ready when those callbacks use them.
     */
    init {
        WelreraApplication.getComponent().getInviteComponent().inject(this)
    }

    override fun getViewModelClass() = EmployeeRegistrationPresenter::class.java
    /**
     * The delegate binds to the fragment's view, so binding may only be touched while that view
     * exists, which is from onViewCreated on.
     */
    val binding by viewBinding(AccountFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPhoneField()
        bindFieldListeners()
        // The collector is tied to the view lifecycle, so it stops with the view; each emitted
        // state rewrites the error of every field at once.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.formState.collect {
                showFieldErrors(it)
            }
        }
    }

    /**
     * Input numbers map to fields as follows: fifth is name, fourth last name, eighth second name,
     * seventh position, second birth place and third email. firstInput (birth date) takes clicks
     * instead of typed text, and sixthInput (phone) is wired in setupPhoneField.
     */
    private fun bindFieldListeners() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackClick(it) }
        firstInput.setOnClickListener { onBirthDateClick(it) }
        submitButton.setOnClickListener { onSubmitClick(it) }

        fifthInput.setOnTextChangedListener { viewModel.updateName(it) }
        fourthInput.setOnTextChangedListener { viewModel.updateLastName(it) }
        eighthInput.setOnTextChangedListener { viewModel.updateSecondName(it) }
        seventhInput.setOnTextChangedListener { viewModel.updatePosition(it) }
        secondInput.setOnTextChangedListener { viewModel.updateBirthPlace(it) }
        thirdInput.setOnTextChangedListener { viewModel.updateEmail(it) }
    }

    private fun onBackClick(view: View) {
        navigationManager.goBack(this)
    }

    private fun onBirthDateClick(view: View) {
        showDatePicker(binding.firstInput)
    }

    private fun onSubmitClick(view: View) {
        viewModel.submit()
    }

    private fun showBanner(message: String, type: NotificationType) {
        NotificationBanner(requireActivity()).Builder().apply {
            setType(type)
            setMessage(message)
            setDismissable(true)
            show(true)
        }
    }

    /**
     * The watcher reports a normalized phone to the presenter on every change, and the focus
     * listener manages the "+7" prefix.
     */
    private fun setupPhoneField() = binding.sixthInput.run {
        addTextChangedListener(object : PhoneTextWatcher(this) {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every whitespace character and every "+7" occurrence is removed, for example "+7
                // 912 345" becomes "912345"; null text gives "". The presenter gets this before
                // the base watcher's onTextChanged runs.
                val removedPrefix = text?.split(Regex("\\s|\\+7"))?.joinToString("") ?: ""
                viewModel.updatePhone(removedPrefix)
                super.onTextChanged(text, start, before, count)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(text, start, count, after)
            }
        })

        // The listener passes the edit text itself as phone, so onPhoneFocusChanged reads and
        // edits the field, not the generic view.
        setOnFocusChangeListener { view, hasFocus -> onPhoneFocusChanged(this, view, hasFocus) }
    }

    /**
     * Leaving the field resets it when it is empty or holds just "+7", so the prefix is not left
     * behind.
     */
    private fun onPhoneFocusChanged(phone: TextInputEditText, view: View, focused: Boolean) {
        if (!focused && (phone.text.isNullOrEmpty() || phone.text.toString() == "+7")) {
            phone.setText("")
            phone.clearFocus()
            return
        }
        // On gaining focus with an empty field, "+7" is inserted and the cursor is placed at index
        // 2, after the prefix.
        if (focused && phone.text.isNullOrEmpty()) {
            phone.setText("+7")
            phone.setSelection("+7".length)
        }
    }

    /**
     * Success and failure both hide the loader, show a banner, navigate back and dismiss any open
     * signer sheet; only the banner text and type differ.
     */
    private fun onInviteResult(isSuccessful: Boolean) {
        setLoading(false)
        if (isSuccessful) {
            val message = getString(ResourceIds2.inviteSuccess)
            showBanner(message, NotificationBannerView.NotificationType.SUCCESS)
        } else {
            val message = getString(ResourceIds2.inviteFailure)
            showBanner(message, NotificationBannerView.NotificationType.ERROR)
        }
        navigationManager.goBack(this)
        dismissSignerSheet()
    }

    /**
     * For each field the empty check is tested before the invalid check, so an empty field shows
     * only the empty message. A null state, or a state with no flags set, clears every error.
     * Second name and position have only an invalid check, and birth date has only an empty check.
     */
    private fun showFieldErrors(state: InvitationDataValidationState?) = with(binding) {
        fifthInputLayout.error = when {
            state?.isEmptyEmployeeName == true -> resources.getString(ResourceIds2.emptyNameError)
            state?.isNotValidEmployeeName == true -> resources.getString(ResourceIds2.invalidValueError)
            else -> null
        }
        fourthInputLayout.error = when {
            state?.isEmptyEmployeeLastName == true -> resources.getString(ResourceIds2.emptyLastNameError)
            state?.isNotValidEmployeeLastName == true -> resources.getString(ResourceIds2.invalidValueError)
            else -> null
        }
        eighthInputLayout.error = when {
            state?.isNotValidEmployeeSecondName == true -> resources.getString(ResourceIds2.invalidValueError)
            else -> null
        }
        seventhInputLayout.error = when {
            state?.isNotValidEmployeePosition == true -> resources.getString(ResourceIds2.invalidValueError)
            else -> null
        }
        firstInputLayout.error = when {
            state?.isEmptyEmployeeBirthDate == true -> resources.getString(ResourceIds2.emptyBirthDateError)
            else -> null
        }
        secondInputLayout.error = when {
            state?.isEmptyEmployeeBirthPlace == true -> resources.getString(ResourceIds2.emptyBirthPlaceError)
            state?.isNotValidEmployeeBirthPlace == true -> resources.getString(ResourceIds2.invalidBirthPlaceError)
            else -> null
        }
        sixthInputLayout.error = when {
            state?.isEmptyEmployeePhone == true -> resources.getString(ResourceIds2.emptyPhoneError)
            state?.isNotValidEmployeePhone == true -> resources.getString(ResourceIds2.invalidPhoneError)
            else -> null
        }
        thirdInputLayout.error = when {
            state?.isEmptyEmployeeEmail == true -> resources.getString(ResourceIds2.emptyEmailError)
            state?.isNotValidEmployeeEmail == true -> resources.getString(ResourceIds2.invalidEmailError)
            else -> null
        }
    }

    private fun setLoading(isLoading: Boolean) = binding.loadingView.run {
        visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The target offset comes from the scroll view's own height: birth fields scroll to half of it
     * and phone and email to all of it, so a height of 1200 gives 600 or 1200. Other fields scroll
     * to 0.
     */
    private fun scrollToField(type: EmployeeField) = binding.scrollView.run {
        val point = when (type) {
            EmployeeField.BIRTH_DATE,
            EmployeeField.BIRTH_PLACE -> height / 2

            EmployeeField.PHONE,
            EmployeeField.EMAIL -> height
            else -> 0
        }

        // Posting defers the scroll until the view's pending work on the main queue has run.
        post { smoothScrollTo(0, point) }
    }

    private fun focusField(type: EmployeeField) {
        when (type) {
            EmployeeField.LASTNAME -> {
                scrollToField(EmployeeField.LASTNAME)
                binding.fourthInput.requestFocus()
            }

            EmployeeField.NAME -> {
                scrollToField(EmployeeField.NAME)
                binding.fifthInput.requestFocus()
            }

            // Second name and position only request focus and do not scroll.
            EmployeeField.SECOND_NAME -> binding.eighthInput.requestFocus()
            EmployeeField.POSITION -> binding.seventhInput.requestFocus()

            EmployeeField.BIRTH_DATE -> {
                scrollToField(EmployeeField.BIRTH_DATE)
                binding.firstInput.requestFocus()
            }

            EmployeeField.BIRTH_PLACE -> {
                scrollToField(EmployeeField.BIRTH_PLACE)
                binding.secondInput.requestFocus()
            }

            EmployeeField.PHONE -> {
                scrollToField(EmployeeField.PHONE)
                binding.sixthInput.requestFocus()
            }

            EmployeeField.EMAIL -> {
                scrollToField(EmployeeField.EMAIL)
                binding.thirdInput.requestFocus()
            }
            else -> {
            }
        }
    }

    /**
     * The picker opens on today's date.
     */
    private fun showDatePicker(target: TextInputEditText) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            requireContext(),
            app.resources.ResIdsTextual.datePickerTheme,
            { _, year, month, dayOfMonth ->
                onDateSet(target, year, month, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // maxDate is the current time, so no future birth date can be picked.
            datePicker.maxDate = Date().time
        }.show()
    }

    private fun onDateSet(
        target: TextInputEditText,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        // DatePicker months are zero-based. Picking 2 March 1990 delivers month 2, so month is 3,
        // the presenter gets "1990-03-02T00:00:00" and the field shows "02.03.1990".
        val month = monthOfYear + 1
        val isoDate = "%04d-%02d-%02dT00:00:00".format(year, month, dayOfMonth)
        target.setText("%02d.%02d.%04d".format(dayOfMonth, month, year))
        viewModel.updateBirthDate(isoDate)
    }

    /**
     * This tag must match the lookups in dismissSignerSheet and findSignerSheet, or the sheet
     * cannot be found again.
     */
    private fun showSignerSheet(phone: String, requestId: String) {
        val signerFragment = SignerBottomSheetFragment.newInstance(phone, requestId)
        // Registering this fragment as listener routes onDataSubmitted and onCodeEntered back
        // here.
        signerFragment.setListener(this)
        signerFragment.show(childFragmentManager, "SignerEmployeeBottomSheetFragment")
    }

    private fun dismissSignerSheet() {
        val sheet = childFragmentManager
            .findFragmentByTag("SignerEmployeeBottomSheetFragment") as? SignerBottomSheetFragment
        sheet?.dismiss()
    }

    /**
     * The base class handles the event first; events not listed here are ignored.
     */
    override fun onEvent(event: InvitationEvent) {
        super.onEvent(event)
        when (event) {
            InvitationEvent.Loading -> setLoading(true)
            InvitationEvent.InvitationConfirmingSucceed -> onInviteResult(true)
            // Validation failure only hides the loader. Errors appear through formState, and focus
            // moves through InvitationFieldFocus.
            InvitationEvent.EmployeeInvitationValidationFailed -> {
                setLoading(false)
            }

            is InvitationEvent.InvitationFailed -> {
                setLoading(false)
                // A null errorMessage falls back to the fixed text "Ошибка".
                showBanner(
                    event.errorMessage ?: "Ошибка",
                    NotificationType.ERROR
                )
            }

            InvitationEvent.InvitationConfirmingFailed -> {
                onInviteResult(false)
            }

            is InvitationEvent.InvitationSuccessSmsShowing -> {
                // The loader is hidden before the sheet opens so it does not cover it.
                setLoading(false)
                showSignerSheet(event.phone, event.requestId)
            }

            is InvitationEvent.InvitationSMSCodeWrong -> {
                // If no sheet is showing, signer is null and the wrong-code event has no effect.
                // Once the attempts are exceeded the sheet switches to its resend state; otherwise
                // only the entered code is cleared.
                val signer = findSignerSheet()
                if (event.attemptsEnterCodeExceed) {
                    signer?.showResendState()
                } else {
                    signer?.clearCode()
                }
            }

            is InvitationEvent.InvitationFieldFocus -> {
                focusField(event.fieldType)
            }
            else -> {}
        }
    }

    override fun onDataSubmitted(signature: String?, type: String?) {
        // A null signature is sent as an empty string.
        viewModel.confirmSms(signature ?: "")
    }

    override fun onPhoneEntered(phone: String) {}
    /**
     * An entered code closes the sheet and repeats the same submit that the submit button
     * triggers.
     */
    override fun onCodeEntered(code: String) {
        dismissSignerSheet()
        viewModel.submit()
    }

    override fun onCodeError(code: String) {}

    private fun findSignerSheet(): SignerBottomSheetFragment? =
        childFragmentManager.findFragmentByTag(
            "SignerEmployeeBottomSheetFragment"
        ) as? SignerBottomSheetFragment

    companion object
}
