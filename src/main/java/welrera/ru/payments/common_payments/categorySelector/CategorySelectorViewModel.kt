/*
 * Holds the category list for a picker and publishes a view state for each search. loadCategories
 * stores the list once and shows it unfiltered. search then builds a new state from that stored
 * list.
 */
package welrera.ru.payments.common_payments.categorySelector

import app.retail.SubCategory
import category.CategoryData
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.ViewEvent

class CategorySelectorViewModel : BaseViewModel<ViewEvent, CategorySelectorViewState>() {

    private var categories: List<CategoryData> = emptyList()

    fun search(query: String) {
        // A blank or whitespace-only query shows every category again. The matching below uses the
        // query untrimmed.
        if (query.trim().isBlank()) {
            getState().setValue(
                CategorySelectorViewState(
                    CategoryFilter.NoFilter,
                    categories
                )
            )
            return
        }

        val filteredCategories = mutableListOf<CategoryData>()
        val filteredSubCategories = mutableListOf<SubCategory>()
        // Category names need an exact, case-insensitive match. Subcategories are checked in every
        // category, whether or not their parent matched. A subcategory also matches when its code
        // contains the query, and that check is case-sensitive. For example, "12" matches code
        // "A123".
        categories.forEach { category ->
            if (category.name.equals(query, ignoreCase = true)) {
                filteredCategories.add(category)
            }

            category.subCategories.forEach { subCategory ->
                if (subCategory.name.equals(query, ignoreCase = true) || subCategory.code.contains(
                        query
                    )
                ) {
                    filteredSubCategories.add(subCategory)
                }
            }
        }

        getState().setValue(
            CategorySelectorViewState(
                CategoryFilter.FilteredCategories(query),
                filteredCategories,
                filteredSubCategories
            )
        )
    }

    fun loadCategories(merchantCategory: List<CategoryData>) {
        // Only the first non-empty list is kept. An empty list leaves `categories` empty, so a
        // later call can still load one.
        if (categories.isNotEmpty()) {
            return
        }

        categories = merchantCategory
        val state = CategorySelectorViewState(CategoryFilter.NoFilter, merchantCategory)
        getState().setValue(state)
    }
}
