/*
 * Lets the user pick counterparties from a paged, searchable list for a filter, with the selection
 * held by a Moxy presenter. Each search text change goes to the presenter, and scrolling near the
 * list end asks it for the next page. The presenter answers through showItems, showEmptyState,
 * hideContent and showFailure. showItems appends each page and tells the endless-scroll listener
 * whether more may follow, while showEmptyState clears the list and resets that listener. The
 * reset item asks the presenter to reset all filters.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.IAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import company.Obdator
import databinding.FragmentContragentFilterBinding
import navigation.NavigationManager
import app.filters.FilterPresenterProvider as FilterModule
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import app.listitem.ObdatorItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import scrolling.EndlessScrollListener
import text.mask.BaseTextWatcher
import app.accounts.views.ItemsView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.utils.hideKeyboard
import welrera.ru.design.extensions.show

/**
 * Фрагмент фильтрации по контрагентам
 */
class ObdatorFilterFragment : BaseFragment(ResIdsPrimary.fragmentObdatorFilter), ItemsView {

    @InjectPresenter
    lateinit var filterPresenter: AbsObdatorFilterPresenter

    /**
     * Has no initialiser here; it must be assigned before onNavigationClick runs, or that access
     * throws.
     */
    lateinit var navigationManager: NavigationManager

    private val type get() = arguments?.getSerializable("key_type") as FilterModule.FilterType
    /**
     * Binds to the layout passed to the BaseFragment constructor.
     */
    private val binding by viewBinding(FragmentContragentFilterBinding::bind)

    private val adapter = FastItemAdapter<ObdatorItem>()

    /**
     * Assigned in setupRecycler; showItems and showEmptyState use it, so they must not run before
     * onViewCreated.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    private lateinit var resetButton: ActionMenuItemView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * setupToolbar assigns resetButton before setupRecycler enables the clicks that change its
     * visibility.
     */
    private fun setupViews() {
        setupSearch()
        setupToolbar()
        setupRecycler()
    }

    private fun setupRecycler() {
        endlessScrollListener = object : EndlessScrollListener(50) {
            // The page number is not forwarded, so the presenter keeps track of paging itself.
            override fun onLoadMore(page: Int) {
                filterPresenter.loadNextPage()
            }
        }

        adapter.withOnClickListener { v, owner, item, pos ->
            onItemClick(v, owner, item, pos)
        }

        binding.recyclerView.apply {
            adapter = this@ObdatorFilterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addOnScrollListener(endlessScrollListener)
        }
    }

    private fun onItemClick(
        v: View?,
        owner: IAdapter<ObdatorItem>,
        item: ObdatorItem?,
        pos: Int
    ): Boolean {
        // A null item is ignored, but the click is still reported as consumed.
        if (item != null) {
            item.isSelected = !item.isSelected
            owner.fastAdapter.notifyItemChanged(pos)

            if (item.isSelected) {
                filterPresenter.selectObdator(item.obdator)
            } else {
                filterPresenter.deselectObdator(item.obdator)
            }

            // All rows are scanned, so the reset item stays visible while any row is still
            // selected.
            resetButton.visibility = if (owner.adapterItems.any { it.isSelected })
                View.VISIBLE else View.GONE
        }
        return true
    }

    private fun setupSearch() {
        binding.searchField.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {
                // The whole current text is sent on every change, not only the edited part.
                filterPresenter.onSearchTextChanged(charSequence.toString())
            }
        }
        )
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener { onNavigationClick(it) }
        inflateMenu(ResIdsSecondary.resetMenu)

        resetButton = findViewById(ResourceIds.menuReset)
        hide(resetButton)
        resetButton.setOnClickListener { onResetClick(it) }
    }

    private fun onNavigationClick(view: View) {
        navigationManager.back(this)
    }

    private fun onResetClick(view: View) {
        filterPresenter.resetFilters()
    }

    override fun showItems(
        obdatorList: MutableList<Obdator>,
        selectedObdatorList: MutableList<Obdator>
    ) {
        hide(binding.progress)

        // Visibility follows the presenter's selected list, not the rows already in the adapter.
        if (selectedObdatorList.isEmpty()) hide(resetButton)
        else show(resetButton)

        // A non-empty page is appended and marked loaded so scrolling can request more; an empty
        // page marks the last page. Example: a first page of items then an empty page stops
        // further loading.
        if (obdatorList.isNotEmpty()) {
            // Selection is matched by id, so rows are ticked even when the presenter returns
            // different object instances.
            val selectedIds = selectedObdatorList.map { it.id }
            adapter.add(obdatorList.map { obdator ->
                ObdatorItem(obdator).apply {
                    if (obdator.id in selectedIds) isSelected = true
                }
            })
            endlessScrollListener.onPageLoaded()
        } else {
            endlessScrollListener.onLastPageLoaded()
        }
    }

    override fun showEmptyState() {
        // The listener is marked finished and then reset, and the adapter is emptied, so a later
        // search starts from an empty list.
        hideKeyboard()
        endlessScrollListener.onLastPageLoaded()
        endlessScrollListener.reset()
        adapter.clear()
    }

    override fun onPreCreate() {
        CommonApplication.getComponent()
            .filterComponent(FilterModule(type))
            .showObdatorFilter(this)
    }

    override fun hideContent() {
        // Only the progress indicator is shown; the existing rows stay in place.
        show(binding.progress)
    }

    override fun showFailure(throwable: Throwable) {
        // The failure only stops the progress indicator; no message is shown to the user.
        hide(binding.progress)
    }

    @ProvidePresenter
    fun createFilterPresenter(): AbsObdatorFilterPresenter {
        return CommonApplication.getComponent()
            .filterComponent(FilterModule(type))
            .getObdatorPresenter()
    }

    override fun showCompleted() {
        // Every row is unselected locally and redrawn, matching a reset filter.
        adapter.adapterItems.forEach {
            it.isSelected = false
        }
        hide(resetButton)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Holds only the filter type, read back by the type getter under the same key.
         */
        fun createArguments(type: FilterModule.FilterType) = bundleOf("key_type" to type)
    }

}
