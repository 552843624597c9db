/*
 * Adapts a company to AccountDataChoice, exposing the company name as name and the ogrn value as
 * number.
 */
package account.model

import app.accountdata.AccountDataChoice

class CompanyAccount(
    val companyName: String,
    private val id: String,
    val ogrn: String,
    val isCurrent: Boolean
) : AccountDataChoice {

    override val name: String
        get() = companyName

    override val number: String
        get() = ogrn
}
