/*
 * Lets callers switch a row's selected look on or off.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

interface Selectable {
    fun setSelected(selected: Boolean)
}
