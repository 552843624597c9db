/*
 * Maps numeric income-type codes to enum entries and their string resources. Entries built without
 * a resource keep the default -1.
 */
package app.account

import androidx.annotation.StringRes
import participants.navigation.IncomeTypeResources

enum class IncomeType(val code: Int, @StringRes val resourceId: Int = -1) {
    NOT_SPECIFIED(0),
    INCOME_TYPE_1(1, IncomeTypeResources.incomeType1),
    INCOME_TYPE_2(2, IncomeTypeResources.incomeType2),
    INCOME_TYPE_3(3, IncomeTypeResources.incomeType3),
    INCOME_TYPE_4(4, IncomeTypeResources.incomeType4),
    INCOME_TYPE_5(5, IncomeTypeResources.incomeType5),
    UNKNOWN(-1);

    override fun toString() = "$code"

    companion object {
        /**
         * A null code becomes the string "null". That matches no entry, so the result is UNKNOWN.
         */
        fun fromCode(code: Int?) = findByCodeString("$code")

        /**
         * Matching is done on the code's string form, so "2" gives INCOME_TYPE_2, "0" gives
         * NOT_SPECIFIED and an unlisted "7" falls back to UNKNOWN.
         */
        fun findByCodeString(code: String?) =
            values().firstOrNull { it.code.toString() == code } ?: UNKNOWN
    }
}
