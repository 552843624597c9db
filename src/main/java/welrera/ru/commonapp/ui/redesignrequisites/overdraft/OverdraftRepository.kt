/*
 * Wraps BankAccountsApi for the overdraft screen: one call returns the overdraft details, and the
 * other returns the statement PDF as raw bytes.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import bankaccounts.BankAccountsApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import app.scheduling.Schedulers

class OverdraftRepository(private val bankAccountService: BankAccountsApi) {

    fun getOverdraft(): Single<CreditInfo> {
        // A Single never emits null, so the nullable element type only needs narrowing.
        return bankAccountService.getOverdraft()
                .map { checkNotNull(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike getOverdraft, this call sets no schedulers; downloadPdf adds applySingleSchedulers on
     * its side.
     */
    fun getOverdraftPdf(overdraftId: String): Single<ByteArray> {
        return bankAccountService.getOverdraftPDF(overdraftId)
            .map { it.bytes() }
    }
}
