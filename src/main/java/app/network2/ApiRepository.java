/*
 * Wraps the Retrofit interface ApiRetrofitSpecification in RxJava streams for the app's screens.
 * Most methods pass their arguments straight through, and a few first build a request object or a
 * query map. Responses wrapped in Result go through isFailure and then toObservable, toSingle or
 * wrapResults, which turn a failed call or a non-2xx status into an error and, for BaseModel
 * bodies, copy the response headers onto the body. Raw ResponseBody streams go through the fetch
 * helpers, which read the bytes and turn them into strings, booleans or string arrays. File
 * downloads become PdfFile objects named from the Content-Disposition header, and the only state
 * is the injected api.
 */
package app.network2;

import app.deposit2.AccountRequest;
import app.deposit2.CalcDepositResultDto;
import app.deposit2.DepositCreateRequest;
import app.deposit2.DepositInfoDto;
import app.deposit2.DepositOpenRequest;
import app.deposit2.OpenDepositInfoDto;
import app.model2.EventSearchParams;
import app.model2.TokenPayload;
import app.model2.TokenRequest;
import app.payment.TransactionResponse;
import app.statements2.DatePeriod;
import app.statements2.StatementFilter;
import app.statements2.TransactionFilter;
import app.tax.model.BaseModel;
import app.acts.view.PrimaryDataActBody;
import app.acts.view.PrimaryDataActResponse;
import app.logging.AppLog;
import app.formatting.DateUtils;
import app.bankservices.BankServicesFromCrmDto;
import notificationsettings.NotificationSettingDto;
import notificationsettings.NotificationsSettingsDto;
import notificationsettings.NotificationsTimeIntervalDto;
import tariffs.TariffVariantInfo;
import bank3.BankInfo;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import welrera.ru.bl.chat.messages.FileForUpload;
import welrera.ru.bl.obdator.dataModel.Obdator;
import welrera.ru.commonapp.dataModel.AcceptAuth;
import welrera.ru.commonapp.dataModel.BookerInfo;
import welrera.ru.commonapp.dataModel.CompanyStatus;
import welrera.ru.commonapp.dataModel.DictionaryItem;
import welrera.ru.commonapp.dataModel.DocumentInfo;
import welrera.ru.commonapp.dataModel.EarlyAuth;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import welrera.ru.commonapp.dataModel.ExchangeRateItem;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.InvoiceDetails;
import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.dataModel.LoginByPush;
import welrera.ru.commonapp.dataModel.NotifyCompanyChangedRequest;
import welrera.ru.commonapp.dataModel.PagedRequest;
import welrera.ru.commonapp.dataModel.PaymentOrder;
import welrera.ru.commonapp.dataModel.PdfFile;
import welrera.ru.commonapp.dataModel.ProductList;
import welrera.ru.commonapp.dataModel.SessionInfo;
import welrera.ru.commonapp.dataModel.TagReceiveResultDto;
import welrera.ru.commonapp.dataModel.TokenRequestDto;
import welrera.ru.commonapp.dataModel.Transfer;
import welrera.ru.commonapp.dataModel.ValueWrapper;
import welrera.ru.commonapp.dataModel.WebTokenDto;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionStatus;
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo;
import welrera.ru.commonapp.dataModel.tariffs.TariffSubscriptionRequest;
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionEnsTemplateDto;
import welrera.ru.commonapp.dataModel.transactions.SupportMessage;
import welrera.ru.commonapp.dataModel.transactions.TransactionPage;
import welrera.ru.commonapp.network.apiService.ApiRetrofitSpecification;
import welrera.ru.commonapp.ui.createActPreview.CompanyInfo;
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddCroppedImageRequest;
import welrera.ru.repository.account.AccountInfo;
import welrera.ru.utils.StringUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import ru.welrera.core.network.error.ApiError;

public class ApiRepository {

    /**
     * Every public method calls through this instance; it is set once in the constructor and never
     * replaced.
     */
    @NonNull
    private final ApiRetrofitSpecification api;

    public ApiRepository(@NonNull ApiRetrofitSpecification api) {
        this.api = api;
    }

    /**
     * Copies the search params into a PagedRequest. The start and end dates form the period, event
     * ids become the status filter, the sort field becomes the bank account, the search text is
     * added through addObdator and the filter value becomes the currency. Check callers before
     * changing any of these pairings. The response goes through toObservable, which turns a failed
     * or non-2xx result into an error.
     */
    public Observable<TransactionPage> getTransactions(EventSearchParams search) {
        PagedRequest request = new PagedRequest();
        DatePeriod period = new DatePeriod();
        period.setFrom(search.getStartDate());
        period.setTo(search.getEndDate());
        StatementFilter filter = new StatementFilter();
        filter.setStatus(search.getEventIds());
        filter.setBankAccount(search.getSortField());
        filter.setDate(period);
        filter.addObdator(search.getSearch());
        filter.setCurrency(search.getFilter());
        TransactionFilter order = new TransactionFilter();
        // The sort order value becomes the date ordering of the request.
        order.setDate(search.getSortOrder());
        request.setFilterBy(filter);
        request.setOrderBy(order);
        return api.getTransactions(request).flatMap(this::toObservable);
    }

    public Observable<ProductList> searchProducts(String filter) {
        return api.searchProducts(filter);
    }

    public Observable<Boolean> checkInsuranceKbk(String kbk, String paymentType) {
        // The body is read as text, lower-cased and given to Boolean.parseBoolean, so "TRUE" or
        // "true" gives true and any other text gives false. A read failure is logged by fetchBytes
        // and still reaches the subscriber.
        return fetchString(api.checkInsuranceKbk(kbk, paymentType))
                .map(s -> StringUtils.defaultIfEmpty(s, ""))
                .map(String::toLowerCase)
                .map(Boolean::parseBoolean);
    }

    public Single<Boolean> getIsCommunalPayment(String inn, String kbk) {
        return api.getIsCommunalPayment(inn, kbk);
    }

    public Observable<String> getNextInvoiceNumber() {
        return api.getNextInvoiceNumber();
    }

    public Observable<DocumentInfo> sendTransaction(Transfer transfer) {
        return api.sendTransaction(transfer);
    }

    public Completable editTransfer(Transfer transfer) {
        // The transfer must already carry its id, because the id is sent as its own argument and
        // also inside the body; editTransactionToSign below relies on the same rule.
        return api.editTransfer(transfer.getId(), transfer);
    }

    public Observable<TransactionResponse> createTransactionToSign(PaymentOrder transfer) {
        return api.createTransactionToSign(transfer);
    }

    public Observable<TransactionResponse> editTransactionToSign(PaymentOrder transfer) {
        return api.editTransactionToSign(transfer.getId(), transfer);
    }

    public Observable<ResponseBody> previewInvoice(Invoice invoice) {
        return api.previewInvoice(invoice);
    }

    public Observable<TransactionResponse> commitExchange(Double sumOur, String fromCurrency, String toCurrency, Double exchangeRate, String accountFrom, String accountTo, String purpose) {
        return api.commitExchange(sumOur, fromCurrency, toCurrency, exchangeRate, accountFrom, accountTo, purpose);
    }

    public Observable<InvoiceResult> createInvoice(Invoice invoice) {
        return api.createInvoice(invoice);
    }

    public Completable resendInvoice(String invoiceId, RequestBody body) {
        return api.resendInvoice(invoiceId, body);
    }

    public Single<PrimaryDataActResponse> getPrimaryDataAct(String inn, String name) {
        return api.getPrimaryDataAct(inn, name);
    }

    public Observable<Invoice> getInvoice(String invoiceId) {
        return api.getInvoice(invoiceId);
    }

    public Completable prepareToEdit(String invoiceId) {
        return api.prepareToEdit(invoiceId);
    }

    public Completable savingDocumentAct(PrimaryDataActBody primaryDataActBody) {
        return api.savingDocumentAct(primaryDataActBody);
    }

    public Observable<ResponseBody> getInvoicePng(String invoiceId) {
        return api.getInvoicePng(invoiceId);
    }

    public Observable<ResponseBody> previewCreateAct(String actId) {
        return api.previewCreateAct(actId);
    }

    public Observable<InvoiceDetails> getInvoiceRequisites(String invoiceId) {
        return api.getInvoiceRequisites(invoiceId);
    }

    public Observable<ResponseBody> previewCreateActNofaximile(String actId) {
        return api.previewCreateActNofaximile(actId);
    }

    public Completable deleteAct(String actId) {
        return api.deleteAct(actId);
    }

    public Completable sendEmailAct(String actId, String email) {
        return api.sendEmailAct(actId, email);
    }

    public Completable notifyCompanyChanged(NotifyCompanyChangedRequest changedRequest) {
        return api.notifyCompanyChanged(changedRequest);
    }

    public Completable deleteFaximile(String faximileId) {
        return api.deleteFaximile(faximileId);
    }

    public Observable<String[]> getAccountRoles() {
        // The body is expected to be a flat JSON array of strings; see parseStringArray for how it
        // is split.
        return fetchStringArray(api.getAccountRoles());
    }

    public Single<ResponseBody> getFaximileFile(String faximileId, String username) {
        return api.getFaximileFile(faximileId, username);
    }

    public Single<CompanyInfo> getCompanyInfoV2() {
        return api.getCompanyInfoV2();
    }

    public Observable<BookerInfo> getCompanySigners() {
        return api.getCompanySigners();
    }

    public Observable<AccountInfo> getAccount() {
        TimeZone timezone = TimeZone.getDefault();
        // The offset is divided by 60 with integer division, which drops the remainder toward
        // zero. For example, 330 becomes 5 and -210 becomes -3.
        return api.getAccount(DateUtils.getOffsetMinutes(timezone) / 60);
    }

    public Observable<CompanyStatus> acceptInvitation(String uuID) {
        // The invitation id is wrapped in a TokenRequest body; rejectInvitation sends the same
        // kind of body to a different call.
        return api.acceptInvitation(new TokenRequest(uuID));
    }

    public Completable rejectInvitation(String uuID) {
        return api.rejectInvitation(new TokenRequest(uuID));
    }

    public Completable deleteDevice() {
        return api.deleteDevice();
    }

    public Observable<List<DictionaryItem>> getListKbk(String filter) {
        Map<String, String> query = new HashMap<>();
        // The filter text is sent under the SearchString query key, the same key the two bank
        // catalog searches below use.
        query.put("SearchString", filter);
        return api.getListKbk(query);
    }

    public Observable<List<BankInfo>> getCatalogForeignBank(String searchString) {
        Map<String, String> query = new HashMap<>();
        query.put("SearchString", searchString);
        return api.getCatalogForeignBank(query);
    }

    public Observable<List<BankInfo>> searchBanks(String searchString) {
        Map<String, String> query = new HashMap<>();
        query.put("SearchString", searchString);
        return api.getCatalogBank(query);
    }

    public Completable confirmEmail() {
        return api.confirmEmail();
    }

    public Completable registerDevice(TokenPayload tokenPayload) {
        return api.registerDevice(tokenPayload);
    }

    public Completable sendLandingEmail(RequestBody data) {
        // The base URL comes from the welrera.landing.url system property, with a built-in default
        // when it is unset. The path is appended with no separator, so any base set through the
        // property must end with a slash.
        return api.getCall(System.getProperty("welrera.landing.url", "https://lpapi.company.example/") + "landing/sendemail", data);
    }

    public Completable sendLoginPushApprove(String tokenId, LoginByPush loginByPush) {
        // The api method takes the body first and the token id second, the reverse order of this
        // method's parameters.
        return api.sendLoginPushApprove(loginByPush, tokenId);
    }

    public Observable<SessionInfo> sendPinAndHash(TokenRequestDto tokenRequestDto) {
        return api.sendPinAndHash(tokenRequestDto);
    }

    public Completable killToken() {
        // Any failure is replaced by Completable.complete(), so the original error does not reach
        // subscribers.
        return api.killToken().onErrorResumeNext(throwable -> Completable.complete());
    }

    public Completable sendRequisites(String id, SupportMessage requisites) {
        return api.sendRequisites(id, requisites);
    }

    /**
     * Returns live-search matches as one list, with syvinor entries first and company entries
     * after them.
     */
    public Single<List<Obdator>> searchSyvinor(String search, String paymentType, boolean onlyMyClients) {
        Map<String, String> filter = new HashMap<>();
        // Non-empty search text goes under filter.byInn when it is all digits and under
        // filter.byName otherwise, so "7701" uses the first key and "shop" the second. Empty text
        // adds no search key at all.
        if (StringUtils.isNotEmpty(search)) {
            if (StringUtils.isDigitsOnly(search)) {
                filter.put("filter.byInn", search);
            } else {
                filter.put("filter.byName", search);
            }
        }

        if (StringUtils.isNotEmpty(paymentType)) {
            filter.put("filter.byPaymentType", paymentType);
        }

        // The key is added only when the flag is true; a false flag leaves it out and does not
        // send "false".
        if (onlyMyClients) {
            filter.put("filter.contactsOnly", "true");
        }
        return api.getSyvinorLiveSearch("all", filter).flatMap(res -> {
            // Companies are appended to the list the response returned, so syvinor always come
            // first in the result.
            List<Obdator> resultList = res.getSyvinor();
            // addAll extends the same list object that getSyvinor returned, not a copy of it.
            resultList.addAll(res.getCompanies());
            return Single.just(resultList);
        });
    }

    public Observable<ExchangeRateData> getMbExchangeRate(String currency, Double amount, String role) {
        return api.getMbExchangeRate(currency, amount, role);
    }

    public Observable<ExchangeRateItem> fixRate(String sum,
                                                String currencyFrom,
                                                Double exchangeRate,
                                                String card,
                                                String purpose
    ) {
        return api.fixRate(sum, currencyFrom, exchangeRate, card, purpose);
    }

    public Observable<List<ExchangeRateData>> getMbExchangeRates() {
        return api.getMbExchangeRates();
    }

    public Single<BankServicesFromCrmDto> getServicesFromCrm(String companyId) {
        return api.getServicesFromCrm(companyId);
    }

    public Single<DenyServiceInfo> getTariffServicesAccess(String tariffId) {
        return api.getTariffServicesAccess(tariffId);
    }

    public Single<NotificationsSettingsDto> loadNotificationsSettings() {
        return api.loadNotificationsSettings();
    }

    public Observable<SmsRequestStatus> requestTariffChange(TariffSubscriptionRequest tariffSubscriptionRequest) {
        return api.requestTariffChange(tariffSubscriptionRequest)
                .flatMap(this::toObservable);
    }

    public Single<TagReceiveResultDto> sendDeliveryReport(String code) {
        return api.sendDeliveryReport(code);
    }

    public Single<TransactionEnsTemplateDto> getTransactionEnsTemplate() {
        return api.getTransactionEnsTemplate();
    }

    public Single<SmsRequestStatus> cancelTariffChange() {
        return api.cancelTariffChange()
                .flatMap(this::toSingle);
    }

    public Observable<SmsRequestStatus> signTariffChange(String id, String confirmCode) {
        return api.signTariffChange(id, confirmCode);
    }

    public Single<SmsRequestStatus> signCancelTariffChange(String id, String confirmCode) {
        return api.signCancelTariffChange(id, confirmCode);
    }

    public Single<TariffOptionStatus> loadTariffOptionStatus(String optionId, String optionSize) {
        return api.loadTariffOptionStatus(optionId, optionSize);
    }

    public Single<TariffVariantInfo> loadTariffVariantInfo(String planId) {
        return api.loadTariffVariantInfo(planId);
    }

    public Completable saveNotificationSettings(NotificationSettingDto settings) {
        return api.saveNotificationSettings(settings);
    }

    public Completable saveNotificationTime(NotificationsTimeIntervalDto settings) {
        return api.saveNotificationTime(settings);
    }

    public Single<TariffsResponse> getTariffs() {
        return api.getTariffs();
    }

    public Observable<ResponseBody> pullMessages(Long id) {
        return api.pullMessages(id);
    }

    public Single<String> openDeposit(@NonNull DepositOpenRequest depositOpenRequest) {
        // wrapResults turns a failed or non-2xx response into an error. take(1) with singleOrError
        // keeps the first response, and a stream that completes empty fails with
        // NoSuchElementException. The SMS request id is then read from the RequestSmsId response
        // header.
        return wrapResults(api.openDeposit(depositOpenRequest))
                .take(1)
                .singleOrError()
                .map(ApiRepository::extractSmsId);
    }

    public Single<List<DepositInfoDto>> loadDepositInfo() {
        return api.loadDepositInfo(true);
    }

    public Single<CalcDepositResultDto> calcDeposit(@NonNull DepositCreateRequest depositCreateRequest) {
        return api.calcDeposit(depositCreateRequest);
    }

    public Single<OpenDepositInfoDto> openDepositEnterCode(String depositId, String confirmationId) {
        return api.openDepositEnterCode(depositId, confirmationId);
    }

    public Single<String> closeDeposit(@NonNull AccountRequest request) {
        // This follows the same flow as openDeposit, reading the same RequestSmsId header through
        // extractSmsIdFromResult.
        return wrapResults(api.closeDeposit(request))
                .take(1)
                .singleOrError()
                .map(ApiRepository::extractSmsIdFromResult);
    }

    public Completable closeDepositEnterCode(String depositId, String confirmationId) {
        return api.closeDepositEnterCode(depositId, confirmationId);
    }

    public Observable<String> uploadChatMessage(@NonNull FileForUpload chatMessage) {
        // A null duration marks an ordinary file upload. Any non-null duration, including zero,
        // sends the file as a voice record with that duration. Both paths return the response body
        // as text.
        if (chatMessage.getDuration() == null) {
            return fetchString(api.uploadFile(chatMessage.getFile()));
        }
        return fetchString(api.uploadVoiceRecord(chatMessage.getFile(), chatMessage.getDuration()));
    }

    public Single<PdfFile> loadOpenDepositStatement(String reportId) {
        // Result.response() is null when the call failed before a response arrived, and the
        // requireNonNull in the parse helper turns that case into a NullPointerException error.
        return api.loadOpenDepositStatement(reportId)
                .map(this::parseOpenDepositFile);
    }

    public Single<PdfFile> loadCloseDepositStatement(String reportId) {
        return api.loadCloseDepositStatement(reportId)
                .map(this::parseCloseDepositFile);
    }

    public Single<PdfFile> loadBankAccountInquiry(String id) {
        return api.loadBankAccountInquiry(id).map(this::parseBankAccountFile);
    }

    public Observable<ValueWrapper> getNumberTransaction() {
        // The response text is wrapped as-is in a ValueWrapper, with no trimming or parsing.
        return fetchString(api.getNumberTransaction()).map(ValueWrapper::new);
    }

    public Completable uploadCroppedFile(String croppedFileId, AddCroppedImageRequest addFaximileRequest) {
        return api.uploadCroppedFile(croppedFileId, addFaximileRequest);
    }

    public Completable appReviewed(String appReviewLogId) {
        return api.appReviewed(appReviewLogId);
    }

    public Completable postponeReviewApp(String appReviewLogId, int postponeDays) {
        return api.postponeReviewApp(appReviewLogId, postponeDays);
    }

    public Single<String> getWebToken() {
        // Only the token string of the returned WebTokenDto is passed on.
        return api.getWebToken().map(WebTokenDto::getToken);
    }

    public Observable<PaymentTransaction> getTransaction(String paymentTransactionToken) {
        return api.getTransaction(paymentTransactionToken)
                .flatMap(this::toObservable);
    }

    public Observable<PaymentTransaction> getTransactionByFlag(final String token, final Boolean withOnlineSigns) {
        // This calls the two-argument overload of api.getTransaction, which also takes the
        // online-signs flag, and applies the same toObservable checks as getTransaction above.
        return api.getTransaction(token, withOnlineSigns)
                .flatMap(this::toObservable);
    }

    public Completable unregisterDevice(String deviceToken) {
        return api.unregisterDevice(deviceToken);
    }

    public Completable startEarlySync(EarlyAuth earlyAuth) {
        // Failures are logged under the API tag and then replaced by Completable.complete(), so the
        // original error does not reach subscribers.
        return api.startEarlySync(earlyAuth).onErrorResumeNext(ApiRepository::onEarlySyncError);
    }

    public Completable acceptAuthByPush(AcceptAuth token) {
        return api.acceptAuthByPush(token);
    }

    /**
     * The bytes are decoded with the platform default charset, which is UTF-8 on Android.
     */
    private static String bytesToString(byte[] data) throws Exception {
        return new String(data);
    }

    /**
     * This only logs under the "Api" tag; it is used through doOnError, so the error still
     * continues downstream.
     */
    private static void logBytesError(Throwable throwable) throws Exception {
        AppLog.logThrowableMessage("Api", throwable, "mapBodyToBytes  Error ");
    }

    /**
     * response() is never null here, because wrapResults emits only results that isFailure has
     * passed, and those always hold a successful response. A missing header gives null, which
     * RxJava's map rejects with a NullPointerException.
     */
    private static String extractSmsId(Result<ResponseBody> response) throws Exception {
        return response.response().headers().get("RequestSmsId");
    }

    private static String extractSmsIdFromResult(Result<ResponseBody> depositClosingResponse) throws Exception {
        return depositClosingResponse.response().headers().get("RequestSmsId");
    }

    // Strips the enclosing brackets and quotes of a JSON string array.
    private static String[] parseStringArray(String strArr) throws Exception {
        // For ["a","b"] the outer characters are cut and the quotes removed, giving a,b, which
        // splits into a and b. Spaces after commas are kept, and a comma inside a value splits it
        // too. [] becomes a single empty string, and input shorter than two characters throws
        // StringIndexOutOfBoundsException.
        String withoutBraces = strArr.substring(1, strArr.length() - 1).replace("\"", "");
        return withoutBraces.split(",");
    }

    /**
     * A Result that failed before any response carries its own throwable in error(). Otherwise a
     * response arrived with a non-2xx status and is wrapped as an HttpException through
     * ApiError.create. On success, applyHeaders receives the response headers before the body is
     * emitted, so fields taken from headers are set by the time subscribers see it.
     */
    private <T extends BaseModel> Observable<T> toObservable(@NonNull Result<T> result) {
        if (isFailure(result)) {
            return Observable.error(result.error() != null ?
                    result.error() :
                    ApiError.create(new HttpException(result.response()))
            );
        }
        T response = result.response().body();
        response.applyHeaders(result.response().headers());
        return Observable.just(response);
    }

    /**
     * Single counterpart of toObservable, with the same failure choice and the same header
     * copying.
     */
    private <T extends BaseModel> Single<T> toSingle(@NonNull Result<T> result) {
        if (isFailure(result)) {
            return Single.error(result.error() != null ?
                    result.error() :
                    ApiError.create(new HttpException(result.response()))
            );
        }
        T response = result.response().body();
        response.applyHeaders(result.response().headers());
        return Single.just(response);
    }

    /**
     * The three parse helpers are identical: requireNonNull fails when the Result holds no
     * response, and parseFileResponse builds the file.
     */
    private PdfFile parseBankAccountFile(Result<ResponseBody> responseBodyResult) throws Exception {
        Response<ResponseBody> response = Objects.requireNonNull(responseBodyResult.response());
        return parseFileResponse(response);
    }

    private PdfFile parseCloseDepositFile(Result<ResponseBody> responseBodyResult) throws Exception {
        Response<ResponseBody> response = Objects.requireNonNull(responseBodyResult.response());
        return parseFileResponse(response);
    }

    private PdfFile parseOpenDepositFile(Result<ResponseBody> responseBodyResult) throws Exception {
        Response<ResponseBody> response = Objects.requireNonNull(responseBodyResult.response());
        return parseFileResponse(response);
    }

    private PdfFile parseFileResponse(Response<ResponseBody> response) throws IOException {
        // A missing body raises IOException, which the enclosing Single.map delivers as an error.
        if (response.body() == null) {
            throw new IOException();
        }
        // bytes() reads the whole body into memory and closes it, so large files are held entirely
        // in memory.
        byte[] bytes = response.body().bytes();
        String fileNameWithoutEncoding =
                URLUtil.guessFileName(null, response.headers().get("Content-Disposition"), null);
        // URL-decoding also turns plus signs into spaces, so report%201.pdf and report+1.pdf both
        // become "report 1.pdf".
        String fileName = URLDecoder.decode(fileNameWithoutEncoding, "UTF-8");
        return new PdfFile(bytes, fileName);
    }

    private Observable<String[]> fetchStringArray(Observable<ResponseBody> response) {
        // Reads the body as text and splits it with parseStringArray; a malformed body fails
        // inside map and reaches the subscriber as an error.
        return fetchString(response).map(ApiRepository::parseStringArray);
    }

    private static CompletableSource onEarlySyncError(Throwable error) throws Exception {
        // This logs under the "API" tag, a different spelling from the "Api" tag that
        // logBytesError uses.
        AppLog.logThrowableMessage("API", error, "startAuthEarlySync failed");
        return Completable.complete();
    }

    private Observable<byte[]> fetchBytes(Observable<ResponseBody> response) {
        // Each body is read fully into memory. Read failures are logged here and still passed
        // downstream, because doOnError does not consume them.
        return response.map(ResponseBody::bytes)
                .doOnError(ApiRepository::logBytesError);
    }

    private Observable<String> fetchString(Observable<ResponseBody> response) {
        // All text reads in this class go through here, so they share the default-charset decoding
        // and the error logging.
        return fetchBytes(response)
                .map(ApiRepository::bytesToString);
    }

    private void forwardResults(Observable<Result<ResponseBody>> source, ObservableEmitter<Result<ResponseBody>> emitter) throws Exception {
        // The upstream subscription is handed to the emitter, so disposing the created Observable
        // also cancels the network call. Errors and completion are forwarded unchanged, and each
        // result goes through emitResponse.
        emitter.setDisposable(source.subscribe(
                result -> emitResponse(emitter, result),
                emitter::onError,
                () -> emitter.onComplete()
        ));
    }

    private void emitResponse(ObservableEmitter<Result<ResponseBody>> emitter, Result<ResponseBody> result) throws Exception {
        // A failed result ends the stream with an error instead of being emitted. After onError
        // the emitter drops any later results.
        if (isFailure(result)) {
            emitter.onError(result.error() != null ?
                    result.error() :
                    ApiError.create(new HttpException(result.response())));
        } else {
            emitter.onNext(result);
        }
    }

    // Re-emits the results, turning unsuccessful responses into errors.
    private Observable<Result<ResponseBody>> wrapResults(Observable<Result<ResponseBody>> source) {
        // openDeposit and closeDeposit use this so that their header reads only ever see
        // successful responses.
        return Observable.create((emitter) -> forwardResults(source, emitter));
    }

    private <T> boolean isFailure(Result<T> result) {
        // isError is checked first because response() is null after a failure before any response.
        // Only when a response exists is its status checked, so a 404 or 500 counts as a failure
        // and any 2xx does not.
        return result.isError() || !result.response().isSuccessful();
    }
}
