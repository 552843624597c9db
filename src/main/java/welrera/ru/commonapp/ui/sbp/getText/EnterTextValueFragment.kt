/*
 * Lets the user enter one value, picked by a page-type argument: a point name, an address with
 * live suggestions, or a turnover amount. onViewCreated calls setupPage, which runs one of three
 * setup methods; each sets the toolbar, hint, both input filters and the submit action, and only
 * afterwards are the filters installed on the field. Submitted values go to a view model scoped to
 * the navigation graph, then the screen goes back or, for a point, forward. On the address page,
 * typing is debounced into suggestion requests whose AddressState drives the hint, progress bar
 * and list.
 */
package welrera.ru.commonapp.ui.sbp.getText

import app.address.ui.AddressAdapter
import app.address.state.AddressState
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentEnterTextValueBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.DebouncedTextWatcher
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import resources.R

class EnterTextValueFragment : BaseFragment(R.layout.fragment_enter_text_value) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding by viewBinding(FragmentEnterTextValueBinding::bind)

    /**
     * The view model is scoped to the connect graph, so values set here are still there for
     * the earlier screen after navigating back.
     */
    private val viewModel by navGraphViewModels<SbpEvmeRenViewModel>(R.id.connect_qr_pay_graph) { viewModelFactory }
    /**
     * Both filters are assigned in each of the three setup methods; reading them before setupPage
     * has run throws because they are lateinit.
     */
    private lateinit var charsInputFilter: InputFilter
    private lateinit var lengthInputFilter: InputFilter
    private val addressAdapter = AddressAdapter()

    enum class PageType {
        POINT,
        ADDRESS,
        TURNOVER
    }

    /**
     * Optional starting text; it prefills the field and is also passed to updateEvmeRenName as the
     * previous point name.
     */
    private val argText by lazy { arguments?.getString(ARG_TEXT) }
    /**
     * On API 33+ the typed getSerializable is used; on older versions a value of another type
     * becomes null through as?, so a missing or wrong argument fails requireNotNull with an
     * IllegalArgumentException.
     */
    private val argPageType by lazy {
        requireNotNull(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ARG_TYPE, PageType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ARG_TYPE) as? PageType
                }
            }
        ) { "No argument pageType" }
    }

    companion object {
        /**
         * Builds the bundle that argText and argPageType read back; the enum is stored as a
         * Serializable value.
         */
        fun createArguments(type: PageType, text: String?) =
            bundleOf(
                ARG_TYPE to type,
                ARG_TEXT to text,
            )

        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_TEXT = "ARG_TEXT"
    }

    /**
     * The ShowAddress branch first sets the hint and list, then overrides the hint when nothing
     * came back, or when the only suggestion equals the typed text. For example, with "Main st 1"
     * typed and a single suggestion "Main st 1", the hint becomes po_nochoice and the list is
     * cleared because there is nothing left to pick.
     */
    private fun renderState(state: AddressState) {
        when (state) {
            is AddressState.ShowAddress -> {
                binding.hint.setText(R.string.po_startwrite)
                binding.progressBarLoadingAddress.hide()
                addressAdapter.submitAddresses(state.address)

                if (state.address.isEmpty()) {
                    binding.hint.setText(R.string.po_wait)
                    binding.progressBarLoadingAddress.hide()
                }

                if (state.address.size == 1 && state.address[0] == binding.text.text.toString()) {
                    binding.hint.setText(R.string.po_nochoice)
                    binding.progressBarLoadingAddress.hide()
                    addressAdapter.clear()
                }
            }

            is AddressState.Loading -> {
                binding.hint.setText(R.string.po_wait)
                binding.progressBarLoadingAddress.show()
            }

            is AddressState.Empty -> {
                binding.hint.setText(R.string.po_nochoice)
                binding.progressBarLoadingAddress.hide()
                addressAdapter.clear()
            }

            is AddressState.Hidden -> {
                // While hidden, the progress bar is shown only if the adapter still holds
                // suggestions.
                if (addressAdapter.isEmpty()) {
                    binding.progressBarLoadingAddress.hide()
                } else {
                    binding.progressBarLoadingAddress.show()
                }
            }
        }
    }
    private fun setupAddressPage() {
        with(binding) {
            toolbar.setTitle(R.string.po_address)
            text.setHint(R.string.form_enter_address)
            hint.setText(R.string.po_nochoice)
            list.adapter = addressAdapter
        }

        // observeState uses viewLifecycleOwner, so this setup must run from onViewCreated or
        // later, which setupPage does.
        observeState()
        setupTextWatcher()

        setupSuggestionListener()
        setupTouchListener()

        val symbolsError = getString(R.string.form_enter_error_input)
        charsInputFilter = createCharFilter(symbolsError)

        // Addresses are capped at 140 characters; the chars filter runs before this one.
        lengthInputFilter = InputFilter.LengthFilter(140)

        binding.submitButton.setOnClickListener {
            viewModel.setAddress(binding.text.text.toString())
            binding.text.hideKeyboard()

            navigationManager.navigateBack(this)
        }
    }

    private fun setupPointPage() {
        with(binding) {
            toolbar.setTitle(R.string.po_point)
            text.setHint(R.string.form_enter_actual_point)
        }

        // The point page uses a generic error text for rejected characters and a 35-character cap.
        val symbolsError = getString(R.string.error)
        charsInputFilter = createCharFilter(symbolsError)

        binding.hint.setText(R.string.error_symbols)

        lengthInputFilter = InputFilter.LengthFilter(35)

        binding.submitButton.setOnClickListener {
            viewModel.updateEvmeRenName(binding.text.text.toString(), argText)
            binding.text.hideKeyboard()
            navigateToNext()
        }
    }

    private fun setupTurnoverPage() {
        with(binding) {
            toolbar.setTitle(R.string.po_turnover)
            text.setHint(R.string.po_input)
            hint.setText(R.string.po_donttake)
        }

        // On the turnover page the chars slot accepts only digits and dots, and the length slot
        // holds the digit-count rule.
        charsInputFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                filterPointInput(source, start, end, dest, dstart, dend)
            }

        lengthInputFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                filterTurnoverInput(source, start, end, dest, dstart, dend)
            }

        // The two flags are distinct bits, so adding them equals combining them.
        binding.text.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER)

        binding.submitButton.setOnClickListener {
            viewModel.setTurnover(binding.text.text.toString())
            binding.text.hideKeyboard()

            navigationManager.navigateBack(this)
        }
    }

    private fun filterPointInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The whole inserted chunk must consist of digits and dots; otherwise its last character
        // is dropped. Typing "a" yields an empty result, so the key press is rejected.
        val expr = "[0-9.]+"
        val newStr = source.toString()
        if (!newStr.matches(expr.toRegex())) {
            return source.dropLast(1)
        }
        return source
    }

    private fun filterTurnoverInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // First builds the text the field would hold after the edit, then checks digit counts on
        // it.
        var newStr = ""

        if (dest.isEmpty())
            newStr = source.toString()
        else {
            // When the source already contains the current text, the source is taken as the whole
            // new text; otherwise the source is spliced into the current text between dstart and
            // dend.
            if (!source.toString().contains(dest.toString())) {
                newStr = dest.subSequence(0, dstart)
                    .toString() + source + dest.subSequence(dend, dest.length).toString()
            } else {
                newStr = source.toString()
            }
        }

        if (newStr.contains(".")) {
            // strAfterDot ends up holding the part before the first dot.
            var strAfterDot = newStr
            for (i in newStr.indices) {
                if (newStr[i] == '.') {
                    strAfterDot = newStr.substring(0, i)
                    break
                }
            }
            // не больше 8 цифр до точки и 2 после
            return if (strAfterDot.length <= 8 && newStr.removeRange(0, strAfterDot.length + 1)
                    .toString().length <= 2
            )
                source
            else
                source.dropLast(1)

        } else {
            // Without a dot a ninth digit, such as "123456789", is rejected.
            return if (newStr.length > 8)
                source.dropLast(1)
            else source
        }
    }
    private fun setupSuggestionListener() {
        // A picked suggestion replaces the text and puts the cursor at the end; the new text still
        // passes through the field's filters and text watchers.
        addressAdapter.setOnItemClickListener {
            binding.text.setText(it)
            binding.text.setSelection(binding.text.length())
        }
    }

    private fun observeState() {
        with(viewModel.addressSuggestions) {
            observe(viewLifecycleOwner) {
                renderState(it)
            }
        }
    }

    /**
     * Accepts the chunk only when every character is in the regex ranges; any other character
     * discards the whole chunk, so a paste with one outside character inserts nothing. Deletions
     * give an empty source, which also returns "" but shows no error because of the isNotEmpty
     * check.
     */
    private fun createCharFilter(errorText: String) = InputFilter { source, _, _, _, _, _ ->
        val regex = "^[\\x20-\\x7F\\u0430-\\u044f\\u0451\\u0410-\\u042f\\u0401]+$".toRegex()

        if (!regex.matches(source)) {
            if (source.isNotEmpty()) {
                resetInputFocus()
                binding.text.setError(errorText)
            }
            ""
        } else source
    }

    private fun resetInputFocus() {
        // Focus is cleared and requested again before setError is called on the field.
        binding.text.clearFocus()
        binding.text.requestFocus()
    }

    private fun setupTextWatcher() {
        // Only the address page installs this watcher; suggestions are requested 500 ms after
        // typing pauses.
        val watcher = object : DebouncedTextWatcher(this@EnterTextValueFragment) {
            override fun onTextDebounced(editable: String) {
                viewModel.requestAddressSuggestions(editable)
            }
        }.debounce(500)

        binding.text.addTextChangedListener(watcher)
    }

    private fun setupTouchListener() {
        binding.list.setOnTouchListener(::onTouchHideKeyboard)
    }

    /**
     * Returning false leaves the touch to the list itself, so scrolling and item clicks still
     * work; the keyboard is hidden on every touch event.
     */
    private fun onTouchHideKeyboard(view: View?, event: MotionEvent?): Boolean {
        view?.performClick()
        view?.hideKeyboard()
        return false
    }

    override fun onPreCreate() {
        // Injection has to happen before viewModel is first read, because its lazy delegate needs
        // viewModelFactory.
        WelreraApplication.getComponent().sbpComponent().inject(this)
    }

    private fun setupPage() {

        when (argPageType) {
            PageType.POINT -> setupPointPage()
            PageType.ADDRESS -> setupAddressPage()
            PageType.TURNOVER -> setupTurnoverPage()
        }

        // Filters run in array order, characters first, then length or digit count.
        binding.text.filters = arrayOf(charsInputFilter, lengthInputFilter)

        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The submit button is enabled only for non-blank text, so a value of spaces
                // cannot be submitted.
                binding.submitButton.isEnabled = !s.isNullOrBlank()
            }
        })

        // кнопка submitButton неактивна
        binding.submitButton.isEnabled = false

        // предзаполнение текстом из аргументов
        argText?.let {
            binding.text.setText(it)
            // After prefilling, the enabled state is set again from the field's current text,
            // which may differ from argText once the filters have run.
            binding.submitButton.isEnabled = !binding.text.text.isNullOrBlank()
        }

        binding.text.showKeyboardAndSelect(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPage()

        with(binding.toolbar) {
            setNavigationOnClickListener {
                binding.text.hideKeyboard()
                navigationManager.navigateBack(this@EnterTextValueFragment)
            }
        }

        // The suggestion listener is set again here for every page type, including those that
        // never show suggestions.
        setupSuggestionListener()
    }

    private fun navigateToNext() {
        // Only the point page moves forward instead of back.
        navigationManager.navigate(
            this,
            R.id.sbp_point_next,
            false,
            false
        )
    }
}
