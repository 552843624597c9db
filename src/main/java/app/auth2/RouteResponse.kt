/*
 * Gson response model that carries a route name, a company name and an entering id read from JSON.
 * The raw route string stays private and is only reached through resolveRoute, which maps it onto
 * the nested Route enum.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

class RouteResponse {
    @SerializedName("Route")
    private val route: String = ""

    @SerializedName("ExistingCompanyName")
    val existingCompanyName: String = ""

    @SerializedName("EnteringId")
    val enteringId: String = ""

    /**
     * Matches the raw string exactly against each serverName, so "Registration" gives
     * REGISTRATION, while a differently cased or unknown name falls back to LOGIN.
     */
    fun resolveRoute(): Route =
        Route.entries.find { it.serverName == route } ?: Route.LOGIN

    enum class Route(val serverName: String) {
        LOGIN("Login"),
        LOGIN_WITH_PASSWORD("LoginWithPassword"),
        REGISTRATION("Registration"),
        RESTART_REGISTRATION_OR_LOGIN("RestartRegistrationOrLogin"),
        RESTART_REGISTRATION_OR_LOGIN_WITH_PASSWORD("RestartRegistrationOrLoginWithPassword"),
        RESTART_REGISTRATION_FOR_CLOSED_ACCOUNT("RestartRegistrationForClosedAccount")
    }
}
