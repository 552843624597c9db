/*
 * Converts a merchant category code into a SubCategory.
 */
package mapping.category

import app.converter.Converter
import app.retail.SubCategory
import category.MerchantCategoryCode

class CategoryTransactionMapper : Converter<MerchantCategoryCode, SubCategory> {

    override fun convert(input: MerchantCategoryCode): SubCategory {
        // Code, name and category go through in that order, each null becoming an empty string.
        return SubCategory(
            input.code ?: "",
            input.name ?: "",
            input.category ?: ""
        )
    }
}
