/*
 * Shows the sub categories of one parent category taken from the fragment arguments and filters
 * them locally through the adapter's item filter, without a view model. Choosing an item sends the
 * result under the same request and result keys as CategorySelectorFragment and then pops the back
 * stack past that screen as well. While search is off, the search field shows the parent
 * category's name as a title. onViewCreated injects dependencies first, then sets up the list and
 * toolbar, and then shows the items.
 */
package welrera.ru.payments.common_payments.categorySelector

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.retail.SubCategory
import by.kirich1409.viewbindingdelegate.viewBinding
import category.CategoryData
import category.SubCategorySelectorParams
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.payments.common_payments.databinding.FragmentCategorySelectorBinding
import app.participants.di.FragmentInjector as ParticipantsComponent
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import participants.navigation.ImageResources
import participants.navigation.LayoutResources
import participants.navigation.NavigationDestinations
import participants.navigation.ParticipantsNavigator
import app.merchantcategory.MerchantCategoryCodeItem
import ui.adapter.list.ListAdapter2

class SubCategorySelectorFragment : Fragment(LayoutResources.categorySelector) {

    val binding by viewBinding(FragmentCategorySelectorBinding::bind)

    private val adapter = ListAdapter2<MerchantCategoryCodeItem>()

    private val selectedItem: SubCategory? by lazy { category.selectedSubCategory }

    /**
     * The arguments are required: if they are missing or of another type, the first access throws
     * an IllegalArgumentException.
     */
    private val category: SubCategorySelectorParams by lazy {
        (arguments?.getSerializable(PARAMS) as? SubCategorySelectorParams)
            ?: throw IllegalArgumentException("no MerchantCategory")
    }
    private val parentCategory: CategoryData by lazy { category.selectedCategory }

    private fun setSearchMode(search: Boolean) {
        if (search) {
            enableSearch()
        } else {
            disableSearch()
        }
    }

    private fun onSearchToggle(button: View) {
        setSearchMode(!binding.search.isEnabled)
    }

    private fun onBackClicked(button: View) {
        binding.search.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun setupToolbar() {
        // Настройка тулбара:
        setupSearch()
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.searchButton.setOnClickListener(::onSearchToggle)
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Подключаем обработку кликов:
        adapter.withOnClickListener { v, _, item, _ ->
            returnCategory(item.merchantCategoryCode)
            return@withOnClickListener true
        }

        // An item is kept when there is no filter or no data, or when the name or the code
        // contains the filter ignoring case; for example, the filter "caf" keeps an item named
        // "Cafe".
        adapter.itemFilter.withFilterPredicate { data, filter ->
            filter == null ||
                data == null ||
                data.merchantCategoryCode.name.contains(filter, true) ||
                data.merchantCategoryCode.code.contains(filter, true)
        }
    }

    private fun returnCategory(category: SubCategory) {
        binding.search.hideKeyboard()
        setFragmentResult(
            CategorySelectorFragment.CATEGORY_REQUEST,
            bundleOf(CategorySelectorFragment.CATEGORY_RESULT to category)
        )
        // Popping inclusively up to categorySelector removes both this screen and the category
        // list, so the user goes back to the screen that opened the selector.
        findNavController().popBackStack(NavigationDestinations.categorySelector, true)
    }

    private fun disableSearch() {
        // An empty filter brings back every item.
        adapter.filter("")
        binding.search.isEnabled = false
        binding.searchButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), ImageResources.searchIcon))
        // The parent name is set after disabling the field, so the listener does not use it as a
        // filter.
        binding.search.setText(parentCategory.name)
    }

    private fun enableSearch() {
        binding.search.setText("")
        binding.search.isEnabled = true
        binding.search.showKeyboardAndSelect(2)
        binding.searchButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), ImageResources.closeIcon))
    }

    private fun setupSearch() {
        // The title is set before the listener is attached, so it never reaches the filter.
        binding.search.setText(parentCategory.name)
        // Обрабатываем изменение текста в строке поиска:
        binding.search.setOnTextChangedListener { if (binding.search.isEnabled) adapter.filter(it) }
    }

    private fun showItems(parentCategory: CategoryData) {
        // Leaving search mode first resets the filter and the title before the list is refilled.
        setSearchMode(false)
        val items = mutableListOf<MerchantCategoryCodeItem>()

        // Each item whose code matches the previously selected sub category is marked as selected.
        items.addAll(parentCategory.subCategories.map { MerchantCategoryCodeItem(it, it.code == selectedItem?.code) })

        adapter.clearItems()
        adapter.addItems(items)
    }

    fun injectDependencies() {
        // Получаем компонент участников из реестра и внедряем зависимости
        val registry = ParticipantsNavigator.instance.componentRegistry
        val factory = registry.factories[ParticipantsComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + ParticipantsComponent::class.java.name + " not registered")
        (registry.getComponent(factory) as ParticipantsComponent).injectSubCategorySelector(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before setup, on every call to onViewCreated.
        injectDependencies()
        setupList()
        setupToolbar()

        showItems(parentCategory)
    }

    companion object Args {
        fun createArguments(params: SubCategorySelectorParams) = Bundle().also { it.putSerializable(PARAMS, params) }
        private const val PARAMS = "PARAMS"
    }
}
