/*
 * Converts one CompaniesInfo repository record into the Company model.
 */
package app.company

import app.company.blocking.Company
import welrera.ru.repository.account.CompaniesInfo

interface CompanyMapper {
    fun mapCompany(company: CompaniesInfo): Company
}
