/*
 * Keeps one in-memory stream of transaction results that callers push with publish or post and
 * read by transaction id through observeResult.
 */
package app.transaction2;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;

public class ActionResultRepository implements TransactionResultSource {

    Subject<ActionResultEvent> resultSubject;

    public ActionResultRepository() {
        // BehaviorSubject replays only the latest event to a new subscriber. If that event belongs
        // to another transaction, the subscriber gets nothing until a matching event is posted.
        this.resultSubject = BehaviorSubject.create();
    }

    public static class ActionResultEvent {
        String transactionId;
        String message;

        public ActionResultEvent(String transactionId, String message) {
            this.message = message;
            this.transactionId = transactionId;
        }
    }

    @Override
    public Observable<String> observeResult(String transactionId) {
        return resultSubject
                .filter(result -> result.transactionId.equals(transactionId))
                .map(result -> result.message);
    }

    public void publish(ActionResultEvent actionResultEvent) {
        resultSubject.onNext(actionResultEvent);
    }

    public void post (String transactionId, String message) {
        resultSubject.onNext(new ActionResultEvent(transactionId, message));
    }
}
