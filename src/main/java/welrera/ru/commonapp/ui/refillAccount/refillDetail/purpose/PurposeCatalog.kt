/*
 * Turns fixed RefillPurpose entries into two Purpose preset lists, one for transfers and one for
 * contributions, and uses their descriptions to sort free text into a category. findCategory
 * lowercases the input and checks whether it contains each preset description, going through the
 * transfer list first and then the contribution list. The first match returns that preset's key,
 * and "other" is returned when nothing matches.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose

import java.util.Locale
import welrera.ru.commonapp.dataModel.Purpose

object PurposeCatalog {

    fun transferPresets(): List<Purpose> {
        return listOf(
            RefillPurpose.TRANSFER_OWN_FUNDS.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.TRADE_PROFIT.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.RETURN_SUM_IP.let { Purpose(it.value, it.description, it.info) },
        )
    }

    fun contributionPresets(): List<Purpose> {
        return listOf(
            RefillPurpose.CONTRIBUTION.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.LOAD_AGREEMENT.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.RETURN_SUM.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.HELP.let { Purpose(it.value, it.description, it.info) },
            RefillPurpose.TRADE_PROFIT.let { Purpose(it.value, it.description, it.info) },
        )
    }

    /**
     * Определяет категорию назначения по тексту.
     * @param desc Наименование операции или назначение платежа
     * @return Ключ найденной категории или "other"
     */
    fun findCategory(desc: String): String {

        // Both sides are lowercased with the same default locale, so the match ignores case.
        val lower = desc.lowercase(Locale.getDefault())

        // The preset lists are rebuilt on every call. TRADE_PROFIT is in both lists, so it is
        // always found here first.
        transferPresets().forEach { purpose ->
            if (lower.contains(purpose.purposeDescription.lowercase(Locale.getDefault()))) {
                // This return leaves findCategory itself, because forEach is inline. When a text
                // contains several descriptions, the earliest preset in list order wins.
                return purpose.purpose
            }
        }

        contributionPresets().forEach { purpose ->
            if (lower.contains(purpose.purposeDescription.lowercase(Locale.getDefault()))) {
                return purpose.purpose
            }
        }

        // Прочее
        return "other"
    }

}
