/*
 * Exposes the CometMessageBus as the EventSource binding, returning the same bus object.
 */
package comet;

import bank.event.EventSource;
import welrera.ru.commonapp.service.CometClient.CometMessageBus;

public class CometModule {

    public EventSource provideComet(CometMessageBus cometMessageBus) {
        return cometMessageBus;
    }
}
