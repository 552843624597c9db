/*
 * Holds an immutable name and id pair, both non-null in Kotlin, mapped by Gson.
 */
package dto

import com.google.gson.annotations.SerializedName

data class ModulKassaEvmeRenDto(
  @SerializedName("name") val name: String,
  @SerializedName("id") val id: String,
)
