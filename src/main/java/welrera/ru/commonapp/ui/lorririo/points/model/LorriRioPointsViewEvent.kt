/*
 * One-shot attach outcomes, delivered through the view model's events rather than stored in state.
 */
package welrera.ru.commonapp.ui.lorririo.points.model

sealed class LorriRioPointsViewEvent {
    object NoPointSelected : LorriRioPointsViewEvent()
    object ConnectPointSucceeded : LorriRioPointsViewEvent()
    data class ConnectPointFailed(val error: Throwable?) : LorriRioPointsViewEvent()
}
