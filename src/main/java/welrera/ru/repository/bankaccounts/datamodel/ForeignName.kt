/*
 * Carries a company's name in a foreign language, plus a flag for reusing the existing one.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

data class ForeignName(
    @SerializedName("CompanyForeignName")
    val companyForeignName: String,

    @SerializedName("UseExistingForeignName")
    val useExistingForeignName: Boolean
)
