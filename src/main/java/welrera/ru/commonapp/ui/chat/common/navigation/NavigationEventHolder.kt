/*
 * Keeps navigation events in a private SingleEventLiveData, written by post and handed out by
 * getEvents.
 */
package welrera.ru.commonapp.ui.chat.common.navigation

import androidx.lifecycle.LiveData

import welrera.ru.baseComponent.mvvm.SingleEventLiveData

class NavigationEventHolder<NavigationEvent> : NavigationEventChannel<NavigationEvent> {

    private val events = SingleEventLiveData<NavigationEvent>()

    /**
     * The observer check runs only on the first getEvents call; later calls return the cached
     * instance without checking.
     */
    private val eventsLiveData = lazy {
        if (events.hasActiveObservers()) {
            throw IllegalStateException("navigationEvent must not have more than one observer")
        } else {
            events
        }
    }

    override fun getEvents(): LiveData<NavigationEvent> {
        return eventsLiveData.value
    }

    @Synchronized
    override fun post(event: NavigationEvent) {
        if (event != null) events.setValue(event)
    }
}
