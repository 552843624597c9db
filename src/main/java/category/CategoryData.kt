/*
 * Serializable category name with its subcategories, compared by value.
 */
package category

import app.retail.SubCategory
import java.io.Serializable

class CategoryData(

        val name: String,
        val subCategories: ArrayList<SubCategory>

) : Serializable {
    /**
     * Equal when names match and the subcategory lists hold equal elements in the same order,
     * since ArrayList equality compares contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryData) return false

        if (name != other.name) return false
        if (subCategories != other.subCategories) return false

        return true
    }

    /**
     * Combines name and list hashes with multiplier 31, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + subCategories.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryData(name=$name, subCategories=$subCategories)"
    }
}
