/*
 * Builds the Russian user-facing text for changing a tariff. buildTariffSwitchWarning joins up to
 * three blocks in order: services that will be disconnected, a promo note and the start date.
 * buildSubscriptionCostText describes the price for the variant's period. When the period is not
 * FOREVER, it also gives the next charge date.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff

import app.option.model.OptionAction
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo
import welrera.ru.commonapp.dataModel.tariffs.PromoTariff
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import tariffvariant.TariffVariant
import tariffvariant.TariffVariant.TariffPeriod

class TariffChangeMessages {

    companion object {

        /**
         * Maps a denied service's system name to its display label; unrecognized names give an
         * empty string.
         */
        private fun getServiceLabel(serviceName: String) =
            when (serviceName) {
                "PayrollProject" -> "Зарплата"
                "DirectBank" -> "ДиректБанк"
                "PublicAPI" -> "Интеграция с банком"
                "B365" -> "Дела"
                "Usn6Percent" -> "Бесплатный бухгалтер"
                else -> ""
            }


        fun buildTariffSwitchWarning(
            tariffDenysInfoData: DenyServiceInfo,
            tariff: Tariff2,
            startDateText: String
        ): String {
            val tariffSwitchWarning = StringBuilder()
            val denyServices = tariffDenysInfoData.denyServices
            // The services block is written only for a non-null, non-empty list. Its size picks
            // the wording: one service gets the singular sentences, two or more get the plural
            // ones.
            if (!denyServices.isNullOrEmpty()) {
                tariffSwitchWarning.append(
                    if (denyServices.size > 1) {
                        "Вы пользуетесь услугами, которые недоступны на новом тарифе: "
                    } else {
                        "Вы пользуетесь услугой, которая недоступна на новом тарифе: "
                    }
                )
                // Labels are joined with commas and end in a period, e.g. PayrollProject and B365
                // give "Зарплата, Дела."
                tariffSwitchWarning.append(
                    denyServices.map { getServiceLabel(it.sysName) }.joinToString(", ", postfix = "."),
                )
                tariffSwitchWarning.append(
                    if (denyServices.size > 1) {
                        "После перехода на " + tariff.name + " тариф эти услуги будут отключены."
                    } else {
                        "После перехода на " + tariff.name + " тариф этa услуга будет отключена."
                    }
                )
            }
            // The promo sentence is added only when the tariff has a HIGH_TURNOVER promo action
            // and no PDB one.
            if (tariff.findPromoAction(PromoTariff.PDB) == null && tariff.findPromoAction(
                    PromoTariff.HIGH_TURNOVER
                ) != null
            ) {
                tariffSwitchWarning.append("Если вы останетесь на тарифе " + tariff.name + ", в следующем месяце вам не надо будет платить абонентскую плату")
            }
            // The start date sentence is always appended, so the result is never empty.
            tariffSwitchWarning.append(
                "Новый тариф начнет действовать с $startDateText"
            )
            return tariffSwitchWarning.toString()
        }


        fun buildSubscriptionCostText(
            optionAction: OptionAction,
            tariffName: String,
            tariffVariant: TariffVariant,
            startDate: String,
            endDate: String
        ): String {
            val period = when (tariffVariant.period) {
                TariffPeriod.MONTH -> "на 1 месяц"
                TariffPeriod.HALF_YEAR -> "на 6 месяцев"
                TariffPeriod.YEAR -> "на 12 месяцев"
                TariffPeriod.UNKNOWN -> "на период"
                TariffPeriod.FOREVER -> "навсегда"
                else -> ""
            }

            val tariffText = "Стоимость подключения тарифа \"$tariffName\" " +
                    "$period - ${tariffVariant.price}"

            // A FOREVER subscription has no next charge, so endDate is not used here.
            if (tariffVariant.period == TariffPeriod.FOREVER) {
                return "$tariffText. Мы подключим вам подписку с $startDate"
            }

            // Other periods reuse the period phrase in the charge sentence, e.g. YEAR puts "на 12
            // месяцев" both after the tariff name and before endDate.
            return "$tariffText. Мы подключим вам " +
                    "подписку с $startDate " +
                    "В следующий раз абонентскую плату тарифа $period спишем $endDate"
        }
    }
}
