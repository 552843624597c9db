/*
 * Snapshot the view model replaces by copy on each change; defaults are Loaded, no points, nothing
 * selected.
 */
package welrera.ru.commonapp.ui.lorririo.points.model

import app.retail.RegisteredEvmeRen

data class LorriRioPointsViewState(
    val status: LorriRioPointsStatus = LorriRioPointsStatus.Loaded,
    val data: List<RegisteredEvmeRen>? = null,
    var selectedPoint: RegisteredEvmeRen? = null,
)
