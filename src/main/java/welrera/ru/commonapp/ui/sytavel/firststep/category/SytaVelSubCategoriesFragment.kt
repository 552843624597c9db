/*
 * Shows the sub-categories of one category group passed in the fragment arguments, and lets the
 * user filter them by name or code and pick one. onViewCreated reads the group, sets up the list
 * and observes the shared view model; each state emission rebuilds the whole list and marks the
 * row whose code matches the current selection. The search field also serves as the title: while
 * disabled it shows the group name, and the icon toggles it into an editable filter. Picking a row
 * stores it through the view model and navigates to the amount step.
 */
package welrera.ru.commonapp.ui.sytavel.firststep.category

import ui.adapter.list.ListAdapter2 as ItemListAdapter
import com.mikepenz.fastadapter.IAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.category.CategoryGroup
import app.category.CategoryItem
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.FragmentCategoriesBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import component.SytaVelComponent
import welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import zenlarex.MerchantSubCategoryItem
import app.di2.ComponentRegistry

class SytaVelSubCategoriesFragment :
    MvvmFragment<StatementSigningState, SytaVelEvmeRenRegistrationViewState, SytaVelEnterViewModel>(
        R.layout.fragment_categories
    ) {

    override fun getViewModelClass() = SytaVelEnterViewModel::class.java
    private val binding by viewBinding(FragmentCategoriesBinding::bind)
    private val adapter = ItemListAdapter<MerchantSubCategoryItem>()
    /**
     * Set once in onViewCreated from the arguments; later code dereferences it with !!, so it must
     * not be read before that.
     */
    private var category: CategoryGroup? = null

    /**
     * Copied from each view model state and used only to flag the matching row by code when the
     * list is rebuilt.
     */
    private var selectedSubCategory: CategoryItem? = null

    private fun setupList() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

        adapter.setOnItemClickListener(::onItemClick)
        // adapter.filter runs this predicate for every item with the current query.
        adapter.itemFilter.withFilterPredicate(::matchesQuery)
    }

    private fun onItemClick(
        itemView: View,
        adapterContext: IAdapter<MerchantSubCategoryItem>,
        item: MerchantSubCategoryItem,
        position: Int
    ): Boolean {
        selectSubCategory(item.merchantCategoryCode)
        // Returning true reports the click as handled.
        return true
    }

    private fun selectSubCategory(subCategory: CategoryItem) {
        binding.search.hideKeyboard()
        viewModel.selectCategory(subCategory)

        navigationManager.navigate(this, R.id.action_sub_category_amount)
    }

    /**
     * A null query or a null item counts as a match, and so does a case-insensitive substring of
     * either the name or the code; for example, query "81" matches code "5812".
     */
    private fun matchesQuery(item: MerchantSubCategoryItem?, query: CharSequence?): Boolean {
        if (query == null) return true
        item ?: return true

        return item.merchantCategoryCode.name.contains(query, true) ||
                item.merchantCategoryCode.code.contains(query, true)
    }

    private fun showSubCategories(category: CategoryGroup) {
        // Every rebuild leaves search mode, so a state emission while the user is searching clears
        // the query and shows the group name again.
        setSearchMode(false)
        adapter.clearItems()
        // Rows are matched to the selection by code only; with no selection the right side is
        // null, so no row is flagged.
        adapter.addItems(
            category.subCategories.map { merchantCategoryCode ->
                MerchantSubCategoryItem(
                    merchantCategoryCode,
                    merchantCategoryCode.code == selectedSubCategory?.code
                )
            }
        )
    }

    private fun setSearchMode(isSearch: Boolean) {
        with(binding) {
            if (isSearch) {
                // The text is cleared while the field is still disabled, so the text listener does
                // not filter on this change.
                search.setText("")
                search.isEnabled = true
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_close
                    )
                )
                search.showKeyboardAndSelect(2)
            } else {
                // The filter is reset before the field is disabled, and the name is set
                // afterwards, so the group name is never applied as a query.
                adapter.filter("")
                search.isEnabled = false
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_search
                    )
                )
                search.setText(category!!.name)
            }
        }
    }

    override fun onPrepare() {
        val registry = ComponentRegistry.getInstance()
        // The component factory is looked up by the component class name; if none is registered,
        // this throws and injection never happens.
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${SytaVelComponent::class.java.name} not registered")
        (registry.getComponent(factory) as SytaVelComponent).injectSubCategories(this)
    }

    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        val name = SytaVelComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${SytaVelComponent::class.java.name} not registered")
        // Releases the component obtained through the same factory in onPrepare.
        registry.releaseComponent(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // A missing argument, or one of another type, throws, so this screen can only be opened
        // with a bundle from createArgs.
        category = arguments?.getSerializable("ARG_CURRENT_CATEGORY") as? CategoryGroup
            ?: throw IllegalArgumentException("no MerchantCategory")

        binding.search.setText(category!!.name)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // Typing filters the list only while the field is enabled, which is only in search mode.
        binding.search.setOnTextChangedListener { query ->
            if (binding.search.isEnabled) {
                adapter.filter(query)
            }
        }
        binding.imageView.setOnClickListener(::onSearchToggleClick)
        // Every emission replaces the whole adapter contents, not only the selection flag.
        viewModel.state2.observe(viewLifecycleOwner) { state ->
            selectedSubCategory = state.data.category
            showSubCategories(category!!)
        }
    }

    private fun onNavigationClick(v: View) {
        binding.search.hideKeyboard()
        navigationManager.navigateBack(this)
    }

    private fun onSearchToggleClick(view: View) {
        // The enabled state of the field serves as the search-mode flag, so each tap flips between
        // the two modes.
        val isSearch = !binding.search.isEnabled
        setSearchMode(isSearch)
    }

    companion object {
        /**
         * This key must match the one read in onViewCreated.
         */
        fun createArgs(category: CategoryGroup) = bundleOf("ARG_CURRENT_CATEGORY" to category)
    }
}
