package dto

import com.google.gson.annotations.SerializedName

/**
 * One merchant category code; the list is grouped by category for the picker.
 */
data class SytaVelCategory(
  @SerializedName("code") val code: String,
  @SerializedName("name") val name: String,
  @SerializedName("category") val category: String,
)
