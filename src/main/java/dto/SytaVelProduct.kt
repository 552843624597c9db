/*
 * Describes one product with id, code, commission, kind, status with reason and description,
 * readiness and nested attributes.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any absent value.
 */
data class SytaVelProduct(
  @SerializedName("id") val id: String?,
  @SerializedName("code") val code: String?,
  @SerializedName("commission") val commission: Double?,
  @SerializedName("kind") val kind: String?,
  @SerializedName("status") val status: String?,
  @SerializedName("status_reason") val statusReason: String?,
  @SerializedName("status_description") val statusDescription: String?,
  @SerializedName("ready") val ready: Boolean?,
  @SerializedName("attributes") val attributes: SytaVelAttributes?,
)
