/*
 * Maps one MerchantCategoryCodeDto to a SubCategory and turns a null code, name or category into
 * an empty string, so the domain object carries no nulls.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.MerchantCategoryCodeDto
import app.retail.SubCategory

class MerchantCategoryCodeMapper : Converter<MerchantCategoryCodeDto, SubCategory> {
    override fun convert(input: MerchantCategoryCodeDto): SubCategory {
        return with(input) {
            SubCategory(
                code = code.orEmpty(),
                name = name.orEmpty(),
                category = category.orEmpty()
            )
        }
    }
}
