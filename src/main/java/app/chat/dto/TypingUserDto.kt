/*
 * Gson model for one typing user: id, display name, role, user type, avatar id and a duration in
 * milliseconds.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class TypingUserDto (
	@SerializedName("UserId")
	val userId: String,
	@SerializedName("Name")
	val name: String?,
	@SerializedName("Role")
	val role: String?,
	@SerializedName("UserType")
	val userType: String?,
	@SerializedName("AvatarId")
	val avatarId: String?,
	@SerializedName("DurationMs")
	val durationMs: Long?
)
