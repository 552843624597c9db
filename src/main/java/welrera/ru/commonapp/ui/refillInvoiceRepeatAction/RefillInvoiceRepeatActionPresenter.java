/*
 * Presenter for repeating or resending an invoice. gardeNix rewrites the given invoice in place
 * with a space-free email, the current date and an empty id, fetches a value from getUserEmail,
 * stores it as the invoice number, then creates the invoice, showing loading around the chain.
 * sendInvoiceByEmail posts a JSON body holding the email to resend an existing invoice. Both
 * report success through showSuccessAlert and any failure through one fixed error message, and
 * both hand their subscriptions to addToPersistent.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import java.util.Date;

import app.formatting.DateUtils;

import app.logging.AppLog;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.dataModel.Invoice;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class RefillInvoiceRepeatActionPresenter extends BaseMvpPresenter<RefillInvoiceRepeatActionView> {

    /**
     * Package-private so the members injector can assign it; used below without a null check.
     */
    RefillInvoiceRepeatActionInteractor interactor;

    public RefillInvoiceRepeatActionPresenter() {
        // Field injection is requested from the application component during construction.
        CommonApplication.getComponent().inject(this);
    }

    /**
     * data is not read; only its arrival matters. Loading is hidden before the success alert
     * appears.
     */
    private void onRepeatSuccess(InvoiceResult data) throws Exception {
        hideLoading();
        onSuccess();
    }

    private void onRepeatError(Throwable error) throws Exception {
        hideLoading();
        showError(error);
    }

    private void hideLoading() {
        getViewState().hideLoading();
    }

    private void showLoading() {
        getViewState().showLoading();
    }

    /**
     * The throwable is not used: every failure shows the same fixed message, so the screen cannot
     * tell failures apart.
     */
    private void showError(Throwable error) {
        getViewState().showError("Что-то пошло не так");
    }

    /**
     * Bound to doOnSubscribe in gardeNix, so loading appears as soon as the chain is subscribed,
     * before the first request.
     */
    private void onSubscribeStarted(Disposable disposable) throws Exception {
        showLoading();
    }

    private void onSuccess() {
        getViewState().showSuccessAlert();
    }

    /**
     * The value emitted by getUserEmail goes into setNumber; the changed invoice is then passed to
     * interactor.gardeNix to be created.
     */
    private ObservableSource<InvoiceResult> repeatWithEmail(Invoice invoice, String  obdatorEmail) throws Exception {
        invoice.setNumber(obdatorEmail);
        return interactor.gardeNix(invoice);
    }

    /**
     * Sends only the invoice's obdator email to the view; a null invoice throws here, unlike the
     * two send methods, which check for null.
     */
    public void showInvoiceData(Invoice invoice){
        getViewState().fillView(invoice.getObdatorEmail());
    }

    public void sendInvoiceByEmail(String email, Invoice invoice) {
        if(invoice != null) {
            // Removes every space, e.g. "a b c" becomes "abc"; tabs and other whitespace stay, and
            // a null email throws.
            email = email.replace(" ", "");
            // The invoice is changed in place, so the caller's object keeps the cleaned email even
            // if the request fails.
            invoice.setObdatorEmail(email);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonBody = new JSONObject();
            // A JSONException is only logged, and the body then goes out with whatever jsonBody
            // holds, at worst "{}".
            try {
                jsonBody.put("email", email);
            } catch (JSONException e) {
                AppLog.errorThrowable("ErrorCreateBody", e);
            }
            RequestBody body = RequestBody.create(mediaType, jsonBody.toString());
            // doFinally hides loading after completion, after an error, and on disposal.
            addToPersistent(interactor.sendInvoiceEmail(invoice.getInvoiceId(), body)
                    .doFinally(() -> hideLoading()).subscribe(() -> onSuccess(),
                            error -> RefillInvoiceRepeatActionPresenter.this.showError(error)));
        }
        else {
            // A null invoice gets the same fixed error, and no request is made.
            getViewState().showError("Что-то пошло не так");
        }
    }

    /**
     * oldInvoice is mutated, not copied: email without spaces, a timestamp formatted with
     * DateUtils.DATE_TIME_FORMAT, and an emptied id, all before any request runs.
     */
    public void gardeNix(String email, Invoice oldInvoice) {

        if(oldInvoice != null) {
            oldInvoice.setObdatorEmail(email.replace(" ", ""));
            oldInvoice.setDate(DateUtils.DATE_TIME_FORMAT.format(new Date()));
            oldInvoice.setInvoiceId(""); //make a new invoice

            // Order matters: doOnSubscribe shows loading, flatMap waits for getUserEmail's value
            // before creating the invoice, and each value it emits would create one more invoice.
            // The success and error handlers both hide loading.
            addToPersistent(interactor.getUserEmail()
                    .doOnSubscribe(disposable -> onSubscribeStarted(disposable))
                    .flatMap(prodContEmail -> RefillInvoiceRepeatActionPresenter.this.repeatWithEmail(oldInvoice, prodContEmail))
                    .subscribe(
                            data -> RefillInvoiceRepeatActionPresenter.this.onRepeatSuccess(data),
                            error -> RefillInvoiceRepeatActionPresenter.this.onRepeatError(error)));
        }
        else {
            getViewState().showError("Что-то пошло не так");
        }
    }
}
