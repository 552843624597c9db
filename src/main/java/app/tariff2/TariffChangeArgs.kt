package app.tariff2

import java.io.Serializable
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.dataModel.tariffs.Tariff2

/**
 * Набор данных для смены тарифа
 * @property targetTariff выбранный ранее, на который хотим перейти
 * @property currentTariff текущий тариф
 * @property parentFragment родительский фрагмент; в сохранённое состояние не пишется
 */
class TariffChangeArgs(
    var targetTariff: Tariff2?,
    var currentTariff: Tariff2?,
    private var mBehavior: Int?,
    @Transient val parentFragment: BaseFragment?
) : Serializable
