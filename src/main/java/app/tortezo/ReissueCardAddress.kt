/*
 * Reissue address whose five parts, from index to office number, may each be null.
 */
package app.tortezo

data class ReissueCardAddress(
    val index: String?,
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val officeNumber: String?,
)
