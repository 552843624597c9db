/*
 * Formats replenishment-point text: a distance, a partner's limit label and today's opening hours.
 * The functions live in the companion object and keep no state. The schedule function reads the
 * device clock, and the limit function reads fallback strings from the Context.
 */
package format.text

import android.content.Context
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint
import app.model.replenishment.WorkingHours
import app.resources.ResourceIds2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TextFormatter {
    companion object {
        fun formatDistance(distanceInMeter: Double): String =
            distanceInMeter.let {
                // Values of 1000 m or more switch to kilometres with one decimal: 1500.0 gives 1.5
                // км and 999.0 gives 999 м. The decimal separator follows the default locale.
                if (it / 1000 >= 1.0) {
                    String.format("%.1f км", it / 1000)
                } else {
                    String.format("%.0f м", it)
                }
            }

        fun getPartnerLimitLabel(partnerName: String?, limitData: LimitData?, limitList: List<Limit>?, context: Context): String {
            // A non-null limitList always decides the result, even when no entry matches the
            // partner, in which case unknown_limit is returned. The hard-coded partner names are
            // mapped to limitData.income fields only when limitList is null.
            return limitList?.let { list ->
                list.firstOrNull { it.partner == partnerName }?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
            } ?: when (partnerName) {
                "Юнистрим" -> limitData?.income?.unistrim?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
                "Юнистрим (Мегафон)" -> limitData?.income?.megafon?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
                "Бинбанк" -> limitData?.income?.binBank?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
                "МКБ" -> limitData?.income?.mkb?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
                "Теле2" -> limitData?.income?.tele2?.defaultText ?: context.getString(ResourceIds2.unknown_limit)
                else -> context.getString(ResourceIds2.unknown_limit)
            }
        }

        fun formatReplenishmentSchedule(replenishmentPoint: ReplenishmentPoint): String {
            val builder = StringBuilder()
            // A null schedule or null hours list returns the CRM hours text, or an empty string
            // when that is null too.
            val workingHours: List<WorkingHours> =
                replenishmentPoint.workingSchedule?.workingHours ?: return replenishmentPoint.workingSchedule?.crmWorkingHours
                    ?: ""

            // An empty hours list takes the same CRM fallback.
            if (workingHours.isEmpty()) return replenishmentPoint.workingSchedule?.crmWorkingHours ?: ""

            val calendar = Calendar.getInstance()
            // With Locale.ENGLISH, pattern E yields short names such as Mon, and weekday values
            // must match them exactly, case included.
            val simpleDateFormat = SimpleDateFormat("E", Locale.ENGLISH)
            val nowDayOfWeek = simpleDateFormat.format(calendar.time)

            // Every entry for today is appended with no separator. Two Mon entries, 09:00–13:00
            // and 14:00–18:00, give "09:00 - 13:0014:00 - 18:00". When nothing matches, the result
            // is an empty string, not the CRM text.
            for (item in workingHours) {
                if (item.weekday == nowDayOfWeek) {
                    builder.append(item.open)
                    builder.append(" - ")
                    builder.append(item.close)
                }
            }
            return builder.toString()
        }
    }
}
