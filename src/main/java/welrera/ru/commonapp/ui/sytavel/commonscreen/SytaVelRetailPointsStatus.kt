/*
 * Retail point loading states; only the failure case carries a message, never null.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

sealed class SytaVelRetailPointsStatus {

    object SytaVelPointsLoading: SytaVelRetailPointsStatus()

    object SytaVelPointsLoaded: SytaVelRetailPointsStatus()

    data class FailedLoadingSytaVelPoints(val errorMessage: String): SytaVelRetailPointsStatus()
}
