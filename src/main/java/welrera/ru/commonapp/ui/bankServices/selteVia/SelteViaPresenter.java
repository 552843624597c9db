/*
 * Opens a web page once the company is confirmed and BelriTra data has arrived. The first view
 * attach subscribes to both sources, and confirmCompany supplies the confirmation.
 * handleCompanyData then either reports unusable data through the view or builds a JSON token and
 * sends it with the data JSON to the view. The dataRequested flag stops ensureCompanyLoaded from
 * subscribing again until a detach resets it.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia;

import seltevia.connection.BelriTraFacade;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraData;
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse;

import app.analytics6.CommandListener;
import app.logging.AppLog;

import bank.event.EventSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class SelteViaPresenter extends BaseMvpPresenter<SelteViaView> {
    BelriTraFacade router;
    public TextHolder session;
    public EventSource settings;
    public AccountState profileHolder;
    CommandListener tracker;


    private BehaviorSubject<Boolean> companySubject;
    BelriTraResponse companyData;
    Boolean dataRequested = false;

    public SelteViaPresenter() {
        // Injection runs first so that router and tracker are set before onFirstViewAttach can
        // call loadCompanyData.
        CommonApplication.getComponent().inject(this);
        companySubject = BehaviorSubject.create();
    }

    @Override
    protected void onFirstViewAttach() {
        loadCompanyData();
    }

    @Override
    public void detachView(SelteViaView view) {
        // Detach clears the company subscription, so the next view's ensureCompanyLoaded
        // loads again.
        super.detachView(view);
        // After this reset the next ensureCompanyLoaded call runs loadCompanyData again, logging
        // another landing event and adding another subscription.
        dataRequested = false;
    }

    public void ensureCompanyLoaded() {
        if (!dataRequested)
            loadCompanyData();
    }

    private void loadCompanyData() {
        tracker.onCommand(new OpenedLandingEvent());

        // the data is delivered only after the company has been confirmed
        addToDestroy(Observable
                .combineLatest(companySubject.filter(x -> x), router.observeBelriTraData(), (x, c) -> c)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCompanyData, this::onError));
        // combineLatest emits only after both the filtered subject and the data stream have a
        // value; because BehaviorSubject replays its latest value, a confirmCompany call made
        // earlier still counts.
        dataRequested = true;
    }

    private void onError(Throwable e) {
        AppLog.warnThrowable("SelteViaPresenter", e);
        getViewState().showError(e);
    }

    private void handleCompanyData(BelriTraResponse data) {
        companyData = data;

        BelriTraData parsed = companyData.getParsedData();
        // Each of these cases goes through onError, so the view shows an error and no page is
        // opened.
        if (parsed == null || parsed.getFiasko() || parsed.getIndexes().isEmpty()) {
            onError(new SelteViaException("Проверяем вашу компанию. Скоро вернёмся с результатами. Попробуйте позже."));
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // With no selected account the value is null, and org.json's put removes the key for a
            // null value, so companyId is then absent.
            jsonObject.put("companyId", profileHolder.getSelectedAccountInfo() != null ?
                    profileHolder.getSelectedAccountInfo().getId() : null);
            jsonObject.put("mobile", "2");
            jsonObject.put("platform", "android");
            jsonObject.put("xToken", session.getText());
        } catch (JSONException e) {
            // The failure is only logged; whatever was put before it is still sent.
            AppLog.errorThrowable("jsonObj parse failed", e);
        }

        openWebView(companyData.getDataJson(), jsonObject.toString());
    }

    private void openWebView(String path, String token) {
        getViewState().loadWebView(path, token);
        getViewState().setLoading(false);
    }

    public void confirmCompany() {
        companySubject.onNext(true);
    }
}
