/*
 * Groups merchant category codes by category into CategoryData, keeping the groups in first-seen
 * order.
 */
package mapping.category

import category.CategoryData
import category.MerchantCategoryCode

class TransactionCategoryGrouper(private val codeMapper: CategoryTransactionMapper) {

    fun groupByCategory(input: List<MerchantCategoryCode>): List<CategoryData> {
        val groups = input.groupBy {
            it.category
        }

        return groups.map {
            val codes = it.value
            val ts = codes.map {
                codeMapper.convert(it)
            }
            // A null category and an empty category stay separate groups, but both get an empty
            // title.
            CategoryData(it.key ?: "", ArrayList(ts))
        }
    }

}
