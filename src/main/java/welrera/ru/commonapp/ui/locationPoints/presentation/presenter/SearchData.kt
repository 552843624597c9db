/*
 * One map search request, destructured in the order latitude, longitude, radius.
 */
package welrera.ru.commonapp.ui.locationPoints.presentation.presenter

data class SearchData(
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
)
