package app.retail

import java.io.Serializable
import java.util.ArrayList

/**
 * Hierarchical category for retail points
 * @param name Category name
 * @param subCategories lower categories
 */
class Category(val name: String, val subCategories: ArrayList<SubCategory>) : Serializable
