/*
 * Answers the payments module's questions about the company by reading the currently selected
 * account from AccountState on every call. Nothing is cached, so the results follow account
 * switches.
 */
package welrera.ru.commonapp.payments.common

import paymentsapi.ObdatorInfo
import app.events.CreditLineStatus
import app.events.CreditType
import welrera.ru.commonapp.logic.AccountState
import app.account.PaymentsCompanyInfo

class AccountInfoProvider(
    private val accountContext: AccountState
) : ObdatorInfo {

    /**
     * False when no account is selected, since a null inn never equals the given string.
     */
    override fun isKnownObdator(obdatorInn: String): Boolean {
        val selectedAccount = accountContext.selectedAccountInfo
        return selectedAccount?.inn == obdatorInn
    }

    override val bankDetails: PaymentsCompanyInfo get() {
        val selectedAccount = accountContext.selectedAccountInfo
        val creditLine = selectedAccount?.creditLine
        val creditLineStatus = creditLine?.status
        val isCreditLineIssued = creditLineStatus == CreditLineStatus.ISSUED
        // Both flags need an ISSUED status. For example, an ISSUED line of another credit type
        // gives true and false.
        val isOfd = creditLineStatus == CreditLineStatus.ISSUED
                && creditLine?.creditType == CreditType.OFD_CREDIT_LINE
        return PaymentsCompanyInfo(
            isCreditLineIssued,
            isOfd
        )
    }

    override val inn: String get() {
        return accountContext.selectedAccountInfo?.inn.orEmpty()
    }

    override val name: String get() {
        return accountContext.selectedAccountInfo?.companyShortName.orEmpty()
    }
}
