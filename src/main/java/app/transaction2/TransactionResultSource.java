/*
 * Supplies a stream of result messages for one transaction id.
 */
package app.transaction2;

import io.reactivex.Observable;

public interface TransactionResultSource {
    Observable<String> observeResult(String transactionId);
}
