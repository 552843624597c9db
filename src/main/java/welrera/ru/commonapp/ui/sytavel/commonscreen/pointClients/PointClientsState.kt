/*
 * Point-client screen states: loading, empty, or a failed load carrying its message.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

sealed class PointClientsState {
    object LoadingState : PointClientsState()
    object EmptyState : PointClientsState()

    data class ErrorLoadingPointClients(
        val errorMessage: String,
    ) : PointClientsState()
}
