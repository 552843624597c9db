/*
 * Converts one SytaVelCategory into a CategoryItem, copying its code, name and category unchanged.
 */
package app.category

import app.converter.Converter
import dto.SytaVelCategory

class CategoryDtoMapper : Converter<SytaVelCategory, CategoryItem> {

    override fun convert(input: SytaVelCategory) = with(input) {
        CategoryItem(code, name, category)
    }
}
