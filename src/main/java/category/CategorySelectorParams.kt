/*
 * Serializable arguments for a category selector: the category list and an optional selected
 * subcategory, with value-based equality.
 */
package category

import app.retail.SubCategory
import java.io.Serializable

class CategorySelectorParams(
        val categoriesList: List<CategoryData>,
        val selectedSubCategory: SubCategory?
) : Serializable {
    /**
     * Compares the category list by contents and the selection, where two null selections count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategorySelectorParams) return false

        if (categoriesList != other.categoriesList) return false
        if (selectedSubCategory != other.selectedSubCategory) return false

        return true
    }

    /**
     * A null selection contributes 0, so the hash stays defined when nothing is selected.
     */
    override fun hashCode(): Int {
        var result = categoriesList.hashCode()
        result = 31 * result + (selectedSubCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategorySelectorParams(categoriesList=$categoriesList, selectedSubCategory=$selectedSubCategory)"
    }
}
