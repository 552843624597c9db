/*
 * Shows merchant category groups and their subcategories in one list, with a search field toggled
 * on and off by an icon, and lets the user pick a category code. The view model's state drives
 * renderState, and uiState supplies the current selection that marks the matching subcategory row.
 * Tapping a group navigates to SytaVelSubCategoriesFragment. Tapping a subcategory stores it in
 * the view model and goes back. Text changes reach the view model as search queries only while the
 * field is enabled.
 */
package welrera.ru.commonapp.ui.sytavel.firststep.category

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryGroup
import app.category.CategoryItem
import app.di2.ComponentRegistry
import app.evmeren.registration.CategoriesState
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.navigationNumber
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.FragmentCategoriesBinding
import component.SytaVelComponent
import welrera.ru.commonapp.ui.sytavel.firststep.CategoriesEvent
import welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import zenlarex.MerchantCategoryItem
import zenlarex.MerchantSubCategoryItem
import zenlarex.SytaVelCategoriesViewState
import com.mikepenz.fastadapter.IItem
import ui.adapter.list.ListAdapter2

/**
 * Generic parameters tie the screen to CategoriesEvent for one-off events and
 * SytaVelCategoriesViewState for rendered state, delivered to onEvent and onState.
 */
class SytaVelCategoriesFragment : MvvmFragment<CategoriesEvent, SytaVelCategoriesViewState, MerchantCategoryViewModel>(
    layout = R.layout.fragment_categories,
) {
    override fun getViewModelClass() = MerchantCategoryViewModel::class.java

    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    /**
     * The last category seen in uiState. renderState compares subcategory codes against it, so a
     * new selection shows only on the next render.
     */
    private var selectedCategory: CategoryItem? = null

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SytaVelCategoriesFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SytaVelCategoriesFragment.adapter
        }
        // Group rows open the subcategory screen, and subcategory rows finish the selection.
        // Returning true reports the click as handled for either kind.
        adapter.setOnItemClickListener { _, _, item, _ ->
            when (item) {
                is MerchantCategoryItem -> openSubcategories(item.merchantCategory)
                is MerchantSubCategoryItem -> onSubcategorySelected(item.merchantCategoryCode)
            }
            true
        }
    }

    private fun renderState(
        status: CategoriesState,
        categories: List<CategoryGroup>,
        subcategories: List<CategoryItem>
    ) {
        // Rebuilt on every state with groups first, then subcategories. For example, 3 groups and
        // 2 subcategories give 5 rows in that order.
        val currentList = mutableListOf<IItem<*, *>>()
        categories.forEach { category ->
            currentList.add(MerchantCategoryItem(category))
        }
        subcategories.forEach { itemCategory ->
            currentList.add(MerchantSubCategoryItem(itemCategory, itemCategory.code == selectedCategory?.code))
        }

        // Clearing before adding replaces the previous state's rows rather than appending to them.
        adapter.clearItems()
        adapter.addItems(currentList)

        // Restores a query held in state into a disabled field. The text is set while the field is
        // still disabled, so the change listener ignores it and no repeat search is sent. Once the
        // field is enabled, later states skip this block and leave typed text alone.
        if (status is CategoriesState.FilteredCategories && !binding.search.isEnabled) {
            with(binding) {
                search.setText(status.query)
                search.isEnabled = true
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
                search.showKeyboardAndSelect(2)
            }
        }
    }

    private fun openSubcategories(parentCategory: CategoryGroup) {
        binding.search.hideKeyboard()
        navigationManager.navigate(
            NavigationCommand(
                navController = navigationNumber,
                destinationId = R.id.container,
                args = SytaVelSubCategoriesFragment.createArgs(parentCategory),
            )
        )
    }

    private fun setSearchEnabled(enabled: Boolean) {
        if (enabled) {
            binding.apply {
                // Clearing before enabling means the listener, which forwards text only while the
                // field is enabled, sends no empty search here.
                search.setText("")
                search.isEnabled = true
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
                search.showKeyboardAndSelect(2)
            }
        } else {
            // First resets the filter with an empty query. The placeholder is set only after the
            // field is disabled, so it is never sent as search text.
            viewModel.searchCategories("")
            binding.apply {
                search.isEnabled = false
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search))
                search.setText(R.string.search_placeholder)
            }
        }
    }

    private fun onSubcategorySelected(category: CategoryItem) {
        binding.search.hideKeyboard()
        // The choice is stored in the view model before navigating back, so it is set by the time
        // this screen leaves.
        viewModel.selectCategoryCode(category)
        navigationManager.back(this)
    }

    /**
     * Throws IllegalStateException if no SytaVelComponent factory is registered; onReleased must
     * release the same component.
     */
    override fun onPrepare() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + SytaVelComponent::class.java.name + " not registered")
        (registry.getComponent(factory) as SytaVelComponent).injectCategories(this)
    }

    /**
     * Repeats onPrepare's lookup and throws the same IllegalStateException when the factory is
     * missing.
     */
    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        val name = SytaVelComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for " + SytaVelComponent::class.java.name + " not registered")
        registry.releaseComponent(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        binding.toolbar.setNavigationOnClickListener {
            binding.search.hideKeyboard()
            navigationManager.back(this)
        }

        // Only text typed into the enabled field filters. Text set while the field is disabled,
        // such as the placeholder, is ignored.
        binding.search.setOnTextChangedListener {
            if (binding.search.isEnabled) {
                viewModel.searchCategories(it)
            }
        }

        binding.imageView.setOnClickListener {
            setSearchEnabled(!binding.search.isEnabled)
        }

        // Bound to the view lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        viewModel.uiState.observe(this.viewLifecycleOwner) {
            selectedCategory = it.data.category
        }
    }

    /**
     * Initialized at construction, before onViewCreated calls initRecyclerView, even though it is
     * declared below that method.
     */
    private val adapter = ListAdapter2<IItem<*, *>>()

    override fun onEvent(event: CategoriesEvent) {
        super.onEvent(event)
        when (event) {
            CategoriesEvent.LoadingStarted -> binding.loading.show()
            CategoriesEvent.LoadingFinished -> binding.loading.hide()
            is CategoriesEvent.CategoriesDownloadingFailed -> NotificationBanner(requireActivity())
                .Builder()
                .setType(NotificationBannerView.NotificationType.ERROR)
                .setMessage(event.text)
                .show(true)
        }
    }

    /**
     * Rows come from the filtered lists, and the full category list is passed back to the view
     * model after every render.
     */
    override fun onState(state: SytaVelCategoriesViewState) {
        renderState(state.status, state.filteredCategories, state.filteredSubCategories)
        viewModel.setCategories(state.categories)
    }
}
