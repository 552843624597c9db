/*
 * Describes a partial agent update: every field defaults to null, so callers set only what
 * changes. The isActive flag is written under the "Unlock" key.
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName

data class UpdateAgentDataDto(
        @SerializedName("Name")
        val name : String? = null,
        @SerializedName("Phone")
        val phone : String? = null,
        @SerializedName("Email")
        val email : String? = null,
        @SerializedName("Password")
        val password : String? = null,
        @SerializedName("SecretKey")
        val secretKey : String? = null,
        @SerializedName("Unlock")
        val isActive : Boolean? = null)
