/*
 * One-shot events the view model sends to SbpayIntegrationFragment: open the account picker with a
 * list, launch an external deeplink, or show an error banner that may also close the screen.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import androidx.annotation.StringRes
import welrera.ru.baseComponent.mvvm.ViewEvent
import app.account.SelectableBankAccount

sealed class SbpayIntegrationEvent : ViewEvent {

    data class SelectAccounts(val list: List<SelectableBankAccount>) : SbpayIntegrationEvent()

    data class NavigateToSbpApp(val deeplink: String) : SbpayIntegrationEvent()

    data class ShowNotification(
        @StringRes val textResId: Int,
        val exitAfterClose: Boolean,
    ) : SbpayIntegrationEvent()
}
