/*
 * Wraps ApiRepository calls for the invoice screen and moves their results onto the Android main
 * thread. For the image call, readResponseBody runs inside flatMap and drains the raw ResponseBody
 * into a byte array, so the presenter receives plain bytes. The invoice and payment-detail calls
 * pass their models through unchanged.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import app.network2.ApiRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import welrera.ru.commonapp.dataModel.InvoiceDetails;
import welrera.ru.commonapp.dataModel.Invoice;

import okhttp3.ResponseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InvoicePaymentRepository {
    private ApiRepository api;

    public InvoicePaymentRepository(ApiRepository api) {
        this.api = api;
    }

    /**
     * Copies the whole body stream into memory in 8192-byte chunks; a 20000-byte body takes reads
     * of 8192, 8192 and 3616 bytes before read returns -1. Any failure while reading is emitted as
     * an error Observable, which ends the stream through the subscriber's onError.
     */
    private static ObservableSource readResponseBody(ResponseBody responseBody) throws Exception {
        try {
            InputStream inputStream = responseBody.byteStream();
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, bytesRead);
            }
            return Observable.just(outSteam.toByteArray());
        } catch (Throwable exception) {
            return Observable.error(exception);
        }
    }

    /**
     * observeOn(AndroidSchedulers.mainThread()) decides the thread on which the presenter callbacks run.
     */
    public Observable<Invoice> fetchInvoice(String paymentId) {
        return api.getInvoice(paymentId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<byte[]> fetchInvoiceImage(String invoiceId) {
        return api.getInvoicePng(invoiceId)
            .flatMap(InvoicePaymentRepository::readResponseBody)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InvoiceDetails> fetchPaymentData(String invoiceId) {
        return api.getInvoiceRequisites(invoiceId)
            .observeOn(AndroidSchedulers.mainThread());
    }
}
