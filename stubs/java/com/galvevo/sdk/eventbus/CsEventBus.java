// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers the SDK's events to the subscribers registered at the time of posting, on the posting
 * thread.
 */
public class CsEventBus {
    /** Receives every posted event. */
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final CsEventBus DEFAULT = new CsEventBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static CsEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
