/*
 * Address entry screen with suggestions. Edits are debounced by 500 ms and sent to
 * viewModel.searchAddress; the results come back as AddressState through stateData, and
 * renderState updates the hint, the progress bar and the suggestion list. Tapping a suggestion
 * fills the field, and confirming hands the raw text to selectAddress and navigates back. Input
 * passes through a character filter and a 140-character length filter, and the submit button is
 * enabled only while the trimmed text is non-empty. setupViews must run before the filters are
 * assigned, because it initialises the lateinit filter fields.
 */
package welrera.ru.commonapp.ui.sytavel.firststep.getText

import app.address.ui.AddressAdapter
import app.address.state.AddressState
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.FragmentEnterTextValueBinding
import welrera.ru.commonapp.ui.DebouncedTextWatcher
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import component.SytaVelComponent
import welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel
import welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterTextParams
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import app.di2.ComponentRegistry

class SytaVelEnterTextValueFragment :
    MvvmFragment<StatementSigningState, SytaVelEvmeRenRegistrationViewState, AddressSearchViewModel>(
        R.layout.fragment_enter_text_value
    ) {

    private val binding by viewBinding(FragmentEnterTextValueBinding::bind)
    override fun getViewModelClass() = AddressSearchViewModel::class.java
    /**
     * Assigned in setupViews; using either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var charsInputFilter: InputFilter
    private lateinit var lengthInputFilter: InputFilter

    private val addressAdapter = AddressAdapter()

    /**
     * Anchored at both ends with +, so the whole inserted chunk must consist of at least one
     * character from the listed ranges.
     */
    private val charsPattern = "^[\\x20-\\x7F\u0430-\u044F\u0451\u0410-\u042F\u0401]+\$"

    private fun onNavigationClick(v: View) {
        binding.text.hideKeyboard()
        navigationManager.navigateBack(this)
    }

    private fun renderState(state: AddressState) {

        when (state) {
            is AddressState.Hidden -> {
                if (addressAdapter.isEmpty()) {
                    binding.progressBarLoadingAddress.hide()
                } else {
                    binding.progressBarLoadingAddress.show()
                }
            }
            is AddressState.Loading -> {
                binding.hint.setText(R.string.modul_pay_address_not_found)
                binding.progressBarLoadingAddress.hide()
            }

            is AddressState.ShowAddress -> {
                binding.hint.setText(R.string.modul_pay_address_select)
                binding.progressBarLoadingAddress.hide()
                // The suggestions are submitted first, and the two checks below can then override
                // the hint or clear the list.
                addressAdapter.submitAddresses(state.address)
                if (state.address.isEmpty()) {
                    binding.hint.setText(R.string.modul_pay_address_not_found)
                    binding.progressBarLoadingAddress.hide()
                }
                // If the only suggestion equals the typed text exactly, the list is cleared and
                // the entry hint is shown. For example, typing "Main St 1" with the result ["Main
                // St 1"] leaves no suggestions.
                if (state.address.size == 1 && state.address[0] == binding.text.text.toString()) {
                    binding.hint.setText(R.string.modul_pay_address_enter_hint)
                    binding.progressBarLoadingAddress.hide()
                    addressAdapter.clear()
                }
            }

            is AddressState.Empty -> {
                binding.hint.setText(R.string.modul_pay_address_enter_hint)
                binding.progressBarLoadingAddress.hide()
                addressAdapter.clear()
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setTitle(R.string.modul_pay_address_title)
        binding.text.setHint(R.string.modul_pay_address_input_hint)
        binding.hint.setText(R.string.modul_pay_address_enter_hint)


        binding.list.adapter = addressAdapter
        observeState()
        setupTextWatcher()
        observeSuggestions()
        setupTouchListener()

        val charsError = getString(R.string.modul_pay_address_invalid_chars)
        charsInputFilter = createCharsFilter(charsError)
        // Caps the field at 140 characters in total, including text set in code.
        lengthInputFilter = InputFilter.LengthFilter(140)
        binding.submitButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        // The untrimmed field text is passed on; the trim applies only to enabling the button.
        viewModel.selectAddress(binding.text.text.toString())
        binding.text.hideKeyboard()
        navigationManager.navigateBack(this)
    }

    private fun observeSuggestions() {
        addressAdapter.setOnItemClickListener {
            // setText runs through the input filters and text watchers, so a chosen suggestion
            // also triggers a new debounced search; the cursor is then moved to the end.
            binding.text.setText(it)
            binding.text.setSelection(binding.text.length())
        }
    }

    private fun observeState() {
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun createCharsFilter(
        errorText: String
    ): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterChars(errorText, source, start, end, dest, dstart, dend)
    }

    // Drops input with characters outside the allowed set and shows the error on the field
    private fun filterChars(
        errorText: String,
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence =
        if (source.matches(Regex(charsPattern))) {
            // Returning the source unchanged accepts the insertion as typed.
            source
        } else {
            // A deletion has an empty source, which also fails the pattern; it returns "" with no
            // error, so deleting still works.
            if (source.isNotEmpty()) {
                focusInput()
                binding.text.error = errorText
            }
            ""
        }

    private fun focusInput() {
        // Clearing focus and requesting it again brings the field back into focus before the error
        // is set on it.
        binding.text.clearFocus()
        binding.text.requestFocus()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.list.setOnTouchListener(::onTouch)
    }

    private fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.performClick()
        view?.hideKeyboard()
        // Returning false leaves the event to the list, so scrolling and item clicks still work.
        return false
    }

    private fun setupTextWatcher() {
        // Only the text that stays unchanged for 500 ms reaches searchAddress.
        val textWatcher = object : DebouncedTextWatcher(this) {
            override fun onTextDebounced(editable: String) =
                viewModel.searchAddress(editable)
        }.debounce(500L)

        binding.text.addTextChangedListener(textWatcher)
    }

    override fun onPrepare() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${SytaVelComponent::class.java.name} not registered")
        (registry.getComponent(factory) as SytaVelComponent).injectEnterTextValue(this)
    }

    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        val name = SytaVelComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${SytaVelComponent::class.java.name} not registered")
        registry.releaseComponent(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Starts with an empty query, before any text has been entered.
        viewModel.searchAddress("")
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // This must come after setupViews, because the two filters are created there.
        binding.text.filters = arrayOf(charsInputFilter, lengthInputFilter)
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text keeps the button disabled; for example, "  " trims to
                // empty.
                binding.submitButton.isEnabled = !s?.trim().isNullOrEmpty()
            }
        })
        // The button starts disabled because the watcher fires only on later edits.
        binding.submitButton.isEnabled = false

        // Arguments are optional. If present, they must be SytaVelEnterTextParams, or the cast
        // throws. The prefilled text goes through the filters installed above, so it is cut to 140
        // characters, or dropped if it contains a disallowed character.
        arguments?.getSerializable("MODUL_PAY_ENTER_TEXT_PARAMS")?.let { args ->
            val params = args as SytaVelEnterTextParams
            binding.text.setText(params.text)
            binding.submitButton.isEnabled = !binding.text.text?.trim().isNullOrEmpty()
        }

        binding.text.showKeyboardAndSelect(2)
        observeSuggestions()
    }

    companion object {

        fun createArgs(params: SytaVelEnterTextParams?): Bundle {
            // A null params still puts the key into the bundle, but getSerializable then returns
            // null and the prefill block is skipped.
            return bundleOf("MODUL_PAY_ENTER_TEXT_PARAMS" to params)
        }
    }
}
