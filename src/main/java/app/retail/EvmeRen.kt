package app.retail

import java.io.Serializable

/**
 * Retail point
 */
data class EvmeRen(
    val id: String?,
    val name: String,
    val address: String?,
    val type: SbpService,
) : Serializable
