/*
 * Exposes two RxJava streams of comet messages, told apart by BasePayload subtype.
 */
package app.comet;

import io.reactivex.Observable;

public interface OperationSource {
    Observable<BasePayload> getActiveOperations();

    Observable<BasePayload> getArchivedOperations();
}
