/*
 * Fetches a payment transaction's status through ApiRepository, either by id alone or by id with a
 * history flag. fetchStatusDelayed waits 3000 ms, then fetches by id, subscribing again while the
 * error's status code is 404. It then repackages the transaction's payment type and status,
 * together with the given id, into an ActionResultDto.
 */
package app.provider;

import app.network2.ApiRepository;

import app.payment.ActionResultDto;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;

import ru.welrera.core.network.error.ApiError;

public class TransactionStatusLoader {

    /**
     * Package-visible repository, set once by the constructor; every fetch goes through it.
     */
    ApiRepository api;

    public TransactionStatusLoader(ApiRepository api) {
        this.api = api;
    }

    public Observable<PaymentTransaction> fetchStatus(String transactionId) {
        return api.getTransaction(transactionId);
    }

    /**
     * fromHistory is a boxed Boolean passed on unchanged, so a null reaches getTransactionByFlag
     * as null.
     */
    public Observable<PaymentTransaction> fetchStatusWithFlag(String transactionId, Boolean fromHistory) {
        return api.getTransactionByFlag(transactionId, fromHistory);
    }

    /**
     * Only transactionId, paymentType and status come from the result (ActionResultDto's fifth,
     * sixth and seventh fields); the int field is 0 and every other field is null.
     */
    @Deprecated
    public Observable<ActionResultDto> fetchStatusDelayed(String transactionId) {
        // The timer emits once after 3 s, so flatMap starts exactly one fetch chain. retry
        // resubscribes at once on each 404, and any other status code ends the stream with that
        // error.
        return Observable
                .timer(3000, TimeUnit.MILLISECONDS)
                .flatMap(
                        tick ->
                                fetchStatus(transactionId)
                                        // keep retrying while the transaction is not found yet (HTTP 404)
                                        .retry(e -> ApiError.create(e).getStatusCode() == 404)
                                        .map(tt -> new ActionResultDto(
                                                null,
                                                0,
                                                null,
                                                null,
                                                transactionId,
                                                tt.getPaymentType(),
                                                tt.getStatus(),
                                                null,
                                                null,
                                                null
                                        ))
                );
    }
}
