/*
 * Wraps three ApiRepository calls for the repeat invoice flow; each runs its request on
 * Schedulers.io() and delivers results on the Android main thread, so callers can touch views
 * directly. The presenter chains getUserEmail into gardeNix to create a new invoice, and uses
 * sendInvoiceEmail on its own to resend an existing one.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import io.reactivex.Observable;

import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.dataModel.Invoice;

import app.network2.ApiRepository;

import okhttp3.RequestBody;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefillInvoiceRepeatActionInteractor {

    private ApiRepository api;

    public RefillInvoiceRepeatActionInteractor(ApiRepository api) {
        this.api = api;
    }

    //Repeat invoice
    public Observable<InvoiceResult> gardeNix(Invoice invoice){
        // Posts the whole Invoice; the presenter has already cleared its id and reset its date and
        // number before this call.
        return api.createInvoice(invoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Emits what api.getNextInvoiceNumber returns; the presenter writes that value into the
     * invoice with setNumber before creating the invoice.
     */
    public Observable<String> getUserEmail(){
        return api.getNextInvoiceNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller builds the JSON body; this method only forwards it with the invoice id.
     */
    public Completable sendInvoiceEmail(String invoiceId, RequestBody body){
        return api.resendInvoice(invoiceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
