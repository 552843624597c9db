/*
 * Drives a staff detail screen: it shows the staff passed in, then keeps it current from option
 * status events. The staff is mutable presenter state, replaced by a copy when the SMS-to-employee
 * option changes, and later actions read its id. Each user action shows the loader, calls the
 * repository, hides the loader on either outcome and registers the subscription with
 * addDestroyableAlt. Deletion takes two steps: confirmDeleteStaff fetches a message, and the
 * dialog's callback runs deleteStaff.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import app.di5.StaffRepository
import app.ecp.EcpNotifyView
import app.enums.ProductType
import logging.warnThrowable
import app.options.flow.OptionStatusChanged
import app.options.flow.OptionsFlowFactory
import app.staff3.Staff
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.design.views.NotificationBannerView.NotificationType.ERROR
import welrera.ru.design.views.NotificationBannerView.NotificationType.SUCCESS
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class StaffDetailPresenter(
    private val optionsInteractor: OptionsFlowFactory,
    private val staffInteractor: StaffRepository,
    private var staff: Staff,
) : BaseMvpPresenter<EcpNotifyView>() {

    /**
     * The initial staff is shown at once. After that, every status event re-sends the staff to the
     * view, even when the staff is unchanged.
     */
    override fun onFirstViewAttach() {
        viewState.setStaff(staff)

        optionsInteractor.observeStatus()
            .applySchedulers()
            .subscribe {
                // Events that are not OptionStatusChanged keep the current staff, but the view is
                // still refreshed below.
                staff = when (it) {
                    is OptionStatusChanged -> updateStaffFromEvent(it)
                    else                   -> staff
                }

                viewState.setStaff(staff)
            }
            .addDestroyableAlt()
    }

    // Only a change of the SMS-to-employee option updates the staff's status
    private fun updateStaffFromEvent(event: OptionStatusChanged): Staff {
        return if (event.getOptionCode() == ProductType.SmsToEmployee.name) {
            // copy keeps every other field and only replaces the SMS-to-employee option status.
            staff.copy(tariffOptionSmsToEmployeeStatus = event.getNewStatus())
        } else {
            staff
        }
    }

    /**
     * employeeId goes only to the confirmation request. The delete in the dialog callback uses
     * staff.id as it is when the user confirms.
     */
    fun confirmDeleteStaff(employeeId: String) {
        viewState.setLoader(true)
        staffInteractor
            .confirmDeleteStaff(employeeId)
            .applyObservableSchedulers()
            .subscribe({
                viewState.setLoader(false)
                // The dialog shows the server's message with no extra items. Nothing is deleted
                // unless its action runs.
                viewState.openDialog(it.message, emptyList()) {
                    deleteStaff(staff.id)
                }
                       }, {
                           // On failure the error is only logged, so no dialog opens and nothing
                           // is deleted.
                           viewState.setLoader(false)
                           warnThrowable(it)
                       })
            .addDestroyableAlt()
    }

    fun removeSigner() {
        viewState.setLoader(true)
        staffInteractor
            .removeSigner(staff.id)
            .applyCompletableSchedulers()
            .subscribe({
                viewState.setLoader(false)
                // The view is told the signer was switched off, but the local staff is not changed
                // here.
                viewState.onSwitchOffSignerSuccess()
                       }, {
                           viewState.setLoader(false)
                           warnThrowable(it)
                       })
            .addDestroyableAlt()
    }

    fun reInviteStaff() {
        viewState.setLoader(true)
        staffInteractor
            .reInviteStaff(staff.id)
            .applyCompletableSchedulers()
            .subscribe({
                viewState.setLoader(false)
                viewState.showNotification(
                    type = SUCCESS
                )
                       }, {
                           // The error text is shown only for an ApiError. Any other throwable
                           // gives a null message with the ERROR type.
                           viewState.setLoader(false)
                           viewState.showNotification(
                               (it as? ApiError)?.message,
                               ERROR
                           )
                       })
            .addDestroyableAlt()
    }


    /**
     * Private, and called only from the confirmation dialog's callback.
     */
    private fun deleteStaff(id: String) {
        viewState.setLoader(true)
        staffInteractor
            .deleteStaff(id)
            .applyCompletableSchedulers()
            .subscribe({
                viewState.setLoader(false)
                viewState.onDeleted()
                       }, {
                           viewState.setLoader(false)
                           warnThrowable(it)
                       })
            .addDestroyableAlt()
    }
}
