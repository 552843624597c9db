/*
 * Declares the view callbacks for staff ECP actions: notification banners, dialogs, the loader,
 * results for switching off a signer and for deletion, and setting a staff record.
 */
package app.ecp

import app.staff3.Staff
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpView

interface EcpNotifyView : MvpView {

    fun showNotification(
        text: String? = null,
        type: NotificationBannerView.NotificationType,
    )

    /**
     * The dialog cannot be dismissed unless the caller opts in. The onClick callback takes no
     * arguments, so it does not identify which button was pressed.
     */
    fun openDialog(
        dialogText: String,
        buttons: List<String>,
        cancelable: Boolean = false,
        outsideCancelable: Boolean = false,
        onClick: (() -> Unit),
    )

    fun onSwitchOffSignerSuccess()

    fun setLoader(isEnabled: Boolean)

    fun onDeleted()

    fun setStaff(
        staffDoc: Staff
    )

}
