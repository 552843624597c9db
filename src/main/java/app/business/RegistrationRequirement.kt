/*
 * Server spellings for a requirement level, matched through serverName by
 * UserInfoDto.getRenewPasswordNecessity.
 */
package app.business

enum class RegistrationRequirement(val serverName: String) {
  DONT_NEED("DontNeed"),
  OPTIONAL("Optional"),
  REQUIRED("Required")
}
