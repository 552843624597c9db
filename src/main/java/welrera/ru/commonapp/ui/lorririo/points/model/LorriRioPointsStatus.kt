/*
 * Two phases of the screen's status: loading the point list, where a failure carries its
 * throwable, and attaching the chosen point.
 */
package welrera.ru.commonapp.ui.lorririo.points.model

sealed class LorriRioPointsStatus {
    object Loading : LorriRioPointsStatus()
    object Loaded : LorriRioPointsStatus()
    data class FailedLoadingPoints(val throwable: Throwable) : LorriRioPointsStatus()

    object Attaching : LorriRioPointsStatus()
    object Attached : LorriRioPointsStatus()
    object AttachFailed : LorriRioPointsStatus()
}
