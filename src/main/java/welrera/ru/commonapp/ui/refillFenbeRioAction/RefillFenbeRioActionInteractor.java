/*
 * Thin wrapper over RefillApi for the refill action screen. It loads an
 * ExternalRefillTransactionInfo for an order id as a Single, and resends an order together with a
 * RefillAccountContact as a Completable. No request starts until the returned stream is
 * subscribed.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction;

import io.reactivex.Single;

import app.di3.RefillApi;

import payment.refill.ExternalRefillTransactionInfo;
import payment.refill.RefillAccountContact;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both calls apply Schedulers.io() and AndroidSchedulers.mainThread() here, so callers add no scheduling.
 */
public class RefillFenbeRioActionInteractor {

    /**
     * Set only in the constructor and never null-checked; both methods dereference it.
     */
    private RefillApi api;

    public RefillFenbeRioActionInteractor(RefillApi api) {
        this.api = api;
    }

    /**
     * Passes orderId to the api unchanged; the Single yields one transaction info or an error.
     */
    public Single<ExternalRefillTransactionInfo> loadRefillTransaction(String orderId){
        return api.getExternalRefillTransaction(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completes with no value, so callers learn only whether the resend succeeded or failed.
     */
    public Completable resendRefillOrder(String orderId, RefillAccountContact contact){
        return api.resendExternalRefillOrder(orderId, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
