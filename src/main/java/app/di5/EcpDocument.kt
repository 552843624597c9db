/*
 * Describes one document, with every field defaulting to an empty string.
 */
package app.di5

data class EcpDocument(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val ownerId: String = "",
    val extension: String = "")
