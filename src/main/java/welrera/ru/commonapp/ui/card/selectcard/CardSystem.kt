/*
 * The two card systems the selection screen offers as tabs, each with a label.
 */
package welrera.ru.commonapp.ui.card.selectcard

enum class CardSystem(private val selectName: String) {
    DIGITAL("Цифровая"),
    PLASTIC("Пластиковая");

    companion object
}
