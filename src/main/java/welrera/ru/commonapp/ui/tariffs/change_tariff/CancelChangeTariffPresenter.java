/*
 * Runs the two server calls for cancelling a tariff change and reports each outcome to its
 * ChangeTariffView. loadCancelInfo requests an SMS, and confirmCancel submits the code with the
 * request id. Both share one disposable, so starting either call disposes the one still running.
 * The constructor injects the repository itself, so the presenter needs no arguments, which is how
 * the binder creates it.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import app.tariff2.ChangeTariffModel;
import app.tariff2.ChangeTariffView;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;
import welrera.ru.utils.RxSchedulers;

import moxy.InjectViewState;
import io.reactivex.disposables.Disposable;

@InjectViewState
public class CancelChangeTariffPresenter extends BaseMvpPresenter<ChangeTariffView> {
    private Disposable disposable = null;
    ChangeTariffModel repository;

    public CancelChangeTariffPresenter() {
        // Must run before any method here, since every one of them uses repository.
        CommonApplication.getComponent().inject(this);
    }

    public String getSignerPhone() {
        // Phone number for the signer screen, taken from the repository's config value.
        return this.repository.getConfigValue();
    }

    private void onCancelResult(SmsRequestStatus response) {
        getViewState().showSignCancelSuccess(response);
    }

    private void onSmsCodeError(Throwable error) {
        getViewState().showSignCancelFailed(error);
    }

    private void onTariffLoaded(SmsRequestStatus requestStatus) {
        getViewState().showRequestCancelSuccess(requestStatus);
    }

    private void onLoadError(Throwable e) {
        getViewState().showRequestCancelFailed(e);
    }

    public void confirmCancel(String requestId, String smsCode) {
        disposeAll(this.disposable);
        // Success reaches the view as showSignCancelSuccess; any error, including a wrong SMS
        // code, reaches it as showSignCancelFailed.
        this.disposable = this.repository.submitTariffChange(requestId, smsCode).compose(RxSchedulers.INSTANCE.applySchedulers())
                .subscribe(response -> onCancelResult(response), error -> onSmsCodeError(error));
        addToPersistent(this.disposable);
    }

    public void loadCancelInfo() {
        disposeAll(this.disposable);
        // Progress is reported before subscribing, so the view sees it before any result.
        getViewState().showRequestCancelProgress();
        this.disposable = this.repository.loadTariffs().compose(RxSchedulers.INSTANCE.applySchedulers())
                .subscribe(requestStatus -> onTariffLoaded(requestStatus), error -> onLoadError(error));
        addToPersistent(this.disposable);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }
}
