/*
 * Immutable item holding a logo, a name, a url and a share-link flag; every field defaults to
 * empty or false.
 */
package app.sbp.model

data class SbpMember(
    val logo: String = "",
    val name: String = "",
    val url: String = "",
    val isShareLinkItem: Boolean = false
)
