/*
 * Maps each card type to its argument string and a second label; fromValue turns an unknown or
 * null string into PLASTIC.
 */
package welrera.ru.commonapp.ui.card.createcard

enum class CardType(
    val value: String,
    val mixPanelValue: String,
) {
    VIRTUAL("virtual", "digital"),
    PLASTIC("plastic", "plastic");

    companion object {
        fun fromValue(value: String?) = CardType.values().find { it.value == value } ?: PLASTIC
    }
}
