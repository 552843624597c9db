/*
 * Implements OptionsRepository by passing each call to IOptionsHttpApi and returning its Single.
 * The two calls that start an SMS-confirmed step go through flatMapSmsRequestIdFromResult instead.
 * requestToConnectWithSms or disconnectOption yields a header id paired with the status. That id
 * is the requestSmsId argument taken, with the SMS code, by confirmConnectOption or
 * confirmDisconnectOption.
 */
package app.lorririo.options

import app.option.dto.CheckStatusDto
import option.CheckDisconnectDto as DisconnectCheckDto
import option.TariffOptionsListDto as OptionsListDto
import repository.OptionsRepository
import io.reactivex.Single
import welrera.ru.repository.options.IOptionsHttpApi
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import ru.welrera.core.network.error.ApiError

class LorriRioOptionsRepository(private val api: IOptionsHttpApi) : OptionsRepository {

    /**
     * The raw Result is unwrapped, so network failures and non-2xx replies reach subscribers as
     * errors rather than as values.
     */
    override fun requestToConnectWithSms(option: String, userId: String): Single<Pair<String, CheckStatusDto>> {
        return api.requestToConnectWithSms(option, userId).flatMap(::flatMapSmsRequestIdFromResult)
    }

    override fun confirmConnectOption(requestSmsId: String,
                                      smsCode: String,
                                      option: String,
                                      userId: String): Single<CheckStatusDto> {
        return api.confirmConnectOption(requestSmsId, smsCode, option, userId)
    }

    /**
     * Starts disconnection through the SMS flow and yields the request id that
     * confirmDisconnectOption expects.
     */
    override fun disconnectOption(option: String, userId: String): Single<Pair<String, CheckStatusDto>> {
        return api.disconnectOption(option, userId).flatMap(::flatMapSmsRequestIdFromResult)
    }

    override fun confirmDisconnectOption(requestSmsId: String,
                                         smsCode: String,
                                         option: String,
                                         userId: String): Single<CheckStatusDto> {
        return api.confgirmDisconnectOption(requestSmsId, smsCode, option, userId)
    }

    override fun loadList(): Single<OptionsListDto> {
        return api.loadList()
    }

    override fun requestToConnect(option: String, userId: String): Single<CheckStatusDto> {
        return api.requestToConnect(option, userId)
    }

    override fun checkDisconnect(option: String, userId: String): Single<DisconnectCheckDto> {
        return api.checkDisconnect(option, userId)
    }

    override fun connect(option: String, userId: String): Single<CheckStatusDto> {
        return api.connect(option, userId)
    }

    // Pairs the "RequestSmsId" response header (empty if absent) with the response body.
    private fun flatMapSmsRequestIdFromResult(result: Result<CheckStatusDto>): Single<Pair<String, CheckStatusDto>> {
        // isError means no HTTP response arrived, for example after a network failure, so that
        // throwable is passed on unchanged.
        if (result.isError) {
            return Single.error(result.error())
        } else {
            val response = result.response()

            // When isError is false, Result carries a response, which the !! relies on. A non-2xx
            // status becomes an ApiError built from an HttpException.
            if (response!!.isSuccessful) {
                val requestId = response.headers()["RequestSmsId"] ?: ""
                return Single.just(Pair<String, CheckStatusDto>(requestId, result.response()!!.body()!!))
            } else {
                return Single.error(ApiError.create(HttpException(result.response())))
            }
        }
    }

    companion object
}
