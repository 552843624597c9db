/*
 * Gson-mapped merchant category entry: code, display name and category group, all nullable.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class MerchantCategoryCodeDto(
	@SerializedName("Code")
	var code: String? = null,
	@SerializedName("Name")
	var name: String? = null,
	@SerializedName("Category")
	var category: String? = null
)
