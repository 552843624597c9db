/*
 * Drives a step that lets the user pick employees and attach them to one point. It loads all
 * employees from the API into LiveData state, tracks which ids are ticked, sends them to the point
 * in paymentInfo.evmeRenId, then routes onward. Each state rebuild recomputes every employee's
 * isAttached flag and activeButton from selectedEmployeeIds. setPaymentInfo should be called
 * before skip or attachSelectedEmployees, since the default paymentInfo has no statement steps and
 * so always leads to NextEvent.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import androidx.lifecycle.MutableLiveData
import app.acquiring.AcquiringStatement
import app.analytics.events.ButtonClickedEvent
import app.analytics6.CommandListener
import app.api.EvmeRenApi
import logging.warnThrowableMessage
import dto.CompanyEmployeesDto
import dto.PointEmployeeDto
import dto.PointsEmployeesDto
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.secondstep.SytavelPaymentInfo
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

class ThirdStepViewModel(private val sytaVelInteractor: EvmeRenApi,
                         private val analyticsTracker: CommandListener
) :
    BaseViewModel<ThirdStepEvent, SytaVelEmployeesState>() {

    /**
     * Kept across reloads: an id stays selected even if it is absent from the latest list, and it
     * still counts toward activeButton and the attach request.
     */
    private val selectedEmployeeIds = mutableSetOf<String>()
    private var paymentInfo = SytavelPaymentInfo("", emptySet())

    fun skip() {
        val clickedButton = ButtonClickedEvent.ClickedButton.SKIPPED
        val event = ButtonClickedEvent(
            clickedButton,
            clickedButton.toString()
        )
        analyticsTracker.track(event)
        dispatchNextState()
    }

    fun setEmployeeSelected(employeeId: String, isSelected: Boolean) {
        if (isSelected) {
            selectedEmployeeIds.add(employeeId)
        } else {
            selectedEmployeeIds.remove(employeeId)
        }
        // Skipped while no employee list exists yet; the selection is still stored and shows up at
        // the next load.
        getState().value?.employees?.let { employees ->
            val employeers = employees.map(CommonEmployeeState::employeer)
            updateEmployees( data = getState(), employees = employeers)
        }
    }

    fun setPaymentInfo(paymentInfo: SytavelPaymentInfo) {
        this.paymentInfo = paymentInfo
    }

    /**
     * Sends RetryEvent before the request and DismissEvent on success. On failure the state is
     * left as it was and the error message, or an empty string when it is null, goes out with
     * FailedLoadingSytaVelEmployees.
     */
    fun loadEmployees(addedEmployeeId: String? = null) {
        sendEvent(ThirdStepEvent.RetryEvent)
        addSubscription(sytaVelInteractor.getAllEmployees()
            .applySingleSchedulers()
            .subscribe({ data ->
                updateEmployees(data = getState(), employees = data)
                sendEvent(ThirdStepEvent.DismissEvent)
                // Runs after the new list is in state, so the added employee is found and marked;
                // this rebuilds the state a second time.
                if (addedEmployeeId != null) setEmployeeSelected(addedEmployeeId, isSelected = true)
            }, {
                warnThrowableMessage(it, "loadEmployees failed")
                sendEvent(ThirdStepEvent.FailedLoadingSytaVelEmployees(it.message.orEmpty()))
            })
        )
    }

    fun attachSelectedEmployees() {
        val clickedButton = ButtonClickedEvent.ClickedButton.ADDED
        val event = ButtonClickedEvent(
            clickedButton,
            clickedButton.toString()
        )
        analyticsTracker.track(event)
        // One PointEmployeeDto per selected id, all bound to the same point id; an empty selection
        // still sends a request with no points.
        val points = selectedEmployeeIds.map { PointEmployeeDto(
            employeeId = it,
            pointId = paymentInfo.evmeRenId
        )}
        val dto = PointsEmployeesDto(points)
        // BackEvent fires on subscription, before any result arrives; success continues via
        // dispatchNextState, while failure only sends CloseEvent and logs.
        addSubscription(sytaVelInteractor.attachPointsEmployees(dto)
            .applySingleSchedulers()
            .doOnSubscribe { sendEvent(ThirdStepEvent.BackEvent) }
            .subscribe({
                dispatchNextState()
            }, {
                sendEvent(ThirdStepEvent.CloseEvent)
                warnThrowableMessage(it, "attach employee failed")
            })
        )
    }

    /**
     * TradeAcquiring takes priority: with both steps present, the trade screen opens and is told
     * to show the online statement too; with neither step, NextEvent is sent.
     */
    private fun dispatchNextState() {
        when {
            paymentInfo.requiredStatementsSteps.any { it is AcquiringStatement.TradeAcquiring } ->
                emitSuccessState()
            paymentInfo.requiredStatementsSteps.any { it is AcquiringStatement.InternetAcquiring } ->
                sendEvent(ThirdStepEvent.ShowOnlinePaymentScreen(paymentInfo.evmeRenId))
            else -> sendEvent(ThirdStepEvent.NextEvent)
        }
    }

    private fun emitSuccessState() {
        // Only called when a TradeAcquiring step exists, so firstOrNull finds it and its productId
        // is passed on.
        val tradeAcquiring = paymentInfo.requiredStatementsSteps.filterIsInstance<AcquiringStatement.TradeAcquiring>().firstOrNull()
        sendEvent(ThirdStepEvent.ShowTradeAcquiringScreen(
            evmeRenId = paymentInfo.evmeRenId,
            productId = tradeAcquiring?.productId.orEmpty(),
            isNeedToShowOnlineStatement = paymentInfo.requiredStatementsSteps.any { it is AcquiringStatement.InternetAcquiring }
        ))
    }

    private fun updateState(
        data: MutableLiveData<SytaVelEmployeesState>,
        copy: (SytaVelEmployeesState) -> SytaVelEmployeesState
    ) {
        // With no current state, the copy is applied to a default SytaVelEmployeesState.
        data.value = data.value?.let(copy) ?: copy(SytaVelEmployeesState())
    }

    /**
     * An employee is marked attached when its id is in the selection; the button is enabled
     * whenever any id is selected, even one missing from this list.
     */
    private fun updateEmployees(
        data: MutableLiveData<SytaVelEmployeesState>,
        employees: List<CompanyEmployeesDto>
    ) {
        updateState(data = data) {
            it.copy(
                employees = employees.map { employee ->
                    CommonEmployeeState(
                        employeer = employee,
                        isAttached = selectedEmployeeIds.contains(employee.id)
                    )
                },
                activeButton = selectedEmployeeIds.isNotEmpty()
            )
        }
    }
}
