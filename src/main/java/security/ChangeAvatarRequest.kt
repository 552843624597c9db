package security

import com.google.gson.annotations.SerializedName as c

/**
 * The single field is private and immutable, so it is fixed at construction and unreadable from
 * other code.
 */
data class ChangeAvatarRequest(
    @c("imgBase64") private val imgBase64: String
)
