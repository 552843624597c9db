/*
 * Closed set of two limit events, each a singleton with no data.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

sealed class LimitEvent {
    object LimitEventFirst : LimitEvent()
    object LimitEventSecond : LimitEvent()
}
