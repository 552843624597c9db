/*
 * Pairs a status type with an optional name and description.
 */
package app.retail

import java.io.Serializable

data class RegisteredEvmeRenStatus(
    val type: EvmeRenStatusType,
    val name: String? = null,
    val description: String? = null,
): Serializable
