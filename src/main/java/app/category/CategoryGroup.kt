/*
 * Serializable holder pairing one category name with the items filed under it.
 */
package app.category

import java.io.Serializable

class CategoryGroup(
        val name: String,
        val subCategories: ArrayList<CategoryItem>
) : Serializable
