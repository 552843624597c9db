/*
 * Pairs a loading status with the tariffs list, which stays null until loaded.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs.model

import lorririo.Tariff

data class LorriRioTariffsViewState(
    val status: LorriRioTariffsStatus = LorriRioTariffsStatus.LoadingStatus,
    val tariffs: List<Tariff>? = null,
)
