/*
 * Shows a searchable list of currencies and, when one is tapped, navigates to the
 * open-currency-account screen with that currency. onPreCreate injects dependencies from a
 * CurrencyAccountModule built from the currency in the arguments, and Moxy gets the presenter
 * through createPresenter from the injected provider. onViewCreated wires the toolbar, list and
 * search field. Each edit of the search field goes to two watchers: one switches between the title
 * and the clear button at once, and the other passes the text to the presenter after a debounce.
 * The presenter sends lists back through setCurrenciesList, and a load error shows a dialog that
 * closes the screen when dismissed.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import app.ui.binding.NotificationListBinding
import app.debounce.DebounceTextWatcher
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.messagedialog.MessageDialogView
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import text.mask.BaseTextWatcher
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import javax.inject.Provider

class CurrencySelectionFragment : BaseFragment(), CurrencyListView {

    @Inject
    lateinit var presenterProvider: Provider<CurrencySelectionPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CurrencySelectionPresenter

    private val adapter = FastItemAdapter<CurrencyItem>()
    private val diffCallback = CurrencyItem.CurrencyItemDiffCallback()
    private var _binding: NotificationListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onPreCreate() {
        // The module is built from the arguments, so these must be set, through createArgs, before
        // onPreCreate runs.
        WelreraApplication.getComponent().plus(CurrencyAccountModule(getSelectedCurrency())).inject(this)
    }

    @ProvidePresenter
    fun createPresenter(): CurrencySelectionPresenter {
        return presenterProvider.get()
    }

    private fun getSelectedCurrency(): CurrencyInfo? {
        // No arguments means no preselected currency, and null is passed on to the module.
        val args = arguments ?: return null
        // API 33 and later use the typed lookup; older versions use the untyped call with a safe
        // cast, so a value of another type gives null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(SELECTED_CURRENCY_PARAM, CurrencyInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(SELECTED_CURRENCY_PARAM) as? CurrencyInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showDefaultError() {
        showError(getString(R.string.common_load_error))
    }

    override fun setCurrenciesList(currencies: List<CurrencyItem>) {
        // Diffs the new list against the adapter's current items with diffCallback. The full list
        // and the filtered lists both come through here.
        FastAdapterDiffUtil.set(
            adapter,
            currencies,
            diffCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
        setupSearch()
    }

    override fun onDestroyView() {
        // The adapter field lives longer than the view, so detaching it here stops it holding the
        // destroyed RecyclerView.
        binding.notificationListRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupList() {
        binding.notificationListRecycler.adapter = adapter
        adapter.withOnClickListener { _, _, item, _ ->
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.from(this),
                    R.id.openCurrencyAccountFragment,
                    OpenCurrencyAccountFragment.createArgs(item.getCurrency())
                )
            )
            // Returning true marks the click as handled.
            true
        }
    }

    private fun setupSearchListeners() {
        binding.notificationListSearchClear.setOnClickListener {
            binding.notificationListSearchEdit.text.clear()
        }
        binding.notificationListSearchEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) (v as EditText).showKeyboardAndSelect(select = true)
        }
    }

    private fun setupSearch() {
        val searchQueryWatcher = DebouncedSearchWatcher(binding.notificationListSearchEdit)
        // Shows the search hint while the field is empty, otherwise the clear button
        val searchInputWatcher = object : BaseTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding.notificationListTitle.show()
                    binding.notificationListSearchClear.hide()
                } else {
                    binding.notificationListSearchClear.show()
                    binding.notificationListTitle.hide()
                }
            }
        }

        setupSearchListeners()
        // Both watchers run on every edit. Only the second one reaches the presenter, after
        // SEARCH_DEBOUNCE_TIMEOUT_MS.
        binding.notificationListSearchEdit.addTextChangedListener(searchInputWatcher)
        binding.notificationListSearchEdit.addTextChangedListener(searchQueryWatcher)
    }

    private fun setupToolbar() {
        binding.toolbarNotifications.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun showError(text: String) {
        MessageDialogView(requireContext()).Builder(
            R.drawable.ic_error,
            MessageDialogView.Title(getString(R.string.error_title)),
            description = text,
            mainActionText = getString(R.string.ok),
            mainActionClickListener = { dialog -> dialog.dismiss() },
            onDismissListener = { navigationManager.closeScreen(this@CurrencySelectionFragment) }
        ).show(true)
    }

    companion object {
        private const val SELECTED_CURRENCY_PARAM = "SELECTED_CURRENCY_PARAM"
        private const val SEARCH_DEBOUNCE_TIMEOUT_MS = 300L

        /**
         * With the default null, getSelectedCurrency later returns null, so no currency is
         * preselected.
         */
        fun createArgs(selectedCurrency: CurrencyInfo? = null): Bundle {
            return bundleOf(SELECTED_CURRENCY_PARAM to selectedCurrency)
        }
    }

    private inner class DebouncedSearchWatcher(text: EditText) :
        DebounceTextWatcher(text, SEARCH_DEBOUNCE_TIMEOUT_MS) {

        override fun onResult(editable: String) {
            // Gets the field's text once the debounce has passed, and the presenter then filters
            // its stored list.
            presenter.onSearchQueryChanged(editable)
        }
    }

}
