/*
 * Callbacks a comet transport uses to deliver events and to report failure.
 */
package welrera.ru.commonapp.service.CometClient;

import bank.event.EventMessage;

public interface CometListener {
  void onMessage(EventMessage message);

  void onError(Throwable e);
}
