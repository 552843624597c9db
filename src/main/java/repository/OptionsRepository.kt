package repository

import app.option.dto.CheckStatusDto
import io.reactivex.Single
import option.CheckDisconnectDto
import option.TariffOptionsListDto

/**
 * Tariff options of the company: the list, and connecting or disconnecting one for a user,
 * with or without an SMS code. The SMS-requesting calls pair the "RequestSmsId" header with
 * the answer.
 */
interface OptionsRepository {

    fun loadList(): Single<TariffOptionsListDto>

    fun requestToConnectWithSms(option: String, userId: String): Single<Pair<String, CheckStatusDto>>

    fun confirmConnectOption(requestSmsId: String, smsCode: String, option: String, userId: String): Single<CheckStatusDto>

    fun requestToConnect(option: String, userId: String): Single<CheckStatusDto>

    fun connect(option: String, userId: String): Single<CheckStatusDto>

    fun checkDisconnect(option: String, userId: String): Single<CheckDisconnectDto>

    fun disconnectOption(option: String, userId: String): Single<Pair<String, CheckStatusDto>>

    fun confirmDisconnectOption(requestSmsId: String, smsCode: String, option: String, userId: String): Single<CheckStatusDto>
}
