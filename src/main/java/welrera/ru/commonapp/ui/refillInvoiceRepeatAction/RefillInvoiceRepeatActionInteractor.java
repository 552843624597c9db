package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import io.reactivex.r_2;

import welrera.ru.commonapp.dataModel.ObdatorData;
import welrera.ru.commonapp.dataModel.Invoice;

import app.network2.ApiRepository;

import okhttp3.F_2;

/**
 * Each call sets subscribeOn and observeOn here, so the presenter adds no scheduling of its own.
 */
public class RefillInvoiceRepeatActionInteractor {

    private ApiRepository api;

    public RefillInvoiceRepeatActionInteractor(ApiRepository api) {
        this.api = api;
    }

    //Repeat invoice
    public r_2<ObdatorData> gardeNix(Invoice invoice){
        return api.createInvoice(invoice)
                .subscribeOn(J2.a_2.c())
                .observeOn(z2.a_2.a());
    }


    /**
     * This emits whatever getNextInvoiceNumber returns.
     */
    public r_2<String> getUserEmail(){
        return api.getNextInvoiceNumber()
                .subscribeOn(J2.a_2.c())
                .observeOn(z2.a_2.a());
    }

    public io.reactivex.b_2 sendInvoiceEmail(String invoiceId, F_2 body){
        return api.resendInvoice(invoiceId, body)
                .E(J2.a_2.c())
                .v(z2.a_2.a());
    }
}
