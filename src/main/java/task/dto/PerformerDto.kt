/*
 * Describes a performer's identity, name and avatar as decoded from JSON.
 */
package task.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; name and firstName are separate nullable keys, and unlike AuthorDto there
 * is no last name field.
 */
data class PerformerDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("AvatarId")
        var avatarId: String?,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("FirstName")
        var firstName: String?,
        @SerializedName("Gender")
        var gender: String?
)
