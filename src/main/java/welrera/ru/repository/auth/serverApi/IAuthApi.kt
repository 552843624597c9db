/*
 * Declares the Retrofit endpoints for mobile sign-in, registration, SMS confirmation, password
 * recovery and consent calls, each returning an RxJava Single or Completable. Paths with a leading
 * slash resolve from the host root, while paths without one resolve relative to the base URL's
 * path. The SMS steps share a request id in the RequestSmsId header: sendPhone and
 * repeatSendSmsCode return a RequestIdResponse, and enterSmsCode and repeatSendSmsCode send an id
 * back alongside the phone request.
 */
package welrera.ru.repository.auth.serverApi

import app.auth2.MessageResponse
import app.auth2.RequestIdResponse
import app.auth2.RouteResponse
import app.auth2.SecretKeyHolder
import app.auth2.SecretKeyPayload
import app.auth2.SecretKeyResponse
import app.request.CellPhoneRequest
import app.request.PackageRequest
import app.request.PasswordEmailRequest
import app.request.PhoneEnteringIdRequest
import app.request.PhoneVerificationRequest
import app.request.SignInRequest
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IAuthApi {
  /**
   * The PDF arrives as a raw ResponseBody, which the consumer must read and close.
   */
  @GET("/static/docs/TermsAccessToAccount.pdf")
  fun downloadEmailProcessingAgreement(): Single<ResponseBody>

  @POST("api/v2.1/auth/mobile/loginWithoutPassword")
  fun loginWithoutPassword(@Body request: PhoneEnteringIdRequest): Single<SecretKeyHolder>

  @POST("api/v2.1/auth/mobile/loginWithPassword")
  fun loginWithPassword(
    @Body authLoginWithPasswordRequest: SignInRequest
  ): Single<SecretKeyResponse>

  /**
   * The SMS code travels in the MB-SMS-VALIDATION header rather than the body, and Retrofit leaves
   * out a header whose value is null, so a null requestId sends no RequestSmsId header.
   */
  @POST("api/v2.1/auth/mobile/enterSmsCode")
  fun enterSmsCode(
    @Body request: CellPhoneRequest,
    @Header("MB-SMS-VALIDATION") code: String,
    @Header("RequestSmsId") requestId: String?
  ): Single<RouteResponse>

  @POST("api/v2.1/auth/mobile/repeatSmsCode")
  fun repeatSendSmsCode(
    @Body request: CellPhoneRequest,
    @Header("RequestSmsId") requestId: String?
  ): Single<RequestIdResponse>

  @POST("api/v2.1/auth/mobile/startRegistration")
  fun startRegistration(@Body request: PackageRequest): Single<SecretKeyPayload>

  @POST("api/v2.1/auth/mobile/phone")
  fun sendPhone(@Body request: CellPhoneRequest): Single<RequestIdResponse>

  @POST("/api/v2/auth/sendMail")
  fun restorePassword(@Body request: PhoneVerificationRequest): Single<MessageResponse>

  /**
   * A Completable ignores the response body, so only success or an error reaches the subscriber.
   */
  @POST("/api/v2/auth/setEmailAndPassword")
  fun setPasswordAndEmail(@Body authSetPasswordRequest: PasswordEmailRequest): Completable

  @POST("api/settings/imsi/confirm-data-consent ")
  fun confirmIMSIAgreement(): Completable

  /**
   * popupType is placed into the path and URL-encoded by Retrofit, because encoded defaults to
   * false.
   */
  @POST("/api/account/popup/{type}/show")
  fun markPopupAsShown(@Path("type") popupType: String): Completable
}
