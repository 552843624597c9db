/*
 * Gson model that holds one rating string, read from the JSON field Evaluation.
 */
package rating

import com.google.gson.annotations.SerializedName

data class RatingDto(
  @SerializedName("Evaluation")
  val rating: String
)
