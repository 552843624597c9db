package welrera.ru.commonapp.ui.refillFenbeRioAction;

import io.reactivex.A_2;

import app.di3.RefillApi;

import payment.refill.ExternalRefillTransactionInfo;
import payment.refill.RefillAccountContact;

/**
 * Both calls apply J2.a_2.c() and z2.a_2.a() here, so callers add no scheduling.
 */
public class RefillFenbeRioActionInteractor {

    private RefillApi api;

    public RefillFenbeRioActionInteractor(RefillApi api) {
        this.api = api;
    }

    public A_2<ExternalRefillTransactionInfo> loadRefillTransaction(String orderId){
        return api.getExternalRefillTransaction(orderId)
                .L(J2.a_2.c())
                .z(z2.a_2.a());
    }

    /**
     * orderId and contact are passed to the API unchanged.
     */
    public io.reactivex.b_2 resendRefillOrder(String orderId, RefillAccountContact contact){
        return api.resendExternalRefillOrder(orderId, contact)
                .E(J2.a_2.c())
                .v(z2.a_2.a());
    }
}
