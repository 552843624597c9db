/*
 * Declares the HTTP endpoints the app calls on its backend, covering sign-in and devices,
 * deposits, currency exchange, payments, invoices and acts, tariffs, notifications and file
 * uploads. Retrofit generates the implementation from these annotations: each method fills path
 * segments, query strings, headers and bodies from its arguments and sends the request when its
 * RxJava type is subscribed. Several endpoints take an SMS code and a request id as headers
 * instead of a body. The return type decides how errors arrive: plain Completable, Single and
 * Observable fail on a non-2xx status, while Result wrappers deliver every HTTP response as a
 * value.
 */
package welrera.ru.commonapp.network.apiService;

import app.acts.view.PrimaryDataActBody;
import app.acts.view.PrimaryDataActResponse;
import app.bankservices.BankServicesFromCrmDto;
import app.deposit2.AccountRequest;
import app.deposit2.CalcDepositResultDto;
import app.deposit2.DepositCreateRequest;
import app.deposit2.DepositInfoDto;
import app.deposit2.DepositOpenRequest;
import app.deposit2.OpenDepositInfoDto;
import app.di.api.LimitFilter;
import app.model2.TokenPayload;
import app.model2.TokenRequest;
import app.payment.TransactionResponse;
import limits.LimitInfo;
import tariffs.TariffVariantInfo;

import androidx.annotation.Nullable;

import bank.recognition.RecognizeInvoiceResponse;
import bank3.BankInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import welrera.ru.bl.obdator.dataModel.Obdator;
import welrera.ru.commonapp.dataModel.AcceptAuth;
import welrera.ru.commonapp.dataModel.BookerInfo;
import welrera.ru.commonapp.dataModel.CellPhoneRequest;
import welrera.ru.commonapp.dataModel.CompanyStatus;
import welrera.ru.commonapp.dataModel.DictionaryItem;
import welrera.ru.commonapp.dataModel.DocumentInfo;
import welrera.ru.commonapp.dataModel.EarlyAuth;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import welrera.ru.commonapp.dataModel.ExchangeRateItem;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.InvoiceDetails;
import welrera.ru.commonapp.dataModel.InvitePhone;
import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.dataModel.LoginByPush;
import welrera.ru.commonapp.dataModel.NotifyCompanyChangedRequest;
import welrera.ru.commonapp.dataModel.PagedRequest;
import welrera.ru.commonapp.dataModel.PasswordRequest;
import welrera.ru.commonapp.dataModel.PaymentOrder;
import welrera.ru.commonapp.dataModel.ProductList;
import welrera.ru.commonapp.dataModel.PromoCodes;
import welrera.ru.commonapp.dataModel.SessionInfo;
import welrera.ru.commonapp.dataModel.TagReceiveResultDto;
import welrera.ru.commonapp.dataModel.TokenRequestDto;
import welrera.ru.commonapp.dataModel.Transfer;
import welrera.ru.commonapp.dataModel.WebTokenDto;
import welrera.ru.commonapp.dataModel.ObdatorSearchResult;
import welrera.ru.commonapp.dataModel.payroll.PayrollSheet;
import welrera.ru.commonapp.dataModel.recognizeinvoice.InvoiceRecognitionResult;
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionStatus;
import welrera.ru.commonapp.dataModel.tariffs.TariffSubscriptionRequest;
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionEnsTemplateDto;
import welrera.ru.commonapp.dataModel.transactions.CancelNextRegularPayments;
import welrera.ru.commonapp.dataModel.transactions.SupportMessage;
import welrera.ru.commonapp.dataModel.transactions.TransactionPage;
import welrera.ru.commonapp.ui.createActPreview.CompanyInfo;
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddCroppedImageRequest;
import welrera.ru.repository.account.AccountInfo;

import notificationsettings.NotificationSettingDto;
import notificationsettings.NotificationsSettingsDto;
import notificationsettings.NotificationsTimeIntervalDto;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiRetrofitSpecification {

  /**
   * This path has no leading slash, so Retrofit resolves it against the base URL's own path,
   * whereas the paths beginning with / replace everything after the host; the two forms reach the
   * same address only when the base URL has no path.
   */
  @POST("api/settings/acceptauthbypush")
  Completable acceptAuthByPush(@Body AcceptAuth request);

  /**
   * Sends the same TokenRequest body as rejectInvitation, and returns a CompanyStatus instead of
   * only completing.
   */
  @POST("/api/invite")
  Observable<CompanyStatus> acceptInvitation(@Body TokenRequest request);

  /**
   * The user id fills the path; postponeReviewApp uses the same api/feedback/{userId} prefix.
   */
  @POST("/api/feedback/{userId}/accept")
  Completable appReviewed(@Path("userId") String userId);

  /**
   * Retrofit turns each entry of the filter map into one query parameter, so the filter decides
   * which query string is sent.
   */
  @GET("api/v2/tariffs/limits/transactions")
  Single<LimitInfo> loadLimitTransactions(@QueryMap @Nullable LimitFilter limitFilter);

  /**
   * Takes the next id as a path segment and returns a TransactionPage rather than the LimitInfo
   * that loadLimitTransactions returns.
   */
  @GET("api/v2/tariffs/limits/transactions/next/{nextId}")
  Single<TransactionPage> loadMoreLimitTransactions(@Path("nextId") String nextId);

  @GET("api/notifications")
  Single<NotificationsSettingsDto> loadNotificationsSettings();

  @PATCH("api/notifications")
  Completable saveNotificationSettings(@Body NotificationSettingDto settings);

  @PATCH("api/notifications/notificationtime")
  Completable saveNotificationTime(@Body NotificationsTimeIntervalDto timeInterval);

  /**
   * The boolean is written as text, so true gives ?showCurrencyDeposits=true.
   */
  @GET("api/deposits")
  Single<List<DepositInfoDto>> loadDepositInfo(@Query("showCurrencyDeposits") boolean showCurrencyDeposits);

  @POST("api/deposits/calc")
  Single<CalcDepositResultDto> calcDeposit(@Body DepositCreateRequest request);

  /**
   * Wrapped in Result, so an HTTP error such as 400 arrives as a value that carries the response,
   * letting the caller read its status and body; only network or conversion failures come back as
   * Result errors.
   */
  @POST("api/deposits/open")
  Observable<Result<ResponseBody>> openDeposit(@Body DepositOpenRequest request);

  /**
   * The SMS code and request id travel only as headers, with no body, and a null argument drops
   * its header from the request. Argument order is code first, then request id.
   */
  @POST("api/deposits/open/entersmscode")
  Single<OpenDepositInfoDto> openDepositEnterCode(
    @Header("MB-SMS-VALIDATION") String smsValidation,
    @Header("RequestSmsId") String requestSmsId);

  /**
   * The argument named request fills the {bankAccountId} segment; Retrofit fails the call if it is
   * null instead of sending an empty segment.
   */
  @GET("api/deposits/{bankAccountId}/statement/open")
  Single<Result<ResponseBody>> loadOpenDepositStatement(@Path("bankAccountId") String request);

  @GET("api/deposits/{bankAccountId}/statement/close")
  Single<Result<ResponseBody>> loadCloseDepositStatement(@Path("bankAccountId") String request);

  /**
   * Same Result wrapping as openDeposit, so error statuses come back as values.
   */
  @POST("api/deposits/close")
  Observable<Result<ResponseBody>> closeDeposit(@Body AccountRequest request);

  /**
   * Takes the same header pair as openDepositEnterCode in the same order, code then request id,
   * but only signals completion.
   */
  @POST("api/deposits/close/entersmscode")
  Completable closeDepositEnterCode(
    @Header("MB-SMS-VALIDATION") String smsValidation,
    @Header("RequestSmsId") String requestSmsId);

  @GET("/api/auth/mobile/getWebToken")
  Single<WebTokenDto> getWebToken();

  @GET("/api/giftbank")
  Observable<PromoCodes> getIventUri();

  @POST("/api/giftbank/sendsms")
  Completable inviteFriend(@Body InvitePhone request);

  /**
   * Registration sends the token in a JSON-style body, while unregisterDevice sends it in the
   * query string.
   */
  @POST("/api/devices/android")
  Completable registerDevice(@Body TokenPayload token);

  @DELETE("api/devices/linked-device")
  Completable deleteDevice();

  /**
   * A POST with no body parameter; Retrofit sends an empty request body for it, as it does for
   * killToken.
   */
  @POST("/api/account/sendconfirmemail")
  Completable confirmEmail();

  @POST("/api/invite/reject")
  Completable rejectInvitation(@Body TokenRequest request);

  @POST("/api/account/openedcompany")
  Completable notifyCompanyChanged(@Body NotifyCompanyChangedRequest request);

  @POST("/api/passwordrecover/sendmail")
  Completable sendEmailChangePassword(@Body CellPhoneRequest request);

  @POST("/api/auth/killtoken")
  Completable killToken();

  /**
   * The query name contains a dot and is sent as written, for example ?contract.token=abc, with
   * the token value URL-encoded.
   */
  @DELETE("api/devices/android")
  Completable unregisterDevice(@Query("contract.token") String token);


  /**
   * The tag is URL-encoded into the path, so a slash inside it is sent as %2F instead of adding a
   * path segment.
   */
  @POST("api/devices/android/tagrecieved/{tag}")
  Single<TagReceiveResultDto> sendDeliveryReport(@Path("tag") String tag);

  @POST("api/auth/beforesignin")
  Completable startEarlySync(@Body EarlyAuth earlyAuth);

  @POST("/api/registration/mobile/setpassword")
  Observable<SessionInfo> sendPassword(@Body PasswordRequest password);

  @POST("/api/auth/mobile/gettoken")
  Observable<SessionInfo> sendPinAndHash(@Body TokenRequestDto values);

  /**
   * The approval goes in the body and the request id in a header; a null id leaves the header out.
   */
  @POST("api/v2/auth/setLoginByPush")
  Completable sendLoginPushApprove(@Body LoginByPush loginByPush, @Header("RequestSmsId") String requestId);

  @POST
  Completable getCall(@Url String url, @Body RequestBody requestBody);

  /**
   * Confirmation and cancellation are plain GET requests keyed by the transaction id in the path,
   * and Completable discards any response body.
   */
  @GET("/api/clarify/confirmrisky/{transactionId}")
  Completable confirmClarifyRisky(@Path("transactionId") String transactionId);

  @GET("/api/clarify/cancelrisky/{transactionId}")
  Completable cancelClarifyRisky(@Path("transactionId") String transactionId);

  @GET("/api/transactions/confirmrisky/{transactionId}")
  Completable confirmRisky(@Path("transactionId") String transactionId);

  /**
   * Returns the raw inquiry bytes in a Result, so a non-2xx status does not raise an error.
   */
  @GET("/api/bankaccounts/inquiries/{inquiryId}")
  Single<Result<ResponseBody>> loadBankAccountInquiry(@Path("inquiryId") String inquiryId);

  /**
   * The account id goes in the path and the message object in the body.
   */
  @POST("/api/bankaccounts/{bankAccountId}/sendpdf")
  Completable sendRequisites(@Path("bankAccountId") String bankAccountId, @Body SupportMessage request);

  /**
   * The raw ResponseBody must be read or closed by the subscriber, or OkHttp cannot release the
   * connection.
   */
  @GET("api/companies/{companyId}/openaccountreference/download")
  Observable<ResponseBody> loadBankAccountOpenedReference(@Path("companyId") String companyId);

  @GET("/api/account/roles")
  Observable<ResponseBody> getAccountRoles();

  /*
   * Счета
   */

  @GET("/api/account")
  Observable<AccountInfo> getAccount(@Query("UtcShift") int shift);

  @FormUrlEncoded
  @POST("/api/mbexchange/rate")
  Observable<ExchangeRateData> getMbExchangeRate(@Field("Currency") String currency,
                                                 @Field("Volume") Double volume,
                                                 @Field("Direction") String direction);

  /**
   * Wire names differ from argument names: accountCode is sent as AccountFrom, accountToTransfer
   * as AccountTo and volumeCurrency as Currency.
   */
  @FormUrlEncoded
  @POST("/api/mbexchange/fixate")
  Observable<ExchangeRateItem> fixRate(@Field("AccountFrom") String accountCode,
                                       @Field("AccountTo") String accountToTransfer,
                                       @Field("Volume") Double volume,
                                       @Field("Currency") String volumeCurrency,
                                       @Field("Direction") String direction);

  /**
   * Sends seven form fields with the same renaming as fixRate. Several arguments share the types
   * Double or String, so swapping them compiles but sends values under the wrong names.
   */
  @FormUrlEncoded
  @POST("/api/mbexchange/commit")
  Observable<TransactionResponse> commitExchange(@Field("Amount") Double amount,
                                                 @Field("Key") String key,
                                                 @Field("Currency") String currency,
                                                 @Field("Volume") Double volume,
                                                 @Field("Direction") String direction,
                                                 @Field("AccountFrom") String accountCode,
                                                 @Field("AccountTo") String accountToTransfer);

  /**
   * A POST with no body parameter, sent with an empty body; the response converts to a list of
   * rates.
   */
  @POST("/api/mbexchange/rates")
  Observable<List<ExchangeRateData>> getMbExchangeRates();

  /**
   * Returns the next number as a raw body, which the caller must read and close.
   */
  @GET("/api/transactions/nextnumber")
  Observable<ResponseBody> getNumberTransaction();

  /*
   * Транзакции: просмотр, создание транзакции, получение печатной формы для отправки/просмотра пользователю
   */

  @Deprecated
  @POST("/api/transactions")
  Observable<Result<TransactionPage>> getTransactions(@Body PagedRequest body);

  /**
   * The next value fills the path segment after /next/; Result keeps error statuses as values.
   */
  @Deprecated
  @GET("/api/transactions/next/{next}")
  Observable<Result<TransactionPage>> getNextTransactions(@Path("next") String nextTransactions);

  @Deprecated
  @GET("/api/transactions/{transactionId}")
  @Headers("LOG_RESPONSE:1")
  Observable<Result<PaymentTransaction>> getTransaction(@Path("transactionId") String transactionId);

  /**
   * Same endpoint as the one-argument overload. Passing null for isObdatorRequired omits the
   * query parameter, which makes both requests identical.
   */
  @Deprecated
  @GET("/api/transactions/{transactionId}")
  @Headers("LOG_RESPONSE:1")
  Observable<Result<PaymentTransaction>> getTransaction(@Path("transactionId") String transactionId,
                                                        @Query("obdatorRequired") Boolean isObdatorRequired);

  @Deprecated
  @DELETE("/api/transactions/{transactionId}")
  Completable deleteTransaction(@Path("transactionId") String transactionId);

  @Deprecated
  @Headers("LOG_REQUEST:1")
  @POST("/api/transactions/create/tosign")
  Observable<TransactionResponse> createTransactionToSign(@Body PaymentOrder dto);

  /**
   * The fixed segment dalnomex/1 follows the transaction id, and the PDF comes back as a raw body
   * inside a Result.
   */
  @GET("api/transactions/{transactionId}/dalnomex/1")
  Single<Result<ResponseBody>> getRegularPaymentPDF(@Path("transactionId") String transactionId);

  /**
   * Creates a transfer from the body and returns a DocumentInfo; editTransfer sends the same
   * Transfer type to an existing id.
   */
  @POST("/api/transactions/createtransfer")
  Observable<DocumentInfo> sendTransaction(@Body Transfer transfer);

  /**
   * Has no body and returns a Result. The sign step for the SMS code is
   * sendSmsCodeForSignTransaction.
   */
  @POST("/api/transactions/{transactionId}/sign")
  Observable<Result<ResponseBody>> signTransaction(@Path("transactionId") String transactionId);

  @POST("/api/transactions/cancel")
  Completable cancelPaymentTransaction(@Body CancelNextRegularPayments cancelNextRegularPayments);

  /**
   * Argument order here is request id, then code, the reverse of openDepositEnterCode and
   * closeDepositEnterCode; swapping the arguments sends each value under the other header.
   */
  @POST("/api/transactions/sign/entersmscode")
  Completable sendSmsCodeForSignTransaction(@Header("RequestSmsId") String smsId,
                                            @Header("MB-SMS-VALIDATION") String smsCode);

  @POST("/api/transactions/{transactionId}/edittransfer")
  Completable editTransfer(@Path("transactionId") String transactionId,
                           @Body Transfer transfer);

  @Deprecated
  @Headers("LOG_REQUEST:1")
  @POST("/api/transactions/{transactionId}/edit/tosign")
  Observable<TransactionResponse> editTransactionToSign(@Path("transactionId") String transactionId,
                                                        @Body PaymentOrder dto);

  @Deprecated
  @POST("/api/transactions/{transactionId}/preparetoedit")
  Completable prepareToEdit(@Path("transactionId") String transactionId);

  @Deprecated
  @GET("/api/transactions/syvinor/communalpaymentscheck")
  Single<Boolean> getIsCommunalPayment(@Query("inn") String inn,
                                       @Query("account") String account);

  /**
   * Both values go into the query string as ?kbk=...&inn=..., and the answer comes back as a raw
   * body.
   */
  @GET("/api/transactions/checkInsuranceKbk")
  Observable<ResponseBody> checkInsuranceKbk(@Query("kbk") String kbk,
                                             @Query("inn") String inn);

  /**
   * Each map entry becomes a URL-encoded query parameter. Retrofit fails the request if the map,
   * or any key or value in it, is null.
   */
  @GET("api/catalogs/kbk")
  Observable<List<DictionaryItem>> getListKbk(@QueryMap Map<String, String> conditions);

  /*
   * Услуги
   */
  @GET("api/companies/{companyId}/products/fromcrm")
  Single<BankServicesFromCrmDto> getServicesFromCrm(@Path("companyId") String companyId);

  /*
   * Шаблоны
   */
  @GET("/api/transactions/syvinor")
  Observable<List<Obdator>> getSyvinor(@QueryMap Map<String, String> conditions);

  /**
   * isForeign is a String path segment, so the caller decides its textual form; the conditions map
   * adds query parameters as in getSyvinor.
   */
  @GET("/api/transactions/syvinor/livesearch/{isForeign}")
  @Headers("LOG_RESPONSE:1")
  Single<ObdatorSearchResult> getSyvinorLiveSearch(@Path("isForeign") String isForeign,
                                                          @QueryMap Map<String, String> conditions);

  /**
   * Both bank catalogs take the same kind of condition map and return BankInfo lists; only the
   * path differs.
   */
  @GET("api/catalogs/banks")
  Observable<List<BankInfo>> getCatalogBank(@QueryMap Map<String, String> conditions);

  @GET("api/catalogs/foreignbanks")
  Observable<List<BankInfo>> getCatalogForeignBank(@QueryMap Map<String, String> conditions);

  /*
   * Распознавание
   */

  @Multipart
  @POST("/api/files")
  Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file);

  /**
   * Posts to the same /api/files endpoint as uploadFile, adding a Duration part beside the file
   * part; a null duration is skipped and only the file is sent.
   */
  @Multipart
  @POST("/api/files")
  Observable<ResponseBody> uploadVoiceRecord(@Part MultipartBody.Part file, @Part("Duration") Integer duration);

  @Deprecated
  @GET("/api/transactions/recognize/{attachmentId}")
  Observable<InvoiceRecognitionResult> getRecognizedInvoice(@Path("attachmentId") String attacmentId);

  @Deprecated
  @Multipart
  @POST("/api/transactions/recognize")
  Observable<RecognizeInvoiceResponse> recognizeInvoice(@Part MultipartBody.Part file);

  /**
   * Fills two path segments, option then userId, in that order.
   */
  @GET("/api/ZenveVex/status/{option}/user/{userId}")
  Single<TariffOptionStatus> loadTariffOptionStatus(@Path("option") String option,
                                                    @Path("userId") String userId);


  /*
   * Выставление счёта
   */

  @GET("/api/moneycollection/invoice/companyinfov2")
  Single<CompanyInfo> getCompanyInfoV2();

  /**
   * Uses the older companyinfo path and returns a BookerInfo, while getCompanyInfoV2 returns a
   * CompanyInfo.
   */
  @GET("/api/moneycollection/invoice/companyinfo")
  Observable<BookerInfo> getCompanySigners();

  /**
   * The body is a ready-made RequestBody, so no converter touches it.
   */
  @POST("/api/moneycollection/invoice/{invoiceId}/sendtoemail")
  Completable resendInvoice(@Path("invoiceId") String invoiceId, @Body RequestBody body);

  /**
   * The String result is produced from the response body by the configured converter.
   */
  @GET("/api/moneycollection/invoice/nextnumber")
  Observable<String> getNextInvoiceNumber();

  @POST("/api/moneycollection/invoice/{transactionId}/cancel")
  Completable cancelInvoice(@Path("transactionId") String transactionId);

  @GET("/api/moneycollection/invoice/{transactionId}")
  Observable<Invoice> getInvoice(@Path("transactionId") String transactionId);

  /**
   * The PNG arrives as a raw body that the caller must consume and close.
   */
  @GET("/api/moneycollection/invoice/{invoiceId}/print/png")
  Observable<ResponseBody> getInvoicePng(@Path("invoiceId") String invoiceId);

  @GET("/api/moneycollection/invoice/{invoiceId}/requisites")
  Observable<InvoiceDetails> getInvoiceRequisites(@Path("invoiceId") String invoiceId);


  /**
   * createInvoice and previewInvoice send the same Invoice body; only the preview returns PDF
   * bytes instead of an InvoiceResult.
   */
  @POST("/api/moneycollection/invoice/create")
  Observable<InvoiceResult> createInvoice(@Body Invoice invoice);

  @POST("/api/moneycollection/invoice/preview/pdf")
  Observable<ResponseBody> previewInvoice(@Body Invoice invoice);

  @GET("/api/moneycollection/primaryDocs/{documentId}/print/pdf")
  Observable<ResponseBody> previewCreateAct(@Path("documentId") String documentId);

  /**
   * Same document as previewCreateAct, but requested from the path ending in /nofaximile.
   */
  @GET("/api/moneycollection/primaryDocs/{documentId}/print/pdf/nofaximile")
  Observable<ResponseBody> previewCreateActNofaximile(@Path("documentId") String documentId);

  @POST("/api/moneycollection/invoice/primaryDocs/withoutsend")
  Completable savingDocumentAct(@Body PrimaryDataActBody primaryDataActBody);

  /**
   * The invoice id fills the first segment and the document type the second.
   */
  @GET("/api/moneycollection/invoice/{invoiceId}/primaryDocs/{docType}")
  Single<PrimaryDataActResponse> getPrimaryDataAct(@Path("invoiceId") String invoiceId,
                                                   @Path("docType") String docType);

  /**
   * The email address is a path segment, not body data, so it is URL-encoded like any other path
   * value.
   */
  @POST("/api/moneycollection/invoice/primaryDocs/{documentId}/sendEmail/{email}")
  Completable sendEmailAct(@Path("documentId") String documentId,
                           @Path("email") String email);

  /**
   * This path has no leading slash, so it resolves against the base URL's path, unlike the other
   * primaryDocs paths.
   */
  @DELETE("api/moneycollection/primaryDocs/{documentId}")
  Completable deleteAct(@Path("documentId") String documentId);

  /**
   * The search text is sent as the single query parameter s, for example ?s=chair.
   */
  @GET("/api/moneycollection/invoice/searchproducts")
  Observable<ProductList> searchProducts(@Query("s") String name);


  /**
   * The Long id is written in decimal, so 42 gives /api/comet/messages/42; the two fixed headers
   * are added to every call.
   */
  @GET("/api/comet/messages/{instanceId}")
  @Headers({"Accept: application/json", "Content-Type: application/json"})
  Observable<ResponseBody> pullMessages(@Path("instanceId") Long instanceId);

  /*
   * Новые тарифы
   */

  @GET("/api/v2/tariffs/CheckServicesAccess/{tariffId}")
  Single<DenyServiceInfo> getTariffServicesAccess(@Path("tariffId") String tariffId);

  /**
   * Takes the header pair in the order request id, then code, like sendSmsCodeForSignTransaction.
   */
  @POST("/api/v2/tariffs/SignRequest")
  Observable<SmsRequestStatus> signTariffChange(@Header("RequestSmsId") String smsId,
                                                @Header("MB-SMS-VALIDATION") String smsCode);

  /**
   * A body-less POST sent with an empty body. Result lets the caller inspect an error status
   * without the Single failing.
   */
  @POST("/api/v2/tariffs/CancelRequest")
  Single<Result<SmsRequestStatus>> cancelTariffChange();


  /**
   * The subscription request goes in the body. The Result wrapper keeps non-2xx replies as values.
   */
  @POST("/api/v2/tariffs/CreateRequest")
  Observable<Result<SmsRequestStatus>> requestTariffChange(@Body TariffSubscriptionRequest payload);

  /**
   * Signs the cancellation with the same header pair, request id first, and returns the request
   * status.
   */
  @POST("/api/v2/tariffs/CancelRequest/Sign")
  Single<SmsRequestStatus> signCancelTariffChange(@Header("RequestSmsId") String smsId,
                                                  @Header("MB-SMS-VALIDATION") String smsCode);

  /**
   * The relative path without a leading slash resolves against the base URL's path.
   */
  @GET("api/v2/tariffs/promopriceinfo/{tariffId}/list")
  Single<TariffVariantInfo> loadTariffVariantInfo(@Path("tariffId") String tariffId);

  @GET("/api/v2/tariffs")
  Single<TariffsResponse> getTariffs();

   /*
    Файлы по ЭДО
    */

  @GET("/api/moneycollection/invoice/files/{companyId}/{name}")
  Single<ResponseBody> getFaximileFile(@Path("companyId") String companyId,
                                       @Path("name") String fileName);

  /**
   * The template name fills the {type} segment, and the cropped image request is serialized as the
   * body.
   */
  @POST("/api/moneycollection/invoice/uploadfile/{type}")
  Completable uploadCroppedFile(@Path("type") String templateName, @Body AddCroppedImageRequest body);

  /**
   * Deletes by the same {type} template name that uploadCroppedFile uses.
   */
  @DELETE("/api/moneycollection/invoice/file/{type}")
  Completable deleteFaximile(@Path("type") String templateName);

  @DELETE("/api/events/{eventId}")
  Completable deleteEvent(@Path("eventId") String eventId);

  /**
   * The list id fills the path; the response converts to a PayrollSheet.
   */
  @GET("/api/payroll/list/{listId}")
  Observable<PayrollSheet> getPayrollList(@Path("listId") String listId);

  @GET("/api/transactions/ens/template")
  Single<TransactionEnsTemplateDto> getTransactionEnsTemplate();

  /**
   * days is an int written in decimal into the path, so a user id u1 and 7 days give
   * /api/feedback/u1/pause/7.
   */
  @POST("/api/feedback/{userId}/pause/{days}")
  Completable postponeReviewApp(@Path("userId") String userId, @Path("days") int days);
}
