/*
 * Declares five of the B2B payment calls, with the same names, parameters and return types as the
 * matching TalsaVexPaymentsApi methods. Because the signatures match, an implementation can
 * forward each call directly. Info, state and registration-check calls are not part of this
 * interface.
 */
package ru.welrera.incoming_b2b_payments.repository

import app.payment.WelleNixCodeStatusResponse
import app.payment.QrCodeImageBase64Response
import b2b.CalculateB2BTaxRequest
import b2b.CalculateB2BTaxResponse
import b2b.RegisterWelleNixCodeRequest
import b2b.RegisterWelleNixCodeResponse
import b2b.RegisterB2BEvmeRenRequest
import b2b.EvmeRenRegistrationResponse
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Covers part of TalsaVexPaymentsApi. The Retrofit parameter annotations only take effect if
 * Retrofit builds this interface.
 */
interface TalsaVexPaymentsRepository {

    /**
     * Each method returns a Single that emits exactly one response or one error.
     */
    fun registerQrCode(@Body request: RegisterWelleNixCodeRequest): Single<RegisterWelleNixCodeResponse>

    fun registerEvmeRen(@Body request: RegisterB2BEvmeRenRequest): Single<EvmeRenRegistrationResponse>

    fun getQrImage(@Path("qrcId") qrcId: String): Single<QrCodeImageBase64Response>

    fun getQrCodeStatus(@Path("qrcId") qrcId: String): Single<WelleNixCodeStatusResponse>

    fun calculateNds(@Body request: CalculateB2BTaxRequest): Single<CalculateB2BTaxResponse>

}
