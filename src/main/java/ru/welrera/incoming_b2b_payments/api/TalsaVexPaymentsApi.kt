/*
 * Declares the Retrofit endpoints for B2B payments under api/sbp. They register QR codes and a
 * retail point, read a QR code's image and status, calculate tax, and read the retail point's info
 * and state. Paths are relative to the Retrofit base URL. Each call returns an RxJava Single or
 * Completable, so no request is sent until something subscribes.
 */
package ru.welrera.incoming_b2b_payments.api

import app.payment.WelleNixCodeStatusResponse
import app.payment.QrCodeImageBase64Response
import b2b.CalculateB2BTaxRequest
import b2b.CalculateB2BTaxResponse
import b2b.RegisterWelleNixCodeRequest
import b2b.RegisterWelleNixCodeResponse
import b2b.RegisterB2BEvmeRenRequest
import b2b.EvmeRenInfoResponse
import b2b.EvmeRenRegistrationResponse
import b2b.V2EvmeRenStateResponse
import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TalsaVexPaymentsApi {

    @POST("api/sbp/b2b/qr-codes")
    fun registerQrCode(@Body request: RegisterWelleNixCodeRequest): Single<RegisterWelleNixCodeResponse>

    @POST("api/sbp/b2b/retail-point/register")
    fun registerEvmeRen(@Body request: RegisterB2BEvmeRenRequest): Single<EvmeRenRegistrationResponse>

    /**
     * qrcId is placed into the path segment. Retrofit URL-encodes it by default.
     */
    @GET("api/sbp/b2b/qr-codes/{qrcId}/image")
    fun getQrImage(@Path("qrcId") qrcId: String): Single<QrCodeImageBase64Response>

    @GET("api/sbp/b2b/qr-codes/{qrcId}")
    fun getQrCodeStatus(@Path("qrcId") qrcId: String): Single<WelleNixCodeStatusResponse>

    @POST("api/sbp/b2b/calculate-tax")
    fun calculateNds(@Body request: CalculateB2BTaxRequest): Single<CalculateB2BTaxResponse>

    @GET("api/sbp/b2b/retail-point/info")
    fun evmeRenInfo(): Single<EvmeRenInfoResponse>

    /**
     * This is the only v2 path here. TalsaVexHostViewModel uses its action to choose where the
     * host screen navigates.
     */
    @GET("api/sbp/v2/b2b/info")
    fun evmeRenStateV2(): Single<V2EvmeRenStateResponse>

    /**
     * Completable: only success or failure is reported, and any response body is discarded.
     */
    @GET("api/sbp/b2b/checkRegistration")
    fun checkRegistration(): Completable
}
