/*
 * Form screen where the user enters a contract number, a date and an amount, and picks a loan
 * type, for a transfer. Input flows through text watchers and click listeners into
 * TransferRequisitesPresenter. The presenter keeps the values and calls back into this view to
 * fill fields, show errors, enable the submit button or open a date picker. Starting values come
 * from a serialized TransferRequisites in the arguments, and the loan type arrives as a fragment
 * result from another screen. The finished TransferRequisites is sent back as a fragment result
 * before the screen closes.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.MoneyFormBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.loan.LoanTypeActivityResult
import welrera.ru.baseComponent.BaseFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResIdsTextual
import app.resources.ResourceIds
import app.resources.ResourceIds2
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication

class TransferRequisitesFragment : BaseFragment, RequisiteView {
    /**
     * Binds through requireView(), so binding can be used only while the fragment has a view.
     */
    private val binding by viewBinding({ fragment: Fragment -> MoneyFormBinding.bind(fragment.requireView()) })
    /**
     * Read once on first access. API 33 and later use the typed getSerializable, older versions
     * cast with as?, so missing arguments or a different type give null.
     */
    private val param: TransferRequisites? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_PARAM", TransferRequisites::class.java)
            } else {
                it.getSerializable("ARG_PARAM") as? TransferRequisites
            }
        }
    }
    /**
     * Filled by the component in onPreCreate; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var navigationManager: NavigationManager
        @Inject set

    @InjectPresenter
    lateinit var presenter: TransferRequisitesPresenter

    constructor() : super(ResIdsPrimary.fragmentTransferRequisites)

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        registerLoanTypeListener()
        binding.secondaryInputLayout.editText?.addTextChangedListener(contractNumberWatcher)
        // On the keyboard's Next action the date field is clicked, which makes the presenter open
        // the date picker. Returning true consumes the action, and any other action keeps its
        // default handling.
        binding.secondaryInputLayout.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.textInputEditText.performClick()
                true
            } else {
                false
            }
        }
        binding.textInputEditText.addTextChangedListener(dateWatcher)
        binding.moneyEditText.addTextChangedListener(amountWatcher)
        // Opens the loan type chooser; its answer comes back through the listener set in
        // registerLoanTypeListener.
        binding.textView.setOnClickListener {
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.sourceOf(this),
                    ResourceIds.loanTypeChooser
                )
            )
        }
        binding.moneyFormButton.setOnClickListener {
            presenter.onSubmitClicked()
        }
        binding.textInputEditText.setOnClickListener {
            presenter.onDateFieldClicked()
        }
        // The screen starts with focus on the contract-number field.
        binding.secondaryInputLayout.requestFocus()
    }

    override fun showAmount(amount: Double) {
        // The watcher is detached while the value is set from code, so the presenter is not called
        // back with the value it just sent. The date and contract fields use the same pattern.
        binding.moneyEditText.removeTextChangedListener(amountWatcher)
        binding.moneyEditText.numericValue = amount
        binding.moneyEditText.addTextChangedListener(amountWatcher)
    }

    /**
     * Puts the text into textInputEditText, the field whose watcher reports changes to the
     * presenter as the date.
     */
    override fun showContractNumber(date: String) {

        binding.textInputEditText.removeTextChangedListener(dateWatcher)
        binding.textInputEditText.setText(date)
        binding.textInputEditText.addTextChangedListener(dateWatcher)
    }

    /**
     * Moves focus to amountInput.
     */
    override fun focusAmount() {
        binding.moneyEditText.requestFocus()
    }

    override fun showAmountError(errorTextResource: Int?) {
        // The error goes on textInputLayout, and null clears it; the presenter uses this for date
        // errors.
        binding.textInputLayout.error = errorTextResource?.let { getString(it) }
    }

    override fun finishWithResult(requisites: TransferRequisites) {
        // The result is delivered under REQUEST_REQUISITES before the screen closes.
        setFragmentResult("REQUEST_REQUISITES", bundleOf("RESULT_REQUISITES" to requisites))
        requireActivity().onBackPressed()
    }

    override fun setPercentageVisible(withPercentage: Boolean) {
        // The title shows whether the chosen loan type has a percentage.
        val titleRes = if (withPercentage) ResourceIds2.loanTypeWithPercentage else ResourceIds2.loanTypeWithoutPercentage
        binding.textView.setText(titleRes)
    }

    override fun showDatePicker(selectedDate: Calendar) {
        // Opens at selectedDate; the picked day goes to presenter.onDatePicked with a zero-based
        // month.
        DatePickerDialog(
            requireContext(),
            ResIdsTextual.datePickerTheme,
            { _, year, month, day ->
                presenter.onDatePicked(year, month, day)
            },
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
            .apply {
                // The maximum is the current time, so days after today cannot be picked.
                datePicker.maxDate = Date().time
                show()
            }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.moneyFormButton.isEnabled = enabled
    }

    override fun showContractDate(contractNumber: String) {
        // Writes into secondaryInputLayout's field, which contractNumberWatcher reports as the
        // contract number. ?.also does nothing if the layout has no EditText.
        binding.secondaryInputLayout.editText?.also {
            it.removeTextChangedListener(contractNumberWatcher)
            it.setText(contractNumber)
            it.addTextChangedListener(contractNumberWatcher)
        }
    }

    override fun showContractNumberError(errorTextResource: Int?) {
        // Shown on secondaryInputLayout; null clears it.
        binding.secondaryInputLayout.error = errorTextResource?.let { getString(it) }
    }

    override fun showContractDateError(errorTextResource: Int?) {
        // The presenter sends amount errors here, and they appear on moneyInputLayout.
        binding.moneyInputLayout.error = errorTextResource?.let { getString(it) }
    }

    @ProvidePresenter
    fun createPresenter(): TransferRequisitesPresenter {
        // The presenter is built from the arguments, which may be null.
        return TransferRequisitesPresenter(param)
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.title = getString(ResourceIds2.transferRequisitesTitle)
    }

    private fun registerLoanTypeListener() {
        // A missing or mistyped bundle entry yields null, which the presenter ignores.
        setFragmentResultListener("REQUEST_LOAN_TYPE_CHOOSER") { _, bundle ->
            val result =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        "RESULT_LOAN_TYPE_CHOOSER",
                        LoanTypeActivityResult::class.java
                    )
                } else {
                    bundle.getSerializable("RESULT_LOAN_TYPE_CHOOSER") as? LoanTypeActivityResult
                }
            presenter.onLoanTypeChosen(result)
        }
    }

    /**
     * Only onTextChanged is used; every edit sends the full current text, with null turned into an
     * empty string.
     */
    private val contractNumberWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onContractNumberChanged(s?.toString().orEmpty())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * Sends the full text of the date field on every edit, so typed dates reach the presenter as
     * well as picked ones.
     */
    private val dateWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onDateChanged(s?.toString().orEmpty())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    private val amountWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The value is read from moneyEditText's parsed number, not from s. Null becomes 0.0,
            // which the presenter treats as no amount.
            val amount = binding.moneyEditText.getNumericValue()
            presenter.onAmountChanged(amount ?: 0.0)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    companion object {
        /**
         * Builds the bundle that param reads. When requisites is null, the presenter starts with
         * empty fields and no amount.
         */
        fun createArguments(requisites: TransferRequisites?): Bundle {
            return bundleOf("ARG_PARAM" to requisites)
        }
    }
}
