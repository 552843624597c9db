/*
 * Serializable arguments for a subcategory selector: the chosen category and an optional selected
 * subcategory, compared by value.
 */
package category

import app.retail.SubCategory
import java.io.Serializable

class SubCategorySelectorParams(
        val selectedCategory: CategoryData,
        val selectedSubCategory: SubCategory?
) : Serializable {
    /**
     * Delegates to CategoryData.equals, so params whose categories share a name and equal
     * subcategory lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCategorySelectorParams) return false

        if (selectedCategory != other.selectedCategory) return false
        if (selectedSubCategory != other.selectedSubCategory) return false

        return true
    }

    /**
     * Builds on CategoryData's content hash; a null selection contributes 0.
     */
    override fun hashCode(): Int {
        var result = selectedCategory.hashCode()
        result = 31 * result + (selectedSubCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubCategorySelectorFragmentParams(selectedCategory=$selectedCategory, selectedSubCategory=$selectedSubCategory)"
    }
}
