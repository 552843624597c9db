/*
 * The repository returns the client's Rx types unchanged, so callers subscribe and handle errors
 * themselves. getObdator and getObdatorSummary both call the same card endpoint, and the summary
 * maps the card's contact into a ContactSummary. loadSyvinorPage builds a GetSyvinorPageRequest
 * and sends its query map. loadNextSyvinorPage instead passes on the reference string the caller
 * supplies.
 */
package repository.syvinor

import syvinor.SyvinorApi
import app.obdator.filter.ObdatorType
import app.obdator.filter.GetSyvinorPageRequest
import company.Company
import company.CompanyRequisites
import company.ContactSummary
import company.ObdatorDetails
import alvaza.GetSyvinorPageResponse
import io.reactivex.Single
import io.reactivex.Completable
import welrera.ru.repository.bankaccounts.datamodel.CheckBankAccountDto
import welrera.ru.repository.syvinor.serverApi.ISyvinorApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Forwards calls to ISyvinorApi. Only getObdatorDetails and getObdatorSummary reshape
 * the data.
 */
internal class SyvinorRepository(private val api: ISyvinorApi) : SyvinorApi {
    override fun getObdator(id: String): Single<ObdatorDetails> {
        return api.getObdatorCard(id)
    }

    override fun getObdatorDetails(id: String, type: String): Single<CompanyRequisites> {
        // This is the query map for the banks request. An empty type gives an empty map, so no
        // type filter is sent; type "X" gives {model.type=X}.
        val types = hashMapOf<String, String>()
            .apply {
                if (type.isNullOrEmpty().not()) {
                    put("model.type", type)
                }
            }
        return api.getObdatorBanks(id, types)
    }

    override fun getObdatorSummary(obdatorId: String): Single<ContactSummary> {
        // A card with no contact maps to an empty name and empty lists rather than an error. Null
        // name or lists inside a present contact also become empty.
        return api.getObdatorCard(obdatorId).map { obdatorDetails ->
            obdatorDetails.contact?.let { contact ->
                ContactSummary(
                    name = contact.name.orEmpty(),
                    emails = contact.emailList.orEmpty(),
                    phones = contact.phoneList.orEmpty()
                )
            } ?: ContactSummary(
                name = "",
                emails = emptyList(),
                phones = emptyList()
            )
        }
    }

    override fun checkBankAccount(
        checkBankAccountDto: CheckBankAccountDto
    ): Single<Response<ResponseBody>> {
        // The raw Response is passed through, so callers check the HTTP status and body
        // themselves.
        return api.checkBankAccount(checkBankAccountDto)
    }

    override fun jalsaLiaByInn(inn: String): Single<Boolean> {
        return api.jalsaLiaByInn(inn)
    }

    override fun updateObdator(
        obdatorId: String,
        obdatorInfo: Company
    ): Completable {
        return api.patchObdator(obdatorId, obdatorInfo)
    }

    override fun loadSyvinorPage(
        withoutInn: Boolean,
        obdatorType: ObdatorType,
        dateStringFrom: String,
        dateStringTo: String,
        likeName: String?,
        orderByLastPaid: String?
    ): Single<GetSyvinorPageResponse> {
        // run makes the request the receiver so toQueryMap is called on it; the return inside the
        // lambda exits loadSyvinorPage.
        GetSyvinorPageRequest(
            withoutInn,
            obdatorType,
            dateStringFrom,
            dateStringTo,
            likeName,
            orderByLastPaid
        ).run {
            return api.loadSyvinorPage(toQueryMap())
        }
    }

    override fun getObdatorByInn(inn: String): Single<List<Company>> {
        return api.getObdatorByInn(inn)
    }

    override fun loadNextSyvinorPage(nextReference: String): Single<GetSyvinorPageResponse> {
        return api.loadNextSyvinorPage(nextReference)
    }
}
