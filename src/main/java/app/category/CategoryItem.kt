/*
 * Serializable entry whose category field is private, so only code and name are readable.
 */
package app.category

import java.io.Serializable

class CategoryItem(
        val code: String,
        val name: String,
        private val category: String
) : Serializable
