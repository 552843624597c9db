/*
 * Holds one ECP application: its id, its signer id and the documents attached to it.
 */
package app.di5

data class ECPApplication(
    val id: String,
    val signerId: String,
    val documents: List<EcpDocument>
)
