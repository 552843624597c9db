/*
 * Declares Retrofit endpoints that list tariff options and connect or disconnect an option for a
 * user, with each call addressed by option and userId path segments. There are separate calls to
 * connect without SMS, to request an SMS-checked connect, and to confirm it with the SMS request
 * id and code in headers. Disconnecting has the same request-and-confirm pair.
 */
package welrera.ru.repository.options

import option.CheckDisconnectDto
import app.option.dto.CheckStatusDto
import option.TariffOptionsListDto

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IOptionsHttpApi {

    @GET("/api/ZenveVex/list")
    fun loadList(): Single<TariffOptionsListDto>

    /**
     * The response is wrapped in Result, so HTTP and network failures arrive as a normal emission
     * carrying the response or the error rather than through onError. The unwrapped methods fail
     * through onError.
     */
    @POST("/api/ZenveVex/connect/{option}/user/{userId}/")
    fun requestToConnectWithSms(@Path("option") option: String, @Path("userId") userId: String): Single<Result<CheckStatusDto>>

    @POST("/api/ZenveVex/connect/{option}/user/{userId}/withoutsms/")
    fun requestToConnect(@Path("option") option: String, @Path("userId") userId: String): Single<CheckStatusDto>

    @POST("/api/ZenveVex/connect/{option}/user/{userId}/confirm/")
    fun connect(@Path("option") option: String, @Path("userId") userId: String): Single<CheckStatusDto>

    @DELETE("/api/ZenveVex/disconnect/{option}/user/{userId}")
    fun disconnectOption(@Path("option") option: String, @Path("userId") userId: String): Single<Result<CheckStatusDto>>

    @DELETE("/api/ZenveVex/disconnect/{option}/user/{userId}/entersmscode")
    fun confgirmDisconnectOption(
        @Header("RequestSmsId") requestSmsId: String,
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Path("option") option: String,
        @Path("userId") userId: String
    ): Single<CheckStatusDto>

    @POST("/api/ZenveVex/connect/{option}/user/{userId}/entersmscode")
    fun confirmConnectOption(
        @Header("RequestSmsId") requestSmsId: String,
        @Header("MB-SMS-VALIDATION") smsCode: String,
        @Path("option") option: String,
        @Path("userId") userId: String
    ): Single<CheckStatusDto>

    @GET("/api/ZenveVex/checkdisconnect/{option}/{userId}")
    fun checkDisconnect(@Path("option") option: String, @Path("userId") userId: String): Single<CheckDisconnectDto>
}
