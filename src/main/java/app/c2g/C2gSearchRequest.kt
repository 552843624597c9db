package app.c2g

/**
 * Uin defaults to null, so C2gSearchRequest() builds a request without one.
 */
data class C2gSearchRequest(
    @F1.c("Uin") val uin: String? = null
)
