/*
 * Category list state: either a reset or a filter by a query string.
 */
package app.evmeren.registration

sealed class CategoriesState {
    object Reset : CategoriesState()
    data class FilteredCategories(val query: String) : CategoriesState()
}
