/*
 * Mutable, serializable outcome of one send: the address used, whether it succeeded or failed, and
 * the error text.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import java.io.Serializable
import welrera.ru.design.views.NotificationBannerView.NotificationType

data class SendCreateActResult(
    var email: String = "",
    var type: NotificationType = NotificationType.SUCCESS,
    var textError: String = "")
: Serializable
