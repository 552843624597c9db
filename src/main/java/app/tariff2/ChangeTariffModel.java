/*
 * Gathers the calls behind a tariff change screen: loading tariff details and variant info,
 * sending and signing change requests through ApiRepository, and connecting options through
 * OptionsRepository, with check-status results turned into OptionAction. Methods return RxJava
 * streams that do nothing until subscribed; some move results to the Android main thread and three
 * add a fixed 600 ms delay. waitForConnect alone subscribes itself, listening on OperationSource
 * for a matching event.
 */
package app.tariff2;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import app.comet.BasePayload;
import app.comet.OperationSource;
import app.comet.ZenveVex;
import app.logging.AppLog;
import app.network2.ApiRepository;
import app.option.dto.CheckStatusDto;
import app.option.model.OptionAction;

import repository.OptionsRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import welrera.ru.bl.options.impl.OptionActionCheckStatusMapper;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;
import welrera.ru.commonapp.dataModel.tariffs.TariffSubscriptionRequest;
import welrera.ru.utils.CurrencyFormatter;

import tariffs.TariffVariantInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangeTariffModel {
    private final UserSettings appConfig;
    private final ApiRepository api;
    private final AccountState tariffStorage;
    private OptionsRepository analytics;
    /**
     * Built in the constructor from the CurrencyFormatter; maps results in confirmConnect and
     * requestConnect.
     */
    private OptionActionCheckStatusMapper zenveVex;
    private OperationSource eventSource;

    public ChangeTariffModel(UserSettings appConfig, ApiRepository api, AccountState tariffStorage, OptionsRepository analytics, CurrencyFormatter currencyFormatter, OperationSource eventSource) {
        this.appConfig = appConfig;
        this.api = api;
        this.tariffStorage = tariffStorage;
        this.analytics = analytics;
        this.zenveVex = new OptionActionCheckStatusMapper(currencyFormatter);
        this.eventSource = eventSource;
    }

    public Single<SmsRequestStatus> loadTariffs() {
        // Returns the ApiRepository cancelTariffChange call unchanged, with no thread switch.
        return api.cancelTariffChange();
    }

    public Single<OptionAction> confirmConnect(String phone, String email, String subtitle) {
        // Arguments reach confirmConnectOption in reverse order, subtitle, email, phone, followed
        // by the fixed flag "no".
        return analytics.confirmConnectOption(subtitle, email, phone, "no").map(zenveVex::toOption);
    }

    /**
     * Keeps only ZenveVex whose subtitle equals wait and takes the first one. A stream that
     * ends without a match becomes an error. Failures are only logged, and the caller must dispose
     * the result to stop waiting.
     */
    public Disposable waitForConnect(Consumer<ZenveVex> response, String wait) {
        // observeOn runs the response consumer on the Android main thread; earlier steps run
        // wherever getActiveOperations emits.
        return eventSource
                .getActiveOperations()
                .filter(q -> matchesEvent(wait, q)).map(ZenveVex.class::cast)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response, e -> logError(e));
    }

    public String getConfigValue() {
        return appConfig.getPhoneNumber();
    }

    public Single<DenyServiceInfo> loadTariffDetails(String tariffVariantId) {
        // The success arrives 600 ms later on RxJava's computation scheduler, so subscribers get
        // it off the caller's thread.
        return api.getTariffServicesAccess(tariffVariantId).delay(600L, TimeUnit.MILLISECONDS);
    }

    public Single<TariffVariantInfo> loadContract(String tariffVariantId) {
        return api.loadTariffVariantInfo(tariffVariantId);
    }

    public Observable<SmsRequestStatus> changeTariff(String tariffId, boolean tariffUpdateDate) {
        TariffSubscriptionRequest request = new TariffSubscriptionRequest();
        request.setTariffId(tariffId);
        request.setUserId(tariffStorage.getSavedAccountName());
        // companyId is null when no account info is selected; otherwise it is that account's
        // company id.
        request.setCompanyId(
                tariffStorage.getSelectedAccountInfo() != null
                        ? tariffStorage.getSelectedAccountInfo().getCompanyId()
                        : null
        );
        request.setChangeTomorrow(tariffUpdateDate);
        // Results are delivered on the Android main thread, unlike observeTariffChange, which
        // leaves threading to ApiRepository.
        return api.requestTariffChange(request).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<OptionAction> requestConnect(String phoneNumber) {
        // The mapped OptionAction arrives 600 ms after the repository answers.
        return analytics.requestToConnect(phoneNumber, "no").map(zenveVex::toOption).delay(600L, TimeUnit.MILLISECONDS);
    }

    public Single<Pair<String, CheckStatusDto>> requestConnectWithSms(String phoneNumber) {
        // Passes the repository's Pair through unmapped, only delayed by 600 ms.
        return analytics.requestToConnectWithSms(phoneNumber, "no").delay(600L, TimeUnit.MILLISECONDS);
    }

    public Single<SmsRequestStatus> submitTariffChange(String tariffId, String smsCode) {
        // Same arguments as observeTariffChange but calls signCancelTariffChange and returns a
        // Single on the main thread.
        return api.signCancelTariffChange(tariffId, smsCode).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SmsRequestStatus> observeTariffChange(String tariffId, String smsCode) {
        return api.signTariffChange(tariffId, smsCode);
    }

    /**
     * Declared to throw Exception to fit RxJava's Consumer signature; it only logs a warning under
     * this class's tag, and the failed stream ends without reaching response.
     */
    private static void logError(Throwable t) throws Exception {
        AppLog.warnThrowable("ChangeTariffModel", t);
    }

    /**
     * The instanceof check makes the later cast to ZenveVex safe. A null wait throws a
     * NullPointerException here.
     */
    private static boolean matchesEvent(String wait, BasePayload q) throws Exception {
        return q instanceof ZenveVex && wait.equals(((ZenveVex) q).getSubtitle());
    }

}
