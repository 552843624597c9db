package welrera.ru.utils

/**
 * Second parts of a budget payment's tax period ("МС.03.2024", "КВ.02.2024", "ПЛ.01.2024"): the
 * two-digit numbers a month, a quarter and a half-year period may carry.
 */
object TaxPeriodUtils {

    private fun numbers(count: Int): List<String> = (1..count).map { String.format("%02d", it) }

    @JvmStatic
    fun getMonths(): List<String> = numbers(12)

    @JvmStatic
    fun months(): List<String> = getMonths()

    @JvmStatic
    fun getQuarters(): List<String> = numbers(4)

    @JvmStatic
    fun getHalfYears(): List<String> = numbers(2)

    /**
     * Labels of the chat performer roles the server sends in a message author's Role, shown after
     * the author's name in the chats list.
     */
    @JvmField
    val PerformerDataType: Map<String?, String> = mapOf(
        "Assistant" to "Ассистент",
        "Manager" to "Менеджер",
        "Accountant" to "Бухгалтер",
        "Lawyer" to "Юрист"
    )
}
