/*
 * Declares asynchronous loading of a company's bank service categories and of bank service
 * settings, each delivered as an RxJava Single.
 */
package bankservices.factory

import app.bankservices.BankServices
import bank.service.BankService
import io.reactivex.Single
import welrera.ru.repository.account.CompaniesInfo

interface CompanyRepository {

    fun loadCompanyCategories(
            company: CompaniesInfo
    ): Single<List<BankService>>

    fun loadSettings(): Single<BankServices>

}
