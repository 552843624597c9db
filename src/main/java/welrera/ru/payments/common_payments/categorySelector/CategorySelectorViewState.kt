/*
 * Immutable snapshot that the category selector renders: the active filter and its matching
 * categories and subcategories, all defaulting to empty and unfiltered.
 */
package welrera.ru.payments.common_payments.categorySelector

import app.retail.SubCategory
import category.CategoryData
import welrera.ru.baseComponent.mvvm.ViewState

data class CategorySelectorViewState(
    val status: CategoryFilter = CategoryFilter.NoFilter,
    val filteredCategories: List<CategoryData> = emptyList(),
    val filteredSubCategories: List<SubCategory> = emptyList()
) : ViewState
