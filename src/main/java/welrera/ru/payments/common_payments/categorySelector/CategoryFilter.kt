/*
 * Says whether the category list is unfiltered or narrowed by a search query.
 */
package welrera.ru.payments.common_payments.categorySelector

sealed class CategoryFilter {
    object NoFilter : CategoryFilter()
    data class FilteredCategories(val query: String) : CategoryFilter()
}
