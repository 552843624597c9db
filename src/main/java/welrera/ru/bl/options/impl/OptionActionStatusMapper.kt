/*
 * Turns an OptionActionCheckStatusDto into an OptionAction, passing backend texts through
 * CurrencyFormatter and replacing nulls with defaults: empty description and id, false for
 * sendSms, and no action data when data is absent. When data is present, a pay date is derived
 * from activeUntilDate.
 */
package welrera.ru.bl.options.impl

import app.enums.TariffErrorCode
import app.formatting.DateUtils
import java.util.Calendar
import java.util.Date
import app.option.model.OptionAction
import app.option.model.OptionActionData
import welrera.ru.repository.options.dto.OptionActionCheckStatusDto
import welrera.ru.utils.CurrencyFormatter

class OptionActionStatusMapper(
    private val backendTextFormatter: CurrencyFormatter
) {
    fun toOptionAction(
        optionActionCheckStatusDto: OptionActionCheckStatusDto,
        activeUntilDate: Date
    ): OptionAction {

        val isSuccess = optionActionCheckStatusDto.success
        val isEnoughMoney = optionActionCheckStatusDto.isEnoughtMoney
        val errorDescription = backendTextFormatter.formatCurrencyTags(
            optionActionCheckStatusDto.errorDescription ?: ""
        )
        val errorCode = TariffErrorCode.fromCode(
            optionActionCheckStatusDto.errorCode
        )
        val requestPushId = optionActionCheckStatusDto.id ?: ""

        // Both price fields receive the same formatted price text.
        val actionData = optionActionCheckStatusDto.data?.let {
            val currentPrice = backendTextFormatter.formatCurrencyTags(it.price)
            val calendar = Calendar.getInstance().apply {
                time = activeUntilDate
            }
            // If activeUntilDate is today, it is moved back one day before a month is added; for
            // example, an activeUntilDate on day 15 that is today gives a pay date on day 14 of
            // the next month, while one on any other day keeps day 15.
            if (DateUtils.isSameDayDate(Date(), activeUntilDate)) {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
            calendar.add(Calendar.MONTH, 1)
            val payDate = calendar.time
            OptionActionData(
                it.optionName,
                backendTextFormatter.formatCurrencyTags(it.price),
                currentPrice,
                payDate,
                1
            )
        }

        val needSms = optionActionCheckStatusDto.sendSms ?: false

        return OptionAction(
            isSuccess,
            actionData,
            errorDescription,
            errorCode,
            requestPushId,
            isEnoughMoney,
            needSms
        )
    }
}
