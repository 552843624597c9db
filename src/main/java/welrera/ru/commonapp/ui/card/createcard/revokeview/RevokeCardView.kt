/*
 * Defines what the presenter can show: an error banner with an optional title and action, or the
 * revoke success.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import welrera.ru.design.views.NotificationBanner
import moxy.MvpView

interface RevokeCardView : MvpView {

    fun showError(
        title: String? = null,
        errorText: String,
        actionLabel: String? = null,
        callback: ((NotificationBanner) -> Unit)? = null
    )

    fun showCardRevoked()
}
