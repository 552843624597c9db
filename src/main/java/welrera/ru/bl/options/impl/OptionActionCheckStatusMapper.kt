/*
 * Turns a check-status response into an OptionAction and runs every text field through the
 * currency-tag formatter. The option data part is built only when the response carries data. If
 * the option's name exactly matches an entry in a fixed list, it gets different values: the
 * current price is taken from price, the pay date is set one month from now, and the last
 * constructor argument is 1 instead of 0.
 */
package welrera.ru.bl.options.impl

import app.enums.TariffErrorCode
import app.option.dto.CheckStatusDto
import app.option.model.OptionAction
import app.option.model.OptionActionData
import welrera.ru.utils.CurrencyFormatter
import java.util.Calendar

/**
 * Если что-то необходимо добавить или переопределить из поступающих данных, то достаточно разместить логику
 * в методе toOption
 */
class OptionActionCheckStatusMapper(private val backendTextFormatter: CurrencyFormatter) {
    companion object {
        /**
         * Compared by exact, case-sensitive equality with dto.optionName. Any other name keeps the
         * server's currentPrice and payDate.
         */
        private val optionNames = listOf(
            "Безопасность счёта",
            "Безопасность счёта +",
            "Маркетплейс"
        )
    }

    fun toOption(optionActionCheckStatusDto: CheckStatusDto):OptionAction {
        val success = optionActionCheckStatusDto.success
        val isEnoughMoney = optionActionCheckStatusDto.isEnoughtMoney
        // A null description is formatted as an empty string, so errorDescription is never null. A
        // null id likewise becomes "".
        val errorDescription = backendTextFormatter.formatCurrencyTags( optionActionCheckStatusDto.errorDescription ?: "")
        val errorCode = TariffErrorCode.fromCode(optionActionCheckStatusDto.errorCode)
        val requestPushId = optionActionCheckStatusDto.id ?: ""
        val dto = optionActionCheckStatusDto.data

        // Stays null when the response has no data, and OptionAction then receives null for its
        // data.
        var optionActionCheckStatusData:OptionActionData? = null

        if(dto != null) {
            val isSpecial = optionNames.contains(dto.optionName)
            // For a non-matching name with a null currentPrice, the formatter receives an empty
            // string.
            val currentPrice = if (isSpecial) backendTextFormatter.formatCurrencyTags(dto.price) else
                backendTextFormatter.formatCurrencyTags(dto.currentPrice ?: "")
            // Taken from the device clock, not the response. Calendar clamps the day, so calling
            // this on 31 January gives the last day of February.
            val payDate = if(isSpecial) Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }.time else dto.payDate

            optionActionCheckStatusData = OptionActionData(
                dto.optionName,
                backendTextFormatter.formatCurrencyTags(dto.price),
                currentPrice,
                payDate,
                if (isSpecial) 1 else 0
            )
        }

        // A null sendSms is passed on as false.
        return OptionAction(
            success,
            optionActionCheckStatusData,
            errorDescription,
            errorCode,
            requestPushId,
            isEnoughMoney,
            optionActionCheckStatusDto.sendSms ?: false
        )
    }
}
