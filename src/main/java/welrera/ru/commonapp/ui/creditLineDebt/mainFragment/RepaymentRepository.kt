/*
 * Wraps the credit line and bank account APIs as RxJava streams for the repayment flow. Most calls
 * apply the project's scheduler helpers to the stream. loadPaymentText returns the API stream as
 * is. getActiveAccounts also drops every account for which hasCards() is true.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.RepaymentCredit
import bankaccounts.BankAccountsApi
import creditline.CreditLineApi
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers

class RepaymentRepository(
    private val iCreditLineInteractor: CreditLineApi,
    private val bankAccountService: BankAccountsApi
) {
    /**
     * получение банковских счетов
     */
    fun getActiveAccounts(): Single<List<BankAccount>> = bankAccountService.getActiveBankAccounts()
        .applySingleSchedulers()
        .map { bankAccounts -> bankAccounts.filter { !it.hasCards() } }

    /**
     * получение данных по кредитной линии
     */
    fun getCreditLine(creditLineId: String): Single<CreditAccount> {
        return iCreditLineInteractor.getCreditLine(creditLineId).applySingleSchedulers()
    }

    /**
     * получение данных платежа
     */
    fun loadPaymentText(creditLineId: String, paymentType: String): Single<CreditLinePaymentInfo> {
        // No scheduler helper is applied here, unlike the other calls, so the caller decides which
        // threads this stream uses.
        return iCreditLineInteractor.loadPaymentText(creditLineId, paymentType)
    }

    /**
     * оплата
     */
    fun repay(
        creditLineId: String,
        repaymentCredit: RepaymentCredit
    ): Single<String> {
        // The result is the single String the repayment API emits.
        return iCreditLineInteractor.repayment(creditLineId, repaymentCredit).applySingleSchedulers()
    }

    /**
     * Sends the SMS code the user entered along with the request id from the repayment step, and
     * completes without a value.
     */
    fun sendRepaymentSms(code: String, requestId: String): Completable {
        return iCreditLineInteractor.repaymentSms(code, requestId).applyCompletableSchedulers()
    }
}
