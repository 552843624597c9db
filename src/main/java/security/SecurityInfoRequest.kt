package security

import F1.c

/**
 * Only email is nullable and reassignable; the other three are fixed at construction.
 */
class SecurityInfoRequest(
    @c("CodeWord") private val codeWord: String,
    @c("SecurityQuestion") private val securityQuestion: String,
    @c("Email") private var email: String?,
    @c("Callfrom") private val callFrom: String
)
