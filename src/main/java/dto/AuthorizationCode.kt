package dto

import com.google.gson.annotations.SerializedName

/**
 * The new one-use authorization code issued for an employee.
 */
data class AuthorizationCode(
  @SerializedName("code") val code: String,
)
