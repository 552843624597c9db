/*
 * Loads the staff list into the view and reloads it on each OptionStatusChanged event. Only one
 * load is held in subscription. Each loadStaff disposes the previous load before starting, so an
 * older response cannot overwrite a newer one. Failures are passed to the view with an
 * access-denied flag.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import app.di5.StaffRepository
import app.ecp.EcpDocumentsView
import io.reactivex.disposables.Disposable
import app.options.flow.OptionStatusChanged
import app.options.flow.OptionsFlowFactory
import app.staff3.Staff
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class StaffListPresenter(
    private val staffInteractor: StaffRepository,
    private val optionsInteractor: OptionsFlowFactory,
) : BaseMvpPresenter<EcpDocumentsView>() {

    private var subscription: Disposable? = null

    /**
     * The status stream is subscribed before the first load. Other event types are filtered out
     * and trigger no reload.
     */
    override fun onFirstViewAttach() {
        optionsInteractor
            .observeStatus()
            .filter { it is OptionStatusChanged }
            .applySchedulers()
            .subscribe {
                loadStaff()
            }.addDestroyableAlt()

        loadStaff()
    }

    fun loadStaff() {
        subscription.disposeIfNotDisposed()

        viewState.onLoadStaffListProgress()
        subscription = staffInteractor
            .loadDocuments()
            .applyObservableSchedulers()
            // Keep staff with company access or heads of the company
            .map { users ->
                users.filter { user -> user.hasAccessToCompany || user.isHeadOfCompany }
            }
            .subscribe(::onLoadSuccess, ::onLoadFailed)
            .addDestroyableAlt()
    }

    private fun onLoadSuccess(users: List<Staff>) {
        viewState.onLoadStaffListSuccess(users)
    }

    private fun onLoadFailed(error: Throwable) {
        // The flag is true only for an ApiError whose exceptionType is exactly AccessDeniedByRole.
        // Any other error gives false.
        val isAccessDeniedByRole = (error as? ApiError)?.exceptionType == "AccessDeniedByRole"
        viewState.onLoadStaffListFailed(error, isAccessDeniedByRole)
    }
}
