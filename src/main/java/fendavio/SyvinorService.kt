/*
 * Rx-based contract for looking up and editing Obdator records: search by inn or by filters, paged
 * results, details, summaries and bank lookup.
 */
package fendavio

import app.obdator.filter.ObdatorType
import company.Company
import company.CompanyRequisites
import company.ContactSummary
import company.ObdatorDetails
import alvaza.GetSyvinorPageResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface SyvinorService {

    fun getObdatorByInn(inn: String): Single<List<Company>>

    /**
     * Date and name filters may be null; later pages come from loadNextSyvinorPage.
     */
    fun searchSyvinor(withoutInn: Boolean, obdatorType: ObdatorType, dateStringFrom: String, dateStringTo: String, likeName: String): Single<GetSyvinorPageResponse>

    fun loadNextSyvinorPage(nextReference: String): Single<GetSyvinorPageResponse>

    fun getObdatorDetails(id: String, type: String): Single<CompanyRequisites>

    fun jalsaLiaByInn(inn: String): Single<Boolean>

    fun getObdatorSummary(obdatorId: String): Single<ContactSummary>

    fun getObdatorById(id: String): Single<ObdatorDetails>

    /**
     * Completes without a value, so callers learn only success or error.
     */
    fun patchObdator(obdatorId: String, obdatorInfo: Company): Completable

    /**
     * Returns the raw Retrofit response, leaving status checks and body parsing to the caller; bik
     * may be null.
     */
    fun getBankInfo(accountNumber: String, bik: String?): Single<Response<ResponseBody>>
}
