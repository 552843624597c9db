package welrera.ru.commonapp.ui.invoicePayment;

import app.network2.ApiRepository;

import io.reactivex.r_2;
import io.reactivex.w_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import welrera.ru.commonapp.dataModel.AccountItem;
import welrera.ru.commonapp.dataModel.Invoice;

import okhttp3.ResponseBody;

import z2.a_2;

public class InvoicePaymentRepository {
    private ApiRepository api;

    public InvoicePaymentRepository(ApiRepository api) {
        this.api = api;
    }

    /**
     * Reads the whole body into memory. Any failure while reading becomes an error emission rather
     * than an exception.
     */
    private static w_2 readResponseBody(ResponseBody responseBody) throws Exception {
        try {
            InputStream inputStream = responseBody.byteStream();
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            int bytesRead;
            // read returns -1 at end of stream; each pass copies up to 8192 bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, bytesRead);
            }
            return r_2.just(outSteam.toByteArray());
        } catch (Throwable exception) {
            return r_2.error(exception);
        }
    }

    /**
     * observeOn(a_2.a()) decides the thread on which the presenter callbacks run.
     */
    public r_2<Invoice> fetchInvoice(String paymentId) {
        return api.getInvoice(paymentId).observeOn(a_2.a());
    }

    public r_2<byte[]> fetchInvoiceImage(String invoiceId) {
        return api.getInvoicePng(invoiceId)
            .flatMap(InvoicePaymentRepository::readResponseBody)
            .observeOn(a_2.a());
    }

    public r_2<AccountItem> fetchPaymentData(String invoiceId) {
        return api.getInvoiceRequisites(invoiceId)
            .observeOn(a_2.a());
    }
}
