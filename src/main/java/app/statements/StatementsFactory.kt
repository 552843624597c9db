/*
 * Builds a StatementsManager by passing the four given services, in the same order, to
 * StatementsInteractor. The factory keeps no state, so every call returns a new instance.
 */
package app.statements

import app.company.CompanyManager
import app.sytalio.SytaLioRepository
import app.statementsrepository.StatementsRepository
import bankaccounts.BankAccountsApi
import welrera.ru.bl.statements.impl.StatementsInteractor

class StatementsFactory {

    fun createStatementsManager(
        statementsRepository: StatementsRepository,
        bankAccountService: BankAccountsApi,
        changeCompanyService: CompanyManager,
        transactionService: SytaLioRepository,
    ): StatementsManager {
        return StatementsInteractor(
            statementsRepository,
            bankAccountService,
            changeCompanyService,
            transactionService,
        )
    }
}
