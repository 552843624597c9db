/*
 * Describes a message author decoded from JSON: identity, name, role, avatar and gender, all as
 * strings.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; every other field is nullable and may be missing from the payload.
 */
data class AuthorDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("LastName")
        var lastName: String?,
        @SerializedName("FirstName")
        var firstName: String?,
        @SerializedName("Role")
        var role: String?,
        @SerializedName("AvatarId")
        var avatarId: String?,
        @SerializedName("AvatarUrl")
        var avatarUrl: String?,
        @SerializedName("Gender")
        var gender: String?
)
