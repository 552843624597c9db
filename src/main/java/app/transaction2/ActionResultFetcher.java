/*
 * Turns the shared event stream into action results for one transaction. Events named
 * TransactionActionResult are parsed into ActionResultDto, kept only when their transaction id
 * matches, and a result with code 500 is turned into an error. Instances are built only through
 * create.
 */
package app.transaction2;

import app.payment.ActionResultDto;
import bank.event.EventMessage;
import bank.event.EventSource;
import io.reactivex.Observable;

public class ActionResultFetcher {

    private EventSource source;

    private ActionResultFetcher(EventSource source) {
        this.source = source;
    }

    /**
     * The id check runs after parsing because the transaction id is only available on the parsed
     * result.
     */
    private Observable<ActionResultDto> filterById(String transactionId) {
        return source.observeEvents()
                .filter(ActionResultFetcher::isActionResult)
                .map(ActionResultFetcher::toActionResult)
                .filter(eventMessage -> matchesTransactionId(transactionId, eventMessage));
    }

    public static ActionResultFetcher create(EventSource source) {
        return new ActionResultFetcher(source);
    }

    private static boolean isActionResult(EventMessage message) throws Exception {
        return message.isEventNamed("TransactionActionResult");
    }

    private static ActionResultDto toActionResult(EventMessage message) throws Exception {
        return message.parseBody(ActionResultDto.class);
    }

    private static boolean matchesTransactionId(String transactionId, ActionResultDto dto) throws Exception {
        return dto.getTransactionId().equals(transactionId);
    }

    // A result with code 500 is emitted as an error instead of a value.
    private static Observable<ActionResultDto> checkServerError(ActionResultDto dto) {
        if (dto.getCode() == 500) {
            return Observable.error(new ActionResultException(dto));
        }
        return Observable.just(dto);
    }

    public Observable<ActionResultDto> observeActionResult(String transactionId) {
        // An error from checkServerError ends the returned stream, so results for the same
        // transaction that arrive after a 500 are not delivered. Example: codes 200 and then 500
        // give one value, then an ActionResultException.
        return filterById(transactionId).flatMap(ActionResultFetcher::checkServerError);
    }
}
