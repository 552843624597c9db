/*
 * Holds the current-tariff screen type and the tariff id, both nullable, as a Serializable value.
 */
package tariffs.di

import java.io.Serializable
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment

class CurrentTariffArgs(val state: CurrentTariffFragment.TariffScreenType?, val tariffId: String?) : Serializable
