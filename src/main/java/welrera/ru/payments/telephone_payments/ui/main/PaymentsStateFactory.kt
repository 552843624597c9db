/*
 * Two-argument function value that combines the account list and the C2C feature response into a
 * single SbpBankAccountsInfo, without changing either.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.account.SelectableBankAccount
import app.sbp.info.SbpBankAccountsInfo
import payment.model.SbpC2CEnabledResponse

internal val PaymentsStateFactory: (List<SelectableBankAccount>, SbpC2CEnabledResponse) -> SbpBankAccountsInfo =
    { bankAccounts, c2cFeatureInfo ->
        SbpBankAccountsInfo(bankAccounts, c2cFeatureInfo)
    }
