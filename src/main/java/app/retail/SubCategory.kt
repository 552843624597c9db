package app.retail

import java.io.Serializable

/**
 * Subcategory for retail point
 * @param code MCC-code of the category
 * @param name Name of the category
 * @param category Parent category
 */
class SubCategory(val code: String, val name: String, private val category: String) : Serializable
