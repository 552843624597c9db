/*
 * Holds two uploaded passport page files, the first page and the registration page. Each page has
 * an id, a name, a size and an extension, and every field is null by default.
 */
package app.ecp

data class EcpDocumentInfo(
    val filePassportFirstPageId: String? = null,
    val filePassportRegistrationPageId: String? = null,
    val filePassportFirstPageName: String? = null,
    val filePassportRegistrationPageName: String? = null,
    val filePassportFirstPageSize: Double? = null,
    val filePassportRegistrationPageSize: Double? = null,
    val filePassportFirstPageExtension: String? = null,
    val filePassportRegistrationPageExtension: String? = null,
)
