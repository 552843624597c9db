package security

import com.google.gson.annotations.SerializedName as c

/**
 * Only email is nullable and reassignable; the other three are fixed at construction.
 */
class SecurityInfoRequest(
    @c("CodeWord") private val codeWord: String,
    @c("SecurityQuestion") private val securityQuestion: String,
    @c("Email") private var email: String?,
    @c("Callfrom") private val callFrom: String
)
