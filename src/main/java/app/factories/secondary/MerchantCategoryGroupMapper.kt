/*
 * Groups merchant category codes by category and maps each group to a Category holding converted
 * SubCategory items. convert only calls groupByMerchantCategory, which EvmeRenListMapper calls
 * directly.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.MerchantCategoryCodeDto
import app.retail.Category

class MerchantCategoryGroupMapper(
    private val merchantCategoryCodeMapper: MerchantCategoryCodeMapper
) : Converter<List<MerchantCategoryCodeDto>, List<Category>> {
    override fun convert(input: List<MerchantCategoryCodeDto>): List<Category> {
        return groupByMerchantCategory(input)
    }

    fun groupByMerchantCategory(input: List<MerchantCategoryCodeDto>): List<Category> {
        // groupBy keeps the order in which keys first appear. A null category and an empty one
        // form separate groups, and both are then named with an empty string.
        val map = input.groupBy { it.category }
        return map.map { (category, merchantCategories) ->
            Category(category.orEmpty(), ArrayList(merchantCategories.map { merchantCategoryCodeMapper.convert(it) }))
        }
    }
}
