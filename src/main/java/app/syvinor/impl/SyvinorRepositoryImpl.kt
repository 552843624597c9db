/*
 * Fulfils SyvinorService by passing each call's arguments to a SyvinorApi method and returning the
 * Rx Single or Completable that comes back. Several methods forward to differently named API
 * calls, such as getObdator, loadSyvinorPage and updateObdator. Only getBankInfo builds a request
 * object and sets threads: the work runs on the IO scheduler and results arrive on the Android
 * main thread.
 */
package app.syvinor.impl

import app.obdator.filter.ObdatorType
import company.Company
import company.CompanyBrief
import company.CompanyRequisites
import company.ContactSummary
import company.ObdatorDetails
import alvaza.GetSyvinorPageResponse
import fendavio.SyvinorService
import syvinor.SyvinorApi
import io.reactivex.Single
import io.reactivex.Completable
import welrera.ru.repository.bankaccounts.datamodel.CheckBankAccountDto
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every method except getBankInfo returns the SyvinorApi call unchanged, with no scheduler set
 * here.
 */
class SyvinorRepositoryImpl(private val syvinorRepository: SyvinorApi) : SyvinorService {

    private val syvinor: MutableList<CompanyBrief> = ArrayList()

    /**
     * Forwards the id to the API's getObdator.
     */
    override fun getObdatorById(id: String): Single<ObdatorDetails> {
        return syvinorRepository.getObdator(id)
    }

    override fun getObdatorDetails(id: String, type: String): Single<CompanyRequisites> {
        return syvinorRepository.getObdatorDetails(id, type)
    }

    override fun getObdatorSummary(obdatorId: String): Single<ContactSummary> {
        return syvinorRepository.getObdatorSummary(obdatorId)
    }

    /**
     * Returns the API's Boolean result for the INN as is.
     */
    override fun jalsaLiaByInn(inn: String): Single<Boolean> {
        return syvinorRepository.jalsaLiaByInn(inn)
    }

    /**
     * Arguments go to loadSyvinorPage in the same order they arrive.
     */
    override fun searchSyvinor(
        withoutInn: Boolean, obdatorType: ObdatorType, dateStringFrom: String,
        dateStringTo: String, likeName: String
    ): Single<GetSyvinorPageResponse> {
        return syvinorRepository.loadSyvinorPage(
            withoutInn,
            obdatorType,
            dateStringFrom,
            dateStringTo,
            likeName
        )
    }

    /**
     * A null bik becomes an empty string in the DTO, so the request always carries a non-null bik.
     * The raw Retrofit Response wrapper is returned rather than a parsed body.
     */
    override fun getBankInfo(accountNumber: String, bik: String?): Single<Response<ResponseBody>> {
        val bankAccounts = CheckBankAccountDto(accountNumber, bik ?: "")
        // subscribeOn places the request on the IO pool, and observeOn delivers the result on the
        // main thread.
        return syvinorRepository.checkBankAccount(bankAccounts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The result is a list, so one INN can yield several companies or none.
     */
    override fun getObdatorByInn(inn: String): Single<List<Company>> {
        return syvinorRepository.getObdatorByInn(inn)
    }

    /**
     * Returns the same page response type as searchSyvinor, with nextReference passed through as
     * given.
     */
    override fun loadNextSyvinorPage(nextReference: String): Single<GetSyvinorPageResponse> {
        return syvinorRepository.loadNextSyvinorPage(nextReference)
    }

    /**
     * Forwards to the API's updateObdator and completes without a value.
     */
    override fun patchObdator(obdatorId: String, obdatorInfo: Company): Completable {
        return syvinorRepository.updateObdator(obdatorId, obdatorInfo)
    }

}
