/*
 * Base screen for picking one entry from a presenter-supplied list, with an optional search field
 * in the toolbar. onViewCreated wires the toolbar clicks, the list layout and a debounced search,
 * and onStart asks the presenter for items while the search box is empty. The presenter pushes
 * rows back through displayItems or showChooserItems and switches the empty state on or off. A tap
 * asks the presenter for a result Bundle, posts it under a fixed request key and leaves the
 * screen; subclasses supply the presenter through createPresenter.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.ChooserBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.SpacingItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.DebouncedTextWatcher
import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.ColorRes
import resources.LayoutRes

abstract class FragmentChooser : BaseFragment(LayoutRes.fragment_chooser), ChooserView {

    /**
     * Null until the first displayItems call, and replaced each time displayItems runs.
     */
    private var adapter: ChooserAdapter? = null

    val binding: ChooserBinding by viewBinding(
        { fragment: Fragment -> ChooserBinding.bind(fragment.requireView()) }
    )

    @InjectPresenter
    lateinit var presenter: ChooserPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var obdatorChooserPresenterFactory: ObdatorChooserPresenter.ObdatorChooserCreator

    @Inject
    lateinit var taxMonthChooserPresenterFactory: TaxMonthChooserPresenter.Factory

    @Inject
    lateinit var obdatorBankAccountChooserPresenterFactory: ObdatorBankAccountChooserPresenter.PresenterFactory

    @Inject
    lateinit var bankChooserPresenterFactory: BankChooserPresenter.Factory

    @Inject
    lateinit var bankAccountChooserPresenterFactory: BankAccountChooserPresenter.Factory

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showEmptyState() = with(binding) {
        defaultText.show()
        imageEmpty.show()
    }

    override fun showContent() = with(binding) {
        defaultText.hide()
        imageEmpty.hide()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupListeners()
        setupRecyclerView()
        setupSearch()
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }

        binding.searchButton.setOnClickListener {
            toggleSearch()
        }
    }

    private fun onNavigationClick() {
        navigateBack()
    }

    /**
     * The field's visibility serves as the open or closed state; no separate flag is kept.
     */
    private fun toggleSearch() = with(binding) {
        if (searchEditText.visibility == View.VISIBLE) {
            closeSearch()
        } else {
            openSearch()
        }
    }

    fun openSearch() = with(binding) {
        title.hide()
        searchEditText.show()
        searchButton.setColorFilter(resources.getColor(ColorRes.search_icon_active))
        showKeyboard()
    }

    /**
     * The text is cleared before the field is hidden, so a reopened search starts empty.
     */
    private fun closeSearch() = with(binding) {
        searchEditText.setText("")
        searchEditText.hide()
        title.show()
        searchButton.setColorFilter(resources.getColor(ColorRes.search_icon_inactive))
        hideKeyboard()
    }

    protected fun setDefaultText(text: String?) {
        binding.defaultText.text = text
    }

    protected fun showKeyboard() {
        binding.searchEditText.showKeyboard(InputMethodManager.SHOW_IMPLICIT)
    }

    protected fun hideKeyboard() {
        binding.searchEditText.hideKeyboard()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(4, 4, 0, 0)
            )
        }
    }

    private fun setupSearch() {
        // Forwards the search text to the presenter after a 500 ms pause in typing
        val searchTextWatcher = object : DebouncedTextWatcher(this@FragmentChooser) {
            override fun onTextDebounced(editable: String) {
                presenter.search(editable)
            }
        }.debounce(500L)

        binding.searchEditText.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Builds a fresh adapter on each call, so no diff is run against earlier rows. Change
     * animations are turned off, and the cast expects the RecyclerView's item animator to be a
     * SimpleItemAnimator.
     */
    override fun displayItems(clearList: List<ChooserData>) {
        adapter = ChooserAdapter(::deliverItem)

        val itemAnimator = binding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.recyclerView.adapter = adapter
        adapter?.submitList(clearList)
    }

    /**
     * Reuses the attached adapter so ListAdapter diffs the new list against the old one. It falls
     * back to displayItems when no adapter exists yet or a different one is attached.
     */
    override fun showChooserItems(list: List<ChooserData>) {
        val currentAdapter = adapter

        if (currentAdapter != null && binding.recyclerView.adapter === currentAdapter) {
            currentAdapter.submitList(list)
        } else {
            displayItems(list)
        }
    }

    /**
     * Passed to each adapter as its click callback. The presenter turns the tapped row into the
     * result Bundle, which is posted before the keyboard is hidden and the screen is left.
     */
    private fun deliverItem(item: ChooserData) {
        val data = presenter.buildResult(item)
        setFragmentResult("FRAGMENT_CHOOSER_REQUEST_KEY", data)

        hideKeyboard()
        navigateBack()
    }

    private fun navigateBack() {
        val parentFragment = parentFragment

        // Inside a navigation host the navigation manager handles going back
        if (parentFragment is NavHostFragment) {
            navigationManager.back(this)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Posts a no-result Bundle built from the message under the same request key as deliverItem,
     * so one listener receives both outcomes.
     */
    fun returnMessage(message: String) {
        val data = presenter.buildNoResultBundle(message)
        setFragmentResult("FRAGMENT_CHOOSER_REQUEST_KEY", data)

        hideKeyboard()
        navigateBack()
    }

    @ProvidePresenter
    abstract fun createPresenter(): ChooserPresenter

    /**
     * Hides both the field and its toggle button, so a tap can no longer reach toggleSearch.
     */
    fun hideSearchWidgets() = with(binding) {
        searchEditText.hide()
        searchButton.hide()
    }

    override fun onStart() {
        super.onStart()

        // Loading only when the query is empty keeps filtered results on screen when the screen
        // restarts with text still in the field.
        val isSearchEmpty = binding.searchEditText.text.toString().isEmpty()

        if (isSearchEmpty) {
            presenter.loadItems()
        }
    }

    companion object
}
