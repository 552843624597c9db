package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network2.ApiRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import welrera.ru.commonapp.dataModel.BookerInfo;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.repository.account.CompaniesInfo;

/**
 * Server calls of the invoice screen. Each call sets subscribeOn and observeOn here, so the
 * presenter adds no scheduling of its own.
 */
public class InvoiceRefillRepository {

    private static final String PREVIEW_FILE_NAME = "invoice_preview.pdf";

    private ApiRepository api;
    private AccountState accountState;
    private Context context;

    public InvoiceRefillRepository(ApiRepository api, AccountState accountState, Context context) {
        this.api = api;
        this.accountState = accountState;
        this.context = context;
    }

    /**
     * Emits the number the next invoice gets.
     */
    public Observable<String> getAuthToken() {
        return api.getNextInvoiceNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The signers (leader and booker) printed on the invoice.
     */
    public Observable<BookerInfo> getAccountOptions() {
        return api.getCompanySigners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates the invoice on the server and sends it to the client.
     */
    public Observable<InvoiceResult> getInvoice(Invoice invoice) {
        return api.createInvoice(invoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the invoice preview on the server and stores it in the cache directory, replacing the
     * previous preview.
     */
    public Observable<File> createPreviewFile(Invoice invoice) {
        return api.previewInvoice(invoice)
                .map(this::saveToFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True for an individual entrepreneur (a 12-digit INN): such a company has no booker, so the
     * booker's signature is left off the invoice.
     */
    public boolean isAccountActive() {
        CompaniesInfo company = accountState.getSelectedAccountInfo();
        return company != null && company.getInn() != null && company.getInn().length() == 12;
    }

    private File saveToFile(ResponseBody body) throws IOException {
        File file = new File(context.getCacheDir(), PREVIEW_FILE_NAME);
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            body.close();
        }
        return file;
    }
}
