/*
 * Declares two RxJava Single calls: one loads BankServices with no arguments, the other loads a
 * BankServicesFromCrmDto for a company id.
 */
package app.bankservices.di

import app.bankservices.BankServices
import app.bankservices.BankServicesFromCrmDto
import io.reactivex.Single

interface BankServicesConfigApi {

    fun getBankServicesFromConfigServer(): Single<BankServices>

    fun fetchCompanyServices(companyId: String): Single<BankServicesFromCrmDto>
}
