/*
 * One-off effects for account linking: go back carrying an updated subscription list, or show an
 * error and exit.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import welrera.ru.baseComponent.mvvm.ViewEvent
import app.retail.SbpSubscriptionsInfo

sealed class LinkingAccountEffect : ViewEvent {
    data class NavigateBackAndSetSubscriptionsList(val subscriptions: List<SbpSubscriptionsInfo>) :
        LinkingAccountEffect()

    data object ShowErrorAndExit : LinkingAccountEffect()
}
