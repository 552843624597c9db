/*
 * Lets the user pick a merchant category code from a list that CategorySelectorViewModel filters
 * and publishes through onState. Tapping a top-level category opens SubCategorySelectorFragment,
 * while tapping a code item sends it back as a fragment result under CATEGORY_REQUEST and
 * CATEGORY_RESULT and pops this screen. The search field doubles as the title: while disabled it
 * shows the category title, and while enabled its text changes go to viewModel.search. onPrepare
 * pulls the participants component from the navigator's registry and injects this fragment with
 * it.
 */
package welrera.ru.payments.common_payments.categorySelector

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.retail.SubCategory
import by.kirich1409.viewbindingdelegate.viewBinding
import category.CategoryData
import category.CategorySelectorParams
import category.SubCategorySelectorParams
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.payments.common_payments.databinding.FragmentCategorySelectorBinding
import app.participants.di.FragmentInjector as ParticipantsComponent
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import participants.navigation.ImageResources
import participants.navigation.IncomeTypeResources
import participants.navigation.LayoutResources
import participants.navigation.NavigationDestinations
import participants.navigation.ParticipantsNavigator
import app.merchantcategory.MerchantCategoryCodeItem
import app.merchantcategory.MerchantCategoryListItem
import com.mikepenz.fastadapter.IItem
import ui.adapter.list.ListAdapter2

class CategorySelectorFragment :
    MvvmFragment<ViewEvent, CategorySelectorViewState, CategorySelectorViewModel>(LayoutResources.categorySelector) {

    override fun getViewModelClass() = CategorySelectorViewModel::class.java

    val binding by viewBinding(FragmentCategorySelectorBinding::bind)

    private val adapter = ListAdapter2<IItem<*, *>>()

    /**
     * Read once from the arguments written by createArguments. When they are absent, no item is
     * marked selected and an empty category list is loaded.
     */
    private val selectedItem: CategorySelectorParams? by lazy {
        arguments?.getSerializable(PARAMS) as? CategorySelectorParams
    }

    private fun setSearchMode(search: Boolean) {
        if (search) {
            enableSearch()
        } else {
            disableSearch()
        }
    }

    private fun onSearchToggle(button: View) {
        // The field's enabled flag is the only search-mode state, so each tap switches to the
        // opposite mode.
        setSearchMode(!binding.search.isEnabled)
    }

    private fun onBackClicked(button: View) {
        binding.search.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun setupToolbar() {
        // Настройка тулбара:
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        setupSearch()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Подключаем обработку кликов:
        adapter.withOnClickListener { v, _, item, _ ->
            when (item) {
                is MerchantCategoryListItem -> {
                    openSubCategories(item.merchantCategory)
                }
                is MerchantCategoryCodeItem -> {
                    returnCategory(item.merchantCategoryCode)
                }
            }
            // Returning true marks the click as handled for both item types and for any other item
            // type.
            return@withOnClickListener true
        }
    }

    private fun returnCategory(category: SubCategory) {
        binding.search.hideKeyboard()
        // The caller receives the chosen SubCategory through a listener registered for
        // CATEGORY_REQUEST, read under the CATEGORY_RESULT key.
        setFragmentResult(CATEGORY_REQUEST, bundleOf(CATEGORY_RESULT to category))
        findNavController().popBackStack()
    }

    private fun disableSearch() {
        // Clearing the query first makes the view model publish the unfiltered list before the
        // field turns back into a title.
        viewModel.search("")
        binding.search.isEnabled = false
        binding.searchButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), ImageResources.searchIcon))
        // The title is set after disabling the field, so the isEnabled guard in setupSearch keeps
        // it from being sent as a query.
        binding.search.setText(IncomeTypeResources.categoryTitle)
    }

    private fun enableSearch() {
        // The field is cleared while still disabled, so this empty text is not forwarded to the
        // view model.
        binding.search.setText("")
        binding.search.isEnabled = true
        binding.search.showKeyboardAndSelect(2)
        binding.searchButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), ImageResources.closeIcon))
    }

    private fun setupSearch() {
        // Обрабатываем изменение текста в строке поиска:
        binding.search.setOnTextChangedListener {
            // Programmatic text changes made while the field is disabled, such as setting the
            // title, are ignored here.
            if (binding.search.isEnabled) {
                viewModel.search(it)
            }
        }
        binding.searchButton.setOnClickListener(::onSearchToggle)
    }

    private fun openSubCategories(category: CategoryData) {
        binding.search.hideKeyboard()
        findNavController().navigate(
            NavigationDestinations.subCategorySelector,
            SubCategorySelectorFragment.createArguments(SubCategorySelectorParams(category, selectedItem?.selectedSubCategory))
        )
    }

    private fun showCategories(
        status: CategoryFilter,
        merchantCategories: List<CategoryData>,
        categories: List<SubCategory>
    ) {
        // Merchant categories are placed before the code items, so they appear above them in the
        // list.
        val items = mutableListOf<IItem<*, *>>()
        items.addAll(merchantCategories.map { MerchantCategoryListItem(it) })
        val currentSubCategory = selectedItem?.selectedSubCategory
        items.addAll(categories.map {
            MerchantCategoryCodeItem(
                it,
                it.code == currentSubCategory?.code
            )
        })

        adapter.clearItems()
        adapter.addItems(items)
        // If a filtered state arrives while the field is disabled, search mode is switched on and
        // the query is restored. The text is set before enabling the field, so it is not sent back
        // to the view model as a new query.
        if (status is CategoryFilter.FilteredCategories && !binding.search.isEnabled) {
            binding.search.setText(status.query)
            binding.search.isEnabled = true
            binding.searchButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), ImageResources.closeIcon))
            binding.search.showKeyboardAndSelect(2)
        }
    }

    override fun onState(state: CategorySelectorViewState) {
        showCategories(state.status, state.filteredCategories, state.filteredSubCategories)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
        setupToolbar()

        // Without arguments the view model is given an empty list.
        viewModel.loadCategories(selectedItem?.categoriesList ?: emptyList())
    }

    override fun onPrepare() {
        // Получаем компонент участников из реестра и внедряем зависимости
        val registry = ParticipantsNavigator.instance.componentRegistry
        // Factories are looked up by the injector's class name, and a missing registration fails
        // immediately with an IllegalStateException.
        val factory = registry.factories[ParticipantsComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + ParticipantsComponent::class.java.name + " not registered")
        (registry.getComponent(factory) as ParticipantsComponent).injectCategorySelector(this)
    }

    companion object Args {
        /**
         * Stores the params as a Serializable under PARAMS, which selectedItem reads back.
         */
        fun createArguments(params: CategorySelectorParams) = Bundle().also { it.putSerializable(PARAMS, params) }
        const val CATEGORY_RESULT = "CATEGORY_RESULT"
        const val CATEGORY_REQUEST = "CATEGORY_REQUEST"
        private const val PARAMS = "PARAMS"
    }
}
