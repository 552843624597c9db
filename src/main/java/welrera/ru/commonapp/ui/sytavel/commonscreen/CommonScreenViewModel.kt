/*
 * Loads retail points and publishes them in a SytaVelRetailPointsViewState LiveData. The status
 * becomes loading first, then loaded or failed. On success, each point keeps only the products
 * whose code matches a non-empty PaymentType code, and the list shown is those points plus a
 * trailing placeholder item.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import androidx.lifecycle.MutableLiveData
import app.api.EvmeRenApi
import dto.SytaVelPointDto
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

class CommonScreenViewModel(
    private val sytaVelInteractor: EvmeRenApi,
) : BaseViewModel<Any, SytaVelRetailPointsViewState>() {

    /**
     * PaymentType entries with an empty code are excluded, so a product with an empty code is
     * never kept.
     */
    private fun collectPointTitles(): List<String> {
        return PaymentType.values()
            .filter { it.code.isNotEmpty() }
            .map {
                it.code
            }
    }

    private fun updateState(
        data: MutableLiveData<SytaVelRetailPointsViewState>,
        transform: SytaVelRetailPointsViewState.() -> SytaVelRetailPointsViewState
    ) {
        // The state may still be unset, so the transform starts from a default
        // SytaVelRetailPointsViewState.
        data.value = (data.value ?: SytaVelRetailPointsViewState()).transform()
    }

    /**
     * Appends exactly one PointListPlaceholder after the points; an empty response yields a list
     * holding only the placeholder.
     */
    private fun updatePoints(
        data: MutableLiveData<SytaVelRetailPointsViewState>,
        points: List<SytaVelPointDto>
    ) {
        updateState(data) {
            copy(
                data = points.map { EvmeRenItem.PointListItem(it) }
                        + listOf(EvmeRenItem.PointListPlaceholder)
            )
        }
    }

    /**
     * Loading is posted before the request is made, so observers see the loading status even if
     * the request fails at once.
     */
    fun loadRetailPoints() {
        updateState(getState()) {
            copy(status = SytaVelRetailPointsStatus.SytaVelPointsLoading)
        }
        sytaVelInteractor
            .getRetailPoints()
            .applySingleSchedulers()
            .subscribe(
                { points ->
                    updateState(getState()) {
                        // The status changes in a separate emission before the data does, so
                        // observers can briefly see the loaded status with the previous list.
                        copy(status = SytaVelRetailPointsStatus.SytaVelPointsLoaded)
                    }
                    val pointTitles = collectPointTitles()
                    // Example: PaymentType codes {A, C} and a point with products A and B leave
                    // that point with only A; a point with no matching products is kept with an
                    // empty product list.
                    val list = points.map { point ->
                        point.copy(products = point.products.filter { pointTitles.contains(it.code) })
                    }
                    if (getState().value?.data != list) {
                        updatePoints(getState(), list)
                    }
                },
                { e ->
                    warnThrowableMessage(e, "loadRetailPoints failed")
                    // Only the status changes, so the previously loaded data stays in the state. A
                    // throwable without a message is reported as "no message".
                    updateState(getState()) {
                        copy(
                            status = SytaVelRetailPointsStatus.FailedLoadingSytaVelPoints(
                                e.message ?: "no message"
                            )
                        )
                    }
                }
            )
            .attach()
    }

}
