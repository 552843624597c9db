/*
 * Defines the three loading states a tariffs screen can be in.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs.model

sealed class LorriRioTariffsStatus {
    object LoadingStatus : LorriRioTariffsStatus()
    object LoadedStatus : LorriRioTariffsStatus()
    object ErrorStatus : LorriRioTariffsStatus()
}
