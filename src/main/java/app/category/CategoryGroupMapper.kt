/*
 * Turns a flat SytaVelCategory list into CategoryGroup objects, one per distinct category value,
 * converting each entry with the injected CategoryDtoMapper.
 */
package app.category

import app.converter.Converter
import dto.SytaVelCategory

class CategoryGroupMapper(
        private val sytavelCategoryCodeMapper: CategoryDtoMapper
) : Converter<List<SytaVelCategory>, List<CategoryGroup>> {

    override fun convert(input: List<SytaVelCategory>) = input.groupByCategory()

    /**
     * groupBy keeps first-seen key order: [a:X, b:Y, c:X] gives X [a, c] then Y [b]; empty input
     * gives an empty list.
     */
    private fun List<SytaVelCategory>.groupByCategory() = groupBy(SytaVelCategory::category)
            .map { (category, items) -> CategoryGroup(category, items.convert(sytavelCategoryCodeMapper)) }

    private fun List<SytaVelCategory>.convert(converter: Converter<SytaVelCategory, CategoryItem>) =
            map { converter.convert(it) }
                    .let(::ArrayList)
}
