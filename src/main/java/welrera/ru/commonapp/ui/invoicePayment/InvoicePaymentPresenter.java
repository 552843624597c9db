/*
 * Drives the invoice payment screen. It loads an invoice by payment id and then that invoice's
 * image, and later requests payment details or shares the image when the user asks. Results from
 * InvoicePaymentRepository arrive on the main thread and are passed on to the view state, and each
 * subscription is handed to addToDestroy. The load chain sets invoiceId and invoiceImage, and
 * these gate requestPayment and shareInvoice, so those two act only after the matching load has
 * succeeded.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import io.reactivex.disposables.Disposable;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.InvoiceDetails;
import welrera.ru.commonapp.dataModel.Invoice;

import ru.welrera.core.network.error.ApiError;

public class InvoicePaymentPresenter extends BaseMvpPresenter<InvoicePaymentView> {
    /**
     * Package-visible so the members injector in this package can assign it; the inject call in
     * the constructor is what fills it.
     */
    InvoicePaymentRepository repository;
    private String invoiceId;
    private byte[] invoiceImage;

    public InvoicePaymentPresenter() {
        CommonApplication.getComponent().inject(this);
    }

    /**
     * Once the invoice has loaded, the spinner shown by loadInvoice is hidden only when the image
     * request ends, so it stays up across both the invoice and image requests.
     */
    private void handleInvoiceLoaded(Invoice invoice) throws Exception {
        invoiceId = invoice.getInvoiceId();
        // The header is the fixed prefix "Счёт №" followed by the invoice number; for example,
        // number 42 gives "Счёт №42".
        getViewState().showInvoiceNumber("Счёт №" + invoice.getNumber());
        loadInvoiceImage(invoiceId);
    }

    private void onPaymentRequestStarted(Disposable d) throws Exception {
        showLoading();
    }

    private void loadInvoiceImage(String invoiceId) {
        addToDestroy(repository.fetchInvoiceImage(invoiceId)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::showInvoicePreview, this::onError));
    }

    private void hideLoading() {
        getViewState().hideLoading();
    }

    private void showLoading() {
        getViewState().showLoading();
    }

    private void handlePaymentData(InvoiceDetails response) throws Exception {
        getViewState().showPaymentActivity(response);
    }

    private void showInvoicePreview(byte[] imageBytes) {
        // Kept so that shareInvoice can send the same bytes later without making another request.
        invoiceImage = imageBytes;
        getViewState().showInvoicePreview(imageBytes);
    }

    private void onError(Throwable throwable) {
        // ApiError turns the throwable into a user-facing message, so the view receives text
        // rather than the exception.
        getViewState().onError(ApiError.create(throwable).getUserFriendlyMessage());
    }

    private void onInvoiceRequestStarted(Disposable d) throws Exception {
        showLoading();
    }

    public void shareInvoice() {
        if (invoiceImage != null)
            getViewState().shareInvoiceImage(invoiceImage);
        else
            getViewState().onError("Изображение ещё не загружено");
    }

    public void requestPayment() {
        // With no loaded invoice there is no id to request with, so the call does nothing at all;
        // unlike shareInvoice, it shows no error.
        if (invoiceId != null)
            addToDestroy(repository.fetchPaymentData(invoiceId)
                    .doOnSubscribe(this::onPaymentRequestStarted)
                    .doAfterTerminate(this::hideLoading)
                    .subscribe(this::handlePaymentData, this::onError));
    }

    /**
     * Loading is hidden here only if the invoice request fails; otherwise handleInvoiceLoaded
     * starts the image request, which hides it when it ends.
     */
    public void loadInvoice(String paymentId) {
        // doOnError runs before the subscriber's onError, so the spinner is already hidden when
        // the error message is shown.
        addToDestroy(repository.fetchInvoice(paymentId)
                .doOnSubscribe(this::onInvoiceRequestStarted)
                .doOnError(throwable -> hideLoading())
                .subscribe(this::handleInvoiceLoaded, this::onError));
    }
}
