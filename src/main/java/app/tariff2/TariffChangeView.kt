/*
 * Screen contract for changing tariffs: shows the target and current tariffs, or an error message.
 */
package app.tariff2

import welrera.ru.commonapp.dataModel.tariffs.Tariff2

interface TariffChangeView{
    fun showTargetTariff(targetTariff: Tariff2)
    fun showCurrentTariff(currentTariff: Tariff2)
    fun onError(message: String)
}
