/*
 * Immutable holder of password, repeated password and email, each nullable and null by default.
 */
package app.auth.password

data class AuthPasswordData(
    val password: String? = null,
    val repeatedPassword: String? = null,
    val email: String? = null
)
