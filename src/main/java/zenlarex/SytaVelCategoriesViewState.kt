/*
 * Immutable view state for the category screen: all category groups, a CategoriesState status
 * starting at Reset, and the filtered groups and subcategory items, all empty by default.
 */
package zenlarex

import app.category.CategoryGroup
import app.category.CategoryItem
import app.evmeren.registration.CategoriesState
import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelCategoriesViewState(
    val categories: List<CategoryGroup> = emptyList(),
    val status: CategoriesState = CategoriesState.Reset,
    val filteredCategories: List<CategoryGroup> = emptyList(),
    val filteredSubCategories: List<CategoryItem> = emptyList(),
) : ViewState
