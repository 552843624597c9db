/*
 * Describes an MCC with name and category, and only name is publicly readable.
 */
package dto

import com.google.gson.annotations.SerializedName

data class MccInfoDto(
  @SerializedName("code") private val code: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("category") private val category: String?,
)
