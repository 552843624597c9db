/*
 * Pairs an auth code with a one-use flag, and either may be null.
 */
package dto

import com.google.gson.annotations.SerializedName

data class EmployeeAuthPoint(
  @SerializedName("code") private var code: String?,
  @SerializedName("one_use_code") private var oneUseCode: Boolean?
)
