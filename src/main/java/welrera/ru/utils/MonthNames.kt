package welrera.ru.utils

/**
 * Month names in the prepositional case, as they follow "в" ("в марте"), indexed like
 * Calendar.MONTH: January is 0.
 */
object MonthNames {
    private val names = listOf(
        "январе", "феврале", "марте", "апреле", "мае", "июне",
        "июле", "августе", "сентябре", "октябре", "ноябре", "декабре"
    )

    fun list(): List<String> = names
}
