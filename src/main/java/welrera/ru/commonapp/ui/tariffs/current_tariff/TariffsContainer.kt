/*
 * Holds one load of limit data for the view. The new-design loader fills the tabs, green limit and
 * conditions; the old-design loader fills the two positional groups. Both set tabsCount and the
 * titles.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.payment.DataTariffLimitResponse
import app.tariffs.TabList
import app.tariffs.TariffGroup

data class TariffsContainer(
    val newDesignTariffsTabs: List<TabList>? = null,
    val oldDesignTariffsGroups: DataTariffLimitResponse? = null,
    val flLimits: DataTariffLimitResponse? = null,
    val tabsCount: Int,
    val greenLimit: TariffGroup? = null,
    val groupsTitle: List<String>? = null,
    val selectedTab: Int = 0,
    val condition: String? = null,
    val conditions: List<String> = listOf()
)
