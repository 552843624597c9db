/*
 * Exposes a stream of navigation events as LiveData for observers.
 */
package welrera.ru.commonapp.ui.chat.common.navigation

import androidx.lifecycle.LiveData

interface NavigationEventSource<NavigationEvent> {
    fun getEvents(): LiveData<NavigationEvent>
}
