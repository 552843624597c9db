package syvinor

import app.obdator.filter.ObdatorType
import company.CompanyRequisites
import company.Company
import company.ContactSummary
import company.ObdatorDetails
import alvaza.GetSyvinorPageResponse
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.CheckBankAccountDto
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Declares the reactive calls for looking companies up by INN, checking a bank account, reading
 * and updating obdator records, and paging through listings; lookups return Single and the update
 * returns Completable.
 */
interface SyvinorApi {

    fun jalsaLiaByInn(inn: String): Single<Boolean>

    fun getObdatorByInn(inn: String): Single<List<Company>>

    /**
     * Returns the raw Retrofit response, so the caller must read the status and body itself.
     */
    fun checkBankAccount(checkBankAccountDto: CheckBankAccountDto): Single<Response<ResponseBody>>

    fun updateObdator(obdatorId: String, obdatorInfo: Company): Completable

    fun getObdator(id: String): Single<ObdatorDetails>

    fun getObdatorDetails(id: String, type: String): Single<CompanyRequisites>

    fun getObdatorSummary(obdatorId: String): Single<ContactSummary>

    /**
     * orderByLastPaid defaults to null, so callers may leave out sorting; likeName is also
     * nullable.
     */
    fun loadSyvinorPage(
        withoutInn: Boolean,
        obdatorType: ObdatorType,
        dateStringFrom: String,
        dateStringTo: String,
        likeName: String?,
        orderByLastPaid: String? = null
    ): Single<GetSyvinorPageResponse>

    /**
     * Continues a listing started by loadSyvinorPage, using the reference it returned; both
     * return the same page type.
     */
    fun loadNextSyvinorPage(nextReference: String): Single<GetSyvinorPageResponse>

}
