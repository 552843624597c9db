/*
 * Fragment that shows transactions matching a typed search query for one bank account. onCreate
 * reads the account id and bank code from the arguments and injects the presenter providers with a
 * BankAccountFilter built from them. Text typed in the search box goes through a debounced watcher
 * to FilteredTransactionsPresenter, which drives the list, loader, empty and error states through
 * the FilteredTransactionsView methods. Those methods forward to a TransactionsListView built in
 * onViewCreated. A second presenter only toggles the filter badge. Between onStart and onStop a
 * layout listener keeps focus on the search box.
 */
package welrera.ru.commonapp.ui.transactionsFilter

import app.injection.account.BankAccountFilter
import app.injection.account.WelreraPagerContext
import app.analytics6.CommandListener
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import requisites2.BackPressListener
import banking.Bank
import by.kirich1409.viewbindingdelegate.viewBinding
import app.debounce.DebounceTextWatcher
import navigation.NavigationManager
import app.dispatch.IntentHelper
import javax.inject.Inject
import javax.inject.Provider
import logging.info
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentFilteredTransactionsBinding
import welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterFragment
import welrera.ru.commonapp.ui.transactionspager.alltransactions.TransactionOpener
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsListView
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.sytalio.PaymentDocument
import text.mask.BaseTextWatcher

/**
 * Фрагмент показа списка транзакций по поисковому запросу.
 */
class FilteredTransactionsFragment : BaseFragment(R.layout.fragment_filtered_transactions), FilteredTransactionsView, BackPressListener {

    companion object {
        private const val argBankAccountId = "transact_filter_bank_account_id"
        private const val argBankCode = "transact_filter_bank_code_id"
        /**
         * bankAccountId may be null; onCreate then reads it back as an empty string. bankCode is
         * required here, but onCreate still has a fallback if the key is missing.
         */
        fun createArgs(bankAccountId: String?, bankCode: String): Bundle {
            return bundleOf(
                argBankAccountId to bankAccountId,
                argBankCode to bankCode,
            )
        }
    }

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var stringProvider: IntentHelper

    @Inject
    lateinit var presenterProvider: Provider<FilteredTransactionsPresenter>

    @Inject
    lateinit var badgePresenterProvider: Provider<BadgeFilteredTransactionsPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Set in onViewCreated. The show and hide methods below go through it, so calling them before
     * then throws on the lateinit access.
     */
    private lateinit var transactionListViewDelegate: TransactionsListView

    /**
     * Контролируем открытие клавиатуры и выделение текста при помощи этого обратного вызова на [binding.transactionsSearchBox],
     * если [binding.transactionsSearchBox] не будет вообще прорисован на экране, то и [binding.transactionsSearchBox.hasFocus] менять не будет,
     * что не позволит нам контролировать ситуацию через него
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The tag matches the one on providePresenter, which is how Moxy pairs this field with its
     * factory method. The badge presenter below uses its own tag in the same way.
     */
    @InjectPresenter(tag = "TransactionsFilterFragment")
    lateinit var presenter: FilteredTransactionsPresenter

    @InjectPresenter(tag = "TransactionsFilterFragment_Badge")
    lateinit var badgePresenter: BadgeFilteredTransactionsPresenter

    val binding by viewBinding(FragmentFilteredTransactionsBinding::bind)

    /**
     * The search watcher waits 300 ms after the last keystroke before it reports the text.
     */
    private val searchDebounceMs = 300L

    /**
     * With a value of 1, the check in SearchTextWatcher lets every debounced value through. Any
     * string is either empty or at least 1 long, so "a" is sent as a query.
     */
    private val minSearchLength = 1

    private var bankAccountId = ""

    private var bankCode = ""

    /**
     * Declared inner so it can reach presenter and minSearchLength on the fragment.
     */
    inner class SearchTextWatcher(view: EditText, debounceMs: Long) : DebounceTextWatcher(view, debounceMs) {
        override fun onResult(value: String) {
            // An empty result is sent too, so erasing the text by hand resets the list. Clearing
            // by button is also reported by onClearSearchClicked, which sends the empty query itself.
            if (value.isEmpty() || value.length >= minSearchLength) {
                presenter.onSearchChanged(value)
            }
        }
    }

    override fun showTransactions(transactionList: List<PaymentDocument>, searchString: String?) {
        transactionListViewDelegate.showTransactions(transactionList, searchString)
    }

    override fun showEmptyState() {
        transactionListViewDelegate.showEmptyState()
    }

    override fun showLoader() {
        transactionListViewDelegate.showLoader()
    }

    override fun hideLoader() {
        transactionListViewDelegate.hideLoader()
    }

    /**
     * Called by BadgeFilteredTransactionsPresenter, not by the list presenter.
     */
    override fun showFilterBadge(show: Boolean) {
        if (show) {
            binding.iconBadge.show()
        } else {
            binding.iconBadge.hide()
        }
    }

    override fun showError(throwable: Throwable) {
        transactionListViewDelegate.showError(throwable)
    }

    override fun showFatalError(throwable: Throwable) {
        transactionListViewDelegate.showFatalError(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            bankAccountId = it.getString(argBankAccountId) ?: ""
            // A missing bank code falls back to WelreRa's code and a missing account id to an
            // empty string. With no arguments at all, both stay empty.
            bankCode = it.getString(argBankCode) ?: Bank.WelreRa.bankCode
        }

        // Injection comes before super.onCreate. That way presenterProvider and
        // badgePresenterProvider are already set if the base class creates the presenters during
        // its onCreate.
        WelreraApplication.get()
            .plus(FilteredTransactionsPresenterFactory(BankAccountFilter(bankCode, bankAccountId)))
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        // A new listener is created and added on each start. onStop removes it, so only one is
        // registered at a time.
        addLayoutListener()

        super.onStart()
    }

    override fun onStop() {
        info("Покинули экран")
        binding.transactionsSearchBox.hideKeyboard()
        // Without this removal, every restart would add another listener to the same view tree.
        binding.transactionsSearchBox.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // The retry button is passed to the delegate and then given a listener at the next step.
        // setOnClickListener replaces any earlier listener, so the press always ends in
        // presenter.reload.
        transactionListViewDelegate = TransactionsListView(
            context = requireContext(),
            transactionsAdapter = createTransactionsAdapter(),
            transactionsList = binding.transactionsList,
            transactionsLoading = binding.loadingLayout.transactionsLoading,
            transactionsEmptyList = binding.emptyLayout.root,
            transactionsErrorView = binding.errorLayout.root,
            retryBtn = binding.errorLayout.retryBtn,
        )
        binding.errorLayout.retryBtn.setOnClickListener(::onRetryClicked)
    }

    private fun createTransactionsAdapter(): TransactionsAdapter {
        val transactionOpener = TransactionOpener(analyticsTracker, navigationManager)
        // The adapter passes the document that triggered paging to the presenter, which loads the
        // next page. Clicking a row hides the keyboard before opening the transaction. The
        // TransactionOpener is created once and shared by all rows.
        return TransactionsAdapter.Builder(WelreraPagerContext())
            .setLoadNextPage { document ->
                presenter.loadNextPage(document)
            }
            .setClickListener { clickedTransaction ->
                binding.transactionsSearchBox.hideKeyboard()
                transactionOpener.openTransaction(
                    context = requireContext(),
                    transaction = clickedTransaction,
                    supportFragmentManager = requireActivity().supportFragmentManager,
                )
            }
            .build()
    }

    private fun setupListeners() {
        // Applies the platform move transition to shared elements entering this screen.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)

        // Shows the clear button only while the box holds text, so an empty box never offers it.
        val onClearSearchStateChangeTextWatcher = object : BaseTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.isEmpty()) {
                    binding.clearSearchBoxBtn.hide()
                } else {
                    binding.clearSearchBoxBtn.show()
                }
            }
        }

        binding.transactionsSearchBox.addTextChangedListener(onClearSearchStateChangeTextWatcher)
        // Two watchers run side by side. The one above reacts at once for the clear button, while
        // this one is debounced for the query.
        binding.transactionsSearchBox.addTextChangedListener(SearchTextWatcher(binding.transactionsSearchBox, searchDebounceMs))
        binding.backBtn.setOnClickListener(::onBackClicked)
        // Opens the filter screen for the same account and bank code this screen was created with.
        // The keyboard is hidden first and the opening is tracked through the presenter.
        binding.transactionFilterBtn.setDebouncedClickListener {
            binding.transactionsSearchBox.hideKeyboard()
            presenter.trackFilterOpened()
            findNavController().navigate(
                R.id.action_filteredTransactions_to_transactionsFilter,
                TransactionsFilterFragment.createArguments(bankAccountId, bankCode),
            )
        }
        binding.clearSearchBoxBtn.setOnClickListener(::onClearSearchClicked)
        binding.transactionsSearchBox.setOnFocusChangeListener(::onSearchFocusChanged)
    }

    private fun addLayoutListener() {
        // Each layout pass calls focusSearchBox. The isFocused check makes repeated passes cheap
        // once the box has focus.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            focusSearchBox()
        }
        binding.transactionsSearchBox.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun focusSearchBox() {
        // Requesting focus triggers onSearchFocusChanged, which opens the keyboard. The check
        // keeps that from happening again on every layout.
        if (binding.transactionsSearchBox.isFocused.not()) {
            binding.transactionsSearchBox.requestFocus()
        }
    }

    private fun onBackClicked(view: View) {
        binding.transactionsSearchBox.hideKeyboard()
        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        findNavController().navigateUp()
    }

    private fun onClearSearchClicked(view: View) {
        // Clearing the text also fires both watchers. The clear button hides at once, and the
        // debounced watcher later sends the empty query again.
        binding.transactionsSearchBox.text.clear()
        // The empty query is passed directly so the list resets without waiting for the
        // debounced watcher.
        presenter.onSearchChanged("")
    }

    private fun onRetryClicked(view: View) {
        presenter.reload()
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Opening the keyboard with the text selected lets the next keystroke replace the previous
        // query.
        if (hasFocus) {
            (view as EditText).showKeyboardAndSelect(select = true)
        }
    }

    @ProvidePresenter(tag = "TransactionsFilterFragment")
    fun providePresenter(): FilteredTransactionsPresenter {
        // A new presenter comes from the injected provider each time Moxy asks for one under this
        // tag.
        return presenterProvider.get()
    }

    @ProvidePresenter(tag = "TransactionsFilterFragment_Badge")
    fun provideBadgePresenter(): BadgeFilteredTransactionsPresenter {
        return badgePresenterProvider.get()
    }
}
