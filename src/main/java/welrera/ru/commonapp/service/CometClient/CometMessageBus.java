/*
 * Fans comet events out to RxJava subscribers through one PublishSubject, so a message reaches
 * only the subscribers present when it is published. observeCompanyEvents sees every message;
 * observeEvents keeps only the messages that match the session's current company.
 */
package welrera.ru.commonapp.service.CometClient;

import bank.event.EventMessage;
import bank.event.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import welrera.ru.commonapp.core.UserIdentityTracker;

import ru.welrera.core.network.NetworkLogger;
import io.reactivex.subjects.PublishSubject;

public class CometMessageBus implements EventSource {
  private final Subject<EventMessage> messageSubject;
  private final UserIdentityTracker sessionProvider;
  private final NetworkLogger logger;

  public CometMessageBus(UserIdentityTracker sessionProvider, NetworkLogger logger) {
    this.sessionProvider = sessionProvider;
    this.logger = logger;
    this.messageSubject = PublishSubject.create();
  }

  /**
   * The company id is read again for every message, so a change of company applies to later
   * messages without resubscribing.
   */
  private boolean matchesSession(EventMessage message) throws Exception {
    return message.isForCompany(sessionProvider.getCompanyId());
  }

  @Override
  public Observable<EventMessage> observeEvents() {
    return messageSubject.filter(this::matchesSession);
  }

  @Override
  public Observable<EventMessage> observeCompanyEvents() {
    return messageSubject;
  }

  /**
   * CometService calls this for every message a transport delivers.
   */
  public void publish(EventMessage message) {
    logger.logEvent(message.getEventName(), message.getRawBody().toString());
    messageSubject.onNext(message);
  }
}
