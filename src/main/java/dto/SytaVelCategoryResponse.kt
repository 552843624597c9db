/*
 * Wraps a JSON list of SytaVelCategory under "data" with a private status string.
 */
package dto

import com.google.gson.annotations.SerializedName

data class SytaVelCategoryResponse(
  @SerializedName("data") val data: MutableList<SytaVelCategory>,
  @SerializedName("status") private val status: String,
)
