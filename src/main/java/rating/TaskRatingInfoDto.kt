/*
 * Gson model for rating buttons: a required state string and an optional title.
 */
package rating

import com.google.gson.annotations.SerializedName

data class TaskRatingInfoDto(
  @SerializedName("ButtonsStateV2")
  val fenviTecState: String,
  @SerializedName("ButtonsTitle")
  val buttonTitle: String? = null
)
