/*
 * Gson-mapped merchant category entry with code, name and category, all nullable and mutable,
 * compared by value.
 */
package category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys Code, Name and Category map to these properties; each defaults to null when absent,
 * and because every parameter has a default the class also gets a no-argument constructor.
 */
class MerchantCategoryCode(
        @SerializedName("Code")
        var code: String? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Category")
        var category: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantCategoryCode) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Null fields hash as 0; the hash reads current values, so it changes whenever a field is
     * reassigned.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantCategoryCodes(code=$code, name=$name, category=$category)"
    }

}
