/*
 * Holds a single user_id that Gson reads or fills through its private field.
 */
package dto

import com.google.gson.annotations.SerializedName

class UserIdDto {
  @SerializedName("user_id")
  private var userId: String? = null
}
