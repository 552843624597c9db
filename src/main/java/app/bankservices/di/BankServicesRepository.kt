/*
 * Repository contract with a company-id lookup returning BankServicesFromCrmDto and an
 * argument-free BankServices load, both as Singles.
 */
package app.bankservices.di

import app.bankservices.BankServices
import app.bankservices.BankServicesFromCrmDto
import io.reactivex.Single

interface BankServicesRepository {

    fun fetchCompanyInfo(companyId: String): Single<BankServicesFromCrmDto>

    fun fetchBankServices(): Single<BankServices>
}
